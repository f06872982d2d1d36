/*
 * Turns a layout id and an inflated root view into its generated binding: the id picks the binding
 * class, and the root's tag, which data binding writes into the layout, must match before the
 * binding is built. Ids it does not know give null.
 */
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
            // A root whose tag differs was not inflated from this layout's binding-enabled file,
            // so it is rejected below rather than bound.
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
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Layouts with several root views are not mapped here, whatever the id.
        return null;
    }
}
