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
        // Temporary, until the domain module's mapper (com.lanrirel.domain.DataBinderMapperImpl) compiles.
        if (layoutId == R.layout.fragment_end_season && "layout/fragment_end_season_0".equals(view.getTag())) {
            return new app.databinding.ImageItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_paging_loadstate && "layout/item_paging_loadstate_0".equals(view.getTag())) {
            return app.databinding.ItemPagingLoadstateBinding.bind(view);
        }
        // Temporary, until the dashboard module's mapper (com.lanrirel.dashboard.DataBinderMapperImpl) can
        // join the build: it depends on the domain module's mapper.
        if (layoutId == R.layout.fragment_dashboard && "layout/fragment_dashboard_0".equals(view.getTag())) {
            return new app.dashboard.ui.DashboardFragmentBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout._box_user && "layout/_box_user_0".equals(view.getTag())) {
            return new app.dashboard.ui.BoxUserBinding(bindingComponent, view);
        }
        if (layoutId == R.layout._dashboard_background && "layout/_dashboard_background_0".equals(view.getTag())) {
            return new app.dashboard.ui.DashboardBackgroundBinding2(bindingComponent, view);
        }
        if (layoutId == R.layout._dashboard_match && "layout/_dashboard_match_0".equals(view.getTag())) {
            return new app.dashboard.ui.MatchCardBindingImpl(bindingComponent, view);
        }
        // Temporary, until the tutorial, credits (special) and onboarding mappers can join the build:
        // they depend on the domain module's mapper.
        if (layoutId == R.layout.fragment_tutorial_child && "layout/fragment_tutorial_child_0".equals(view.getTag())) {
            return new tutorialbinding.FragmentTutorialChildBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_tutorial_parent && "layout/fragment_tutorial_parent_0".equals(view.getTag())) {
            return new tutorialbinding.FragmentTutorialParentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_credits && "layout/activity_credits_0".equals(view.getTag())) {
            return new specialbindings.ActivityCreditsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_login && "layout/fragment_login_0".equals(view.getTag())) {
            return new ui.binding.FragmentLoginBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_signup && "layout/fragment_signup_0".equals(view.getTag())) {
            return new ui.binding.FormBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_recover_password && "layout/fragment_recover_password_0".equals(view.getTag())) {
            return new ui.binding.FragmentRecoverPasswordBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_reset_password && "layout/fragment_reset_password_0".equals(view.getTag())) {
            return new ui.binding.FragmentResetPasswordBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_email_not_confirmed && "layout/fragment_email_not_confirmed_0".equals(view.getTag())) {
            return new ui.binding.FragmentEmailNotConfirmedBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_talent && "layout/fragment_talent_0".equals(view.getTag())) {
            return new ui.binding.MotionListBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.item_choose_talent && "layout/item_choose_talent_0".equals(view.getTag())) {
            return new ui.binding.CardItemBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.item_onboarding_page_title && "layout/item_onboarding_page_title_0".equals(view.getTag())) {
            return new ui.binding.SimpleItemBindingImpl(bindingComponent, view);
        }
        // Temporary, until the domain and predictions mappers can join the build: the header include,
        // the list end rows, and the available-predictions screen with its rows.
        if (layoutId == R.layout._header && "layout/_header_0".equals(view.getTag())) {
            return new app.databinding.ToolbarBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_end_page && "layout/item_end_page_0".equals(view.getTag())) {
            return new app.databinding.ItemEndPageBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_end_page_16dp && "layout/item_end_page_16dp_0".equals(view.getTag())) {
            return new app.databinding.ItemEndPage16dpBinding(bindingComponent, view);
        }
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
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
