/*
 * Picks the binding class for a view inflated from one of this module's six layouts. getDataBinder
 * first maps the layout id to a layout name and returns null for any other id. It then checks the
 * root view's tag against that name before it builds the binding. The array overload always
 * returns null.
 */
package com.lanrirel.sytara;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.sytara.databinding.FragmentGarviVikDetailBinding;
import com.lanrirel.sytara.databinding.FragmentSytaRaBinding;
import com.lanrirel.sytara.databinding.ItemCommonEmptyStateBinding;
import com.lanrirel.sytara.databinding.ItemCommonTitleBinding;
import com.lanrirel.sytara.databinding.RowMiniLeagueBinding;
import com.lanrirel.sytara.databinding.RowMiniLeagueParticipantBinding;

/** The mini-leagues module's mapper: its two screens and the rows of their lists. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The name is used twice: it builds the expected tag and it selects the constructor in the
        // switch below.
        String name;
        if (layoutId == R.layout.fragment_mini_leagues) {
            name = "fragment_mini_leagues";
        } else if (layoutId == R.layout.fragment_mini_league_detail) {
            name = "fragment_mini_league_detail";
        } else if (layoutId == R.layout.row_mini_league) {
            name = "row_mini_league";
        } else if (layoutId == R.layout.row_mini_league_participant) {
            name = "row_mini_league_participant";
        } else if (layoutId == R.layout.item_common_empty_state) {
            name = "item_common_empty_state";
        } else if (layoutId == R.layout.item_common_title) {
            name = "item_common_title";
        } else {
            return null;
        }
        Object tag = view.getTag();
        // The root must carry the tag "layout/<name>_0", such as "layout/row_mini_league_0" for
        // row_mini_league. A null tag or another layout's tag throws rather than binding the wrong
        // class.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        switch (name) {
            case "fragment_mini_leagues":
                // The layout names and class names differ here: fragment_mini_leagues is bound by
                // FragmentSytaRaBinding, and the detail layout by FragmentGarviVikDetailBinding.
                return new FragmentSytaRaBinding(component, view);
            case "fragment_mini_league_detail":
                return new FragmentGarviVikDetailBinding(component, view);
            case "row_mini_league":
                return new RowMiniLeagueBinding(component, view);
            case "row_mini_league_participant":
                return new RowMiniLeagueParticipantBinding(component, view);
            case "item_common_empty_state":
                return new ItemCommonEmptyStateBinding(component, view);
            // Only item_common_title reaches the default, because the if chain above lets no other
            // name through.
            default:
                return new ItemCommonTitleBinding(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views get no binding from this module.
        return null;
    }
}
