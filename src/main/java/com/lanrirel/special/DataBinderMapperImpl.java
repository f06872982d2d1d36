/*
 * Maps the single credits layout to its binding class and lists the module mappers returned as
 * dependencies. getDataBinder looks up layoutId in a one-entry table, requires the view to carry
 * the activity_credits tag, and builds an ActivityCreditsBinding; any other layout id gives null.
 * Its dependency list is the same eleven mappers as the score module's.
 */
package com.lanrirel.special;

import speciallayouts.ActivityCreditsIds;
import specialbindings.ActivityCreditsBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // Index 1 is the only valid value; 0 stays unused because SparseIntArray.get returns 0 for
    // absent keys.
    layoutIds.put(ActivityCreditsIds.ACTIVITY_CREDITS, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> localecouchbaseMirror = new ArrayList<DataBinderMapper>(11);
    localecouchbaseMirror.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.ads.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.debugmenu.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.domain.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.event.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.extensions.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.ianalytics.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.log.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.result.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.ui.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.utils.DataBinderMapperImpl());
    return localecouchbaseMirror;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: a layoutId equal to ActivityCreditsIds.ACTIVITY_CREDITS gives 1; a view tagged
    // layout/activity_credits_0 then gives an ActivityCreditsBinding, and any other tag throws
    // IllegalArgumentException.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_credits_0".equals(tag)) {
            return new ActivityCreditsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_credits is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Empty or null arrays return null up front.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected and no layout is handled for arrays, so after a non-null
      // tag the result is null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }


}
