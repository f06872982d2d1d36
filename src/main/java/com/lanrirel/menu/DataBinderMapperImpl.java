/*
 * Turns a layout id and its inflated root view into one of the menu module's bindings. Each of the
 * five menu layouts is matched by id, and its root's tag is checked against the expected layout
 * tag before the binding is built on that view. An unknown id gives null, while a known id with a
 * wrong or missing tag raises IllegalArgumentException instead of binding a mismatched view.
 */
package com.lanrirel.menu;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.menu.databinding.FragmentMenuBinding;
import com.lanrirel.menu.databinding.ItemMenuBinding;
import com.lanrirel.menu.databinding.ItemMenuLogoBinding;
import com.lanrirel.menu.databinding.ItemMenuMessageBinding;
import com.lanrirel.menu.databinding.ItemMenuVersionBinding;
import com.lanrirel.willy.R;

/** The menu module's mapper: the menu screen and its rows. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A null tag simply fails the equals checks below and leads to the exception, never to a
        // NullPointerException.
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_menu) {
            if ("layout/fragment_menu_0".equals(tag)) {
                return new FragmentMenuBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_menu) {
            if ("layout/item_menu_0".equals(tag)) {
                return new ItemMenuBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_menu_logo) {
            if ("layout/item_menu_logo_0".equals(tag)) {
                return new ItemMenuLogoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_menu_logo is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_menu_version) {
            if ("layout/item_menu_version_0".equals(tag)) {
                return new ItemMenuVersionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_menu_version is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_menu_message) {
            if ("layout/item_menu_message_0".equals(tag)) {
                return new ItemMenuMessageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_menu_message is invalid. Received: " + tag);
        }
        // Any id not handled above lands here; null means this mapper has no binding for it.
        return null;
    }

    /**
     * None of the menu layouts is bound from several root views, so this form returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
