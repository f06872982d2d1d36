/*
 * Maps the news module's three layout ids to bindings: fragment_news gets FragmentNewsBinding, and
 * item_news_big and item_news_small share ItemNewsBinding. The layout's name is chosen first, then
 * used both to build the expected root tag and for the error message.
 */
package com.lanrirel.news;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.news.databinding.FragmentNewsBinding;
import com.lanrirel.news.databinding.ItemNewsBinding;
import com.lanrirel.willy.R;

/** The news module's mapper: the news screen and its two rows. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name;
        if (layoutId == R.layout.fragment_news) {
            name = "fragment_news";
        } else if (layoutId == R.layout.item_news_big) {
            name = "item_news_big";
        } else if (layoutId == R.layout.item_news_small) {
            name = "item_news_small";
        } else {
            return null;
        }
        Object tag = view.getTag();
        // Example: item_news_small expects the tag layout/item_news_small_0; any other or null tag
        // throws before a binding is built.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        if (name.equals("fragment_news")) {
            return new FragmentNewsBinding(component, view);
        }
        return new ItemNewsBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
