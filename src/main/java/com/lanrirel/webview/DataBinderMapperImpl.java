/*
 * Maps the single layout fragment_webview to FragmentWebviewBinding after checking the root view's
 * tag. It returns null for every other layout id and for multi-root views.
 */
package com.lanrirel.webview;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.webview.databinding.FragmentWebviewBinding;
import com.lanrirel.willy.R;

/** The web view module's mapper: its one layout, fragment_webview. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_webview) {
            // The tag must equal "layout/fragment_webview_0". Any other tag, null included, throws
            // below instead of returning null.
            if ("layout/fragment_webview_0".equals(view.getTag())) {
                return new FragmentWebviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
