/*
 * Maps four dashboard layout ids to their binding classes for androidx data binding. A static
 * block gives each layout a local index from 1 to 4. getDataBinder looks the id up, requires the
 * view to carry a tag, checks the exact tag string for that index and builds the matching binding
 * from the component and view. Ids it does not know yield null, and collectDependencies lists the
 * mappers of twelve other packages.
 */
package com.lanrirel.dashboard;

import layouts.DashboardBindingIds;

import app.dashboard.ui.BoxUserBinding;
import app.dashboard.ui.DashboardBackgroundBinding2;
import app.dashboard.ui.DashboardFragmentBindingImpl;
import app.dashboard.ui.MatchCardBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are DashboardBindingIds constants and values are local indexes. SparseIntArray returns 0
   * for a missing key, which is why the indexes start at 1. If two constants share a value, the
   * later put wins.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(DashboardBindingIds.BOX_USER, 1);
    layoutIds.put(DashboardBindingIds.DASHBOARD_BACKGROUND, 2);
    layoutIds.put(DashboardBindingIds.DASHBOARD_MATCH, 3);
    layoutIds.put(DashboardBindingIds.FRAGMENT_DASHBOARD, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanrirel.ads.DataBinderMapperImpl());
    result.add(new com.lanrirel.debugmenu.DataBinderMapperImpl());
    result.add(new com.lanrirel.domain.DataBinderMapperImpl());
    result.add(new com.lanrirel.event.DataBinderMapperImpl());
    result.add(new com.lanrirel.extensions.DataBinderMapperImpl());
    result.add(new com.lanrirel.ianalytics.DataBinderMapperImpl());
    result.add(new com.lanrirel.log.DataBinderMapperImpl());
    result.add(new com.lanrirel.qdatastore.DataBinderMapperImpl());
    result.add(new com.lanrirel.result.DataBinderMapperImpl());
    result.add(new com.lanrirel.ui.DataBinderMapperImpl());
    result.add(new com.lanrirel.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId equal to DashboardBindingIds.BOX_USER gives 1. An id not in the table
    // gives 0 and goes straight to return null, so a null view is only dereferenced for known ids.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The index alone picks the binding class, so 3 builds MatchCardBindingImpl. A positive
      // index with no case would fall out of the switch and return null.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/_box_user_0".equals(tag)) {
            return new BoxUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for _box_user is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/_dashboard_background_0".equals(tag)) {
            return new DashboardBackgroundBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for _dashboard_background is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/_dashboard_match_0".equals(tag)) {
            return new MatchCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _dashboard_match is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new DashboardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view != null && view.length != 0 && layoutIds.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
