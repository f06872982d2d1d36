package com.lanrirel.willy;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.splash.databinding.FragmentSplashBindingImpl;

/** The app module's mapper: the start screen's activity_intro, bound as the splash layout. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_intro) {
            if ("layout/activity_intro_0".equals(view.getTag())) {
                return new FragmentSplashBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + view.getTag());
        }
        // The talent list's section title row (app.recyclableview.SectionTitleRecyclableView).
        if (layoutId == R.layout.item_talent_section_title) {
            if ("layout/item_talent_section_title_0".equals(view.getTag())) {
                return new ui.binding.ItemTalentSectionTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_talent_section_title is invalid. Received: " + view.getTag());
        }
        // Temporary, until the predictions mapper can join the build: the available-predictions
        // screen with its rows.
        if (layoutId == R.layout.fragment_available_predictions && "layout/fragment_available_predictions_0".equals(view.getTag())) {
            return new app.ui.binding4.MotionListWithHeaderBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_initial_predictions && "layout/item_initial_predictions_0".equals(view.getTag())) {
            return new app.ui.binding4.CountdownItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_match_predictions && "layout/item_match_predictions_0".equals(view.getTag())) {
            return new app.ui.binding4.MatchCardBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_dotted_separator_with_label && "layout/item_dotted_separator_with_label_0".equals(view.getTag())) {
            return new app.ui.binding4.SimpleItemBinding(bindingComponent, view);
        }
        // Temporary, until the predictions mapper can join the build: the talent player screens.
        if (layoutId == R.layout.fragment_unlock_player && "layout/fragment_unlock_player_0".equals(view.getTag())) {
            return new app.ui.binding4.TalentDetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_redeem_player && "layout/fragment_redeem_player_0".equals(view.getTag())) {
            return new app.ui.binding4.ProfileBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
