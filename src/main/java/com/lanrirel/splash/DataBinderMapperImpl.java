/*
 * Resolves one layout key, BR.fragment_splash, to a FragmentSplashBindingImpl for a tagged root
 * view, and names eleven other module mappers for a merged lookup to ask as well. getDataBinder
 * turns the caller's id into a local constant through layoutIds, checks the view's tag, then
 * builds the binding. Ids it does not know return null so another mapper can answer.
 */
package com.lanrirel.splash;

import splashres.BR;

import com.lanrirel.splash.databinding.FragmentSplashBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0
   * as not this module's layout.
   */
  private static final int LAYOUT_FRAGMENTSPLASH = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(BR.fragment_splash, LAYOUT_FRAGMENTSPLASH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, and the capacity of 11 equals the number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanrirel.ads.DataBinderMapperImpl());
    result.add(new com.lanrirel.debugmenu.DataBinderMapperImpl());
    result.add(new com.lanrirel.domain.DataBinderMapperImpl());
    result.add(new com.lanrirel.event.DataBinderMapperImpl());
    result.add(new com.lanrirel.extensions.DataBinderMapperImpl());
    result.add(new com.lanrirel.ianalytics.DataBinderMapperImpl());
    result.add(new com.lanrirel.log.DataBinderMapperImpl());
    result.add(new com.lanrirel.result.DataBinderMapperImpl());
    result.add(new com.lanrirel.ui.DataBinderMapperImpl());
    result.add(new com.lanrirel.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSPLASH: {
          // Only this exact tag is accepted. Any other non-null tag throws instead of returning
          // null, and a tag that is not a String never equals it.
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This overload never builds a binding. It returns null for a null or empty array, and for a
    // known id it only checks that the first view has a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
