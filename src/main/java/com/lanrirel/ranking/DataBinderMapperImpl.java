/*
 * Resolves a layout resource id and the root view's tag to a ranking binding class. The static
 * block maps four resource ids to local codes 1 through 4. getDataBinder looks the id up, demands
 * a non-null tag, and requires the tag to equal that layout's expected string before constructing
 * the binding. Unknown ids return null so other mappers can answer, and collectDependencies lists
 * eleven further mappers.
 */
package com.lanrirel.ranking;

import rankinglayout.RankingLayouts;

import app.ui.binding2.RankingBindingImpl;
import app.ui.binding2.TabsBindingImpl;
import app.ui.binding2.TeamItemBindingImpl;
import app.ui.binding2.TeamRowBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's four layouts to their binding classes and lists the mappers of dependent
 * modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an unmapped id, which the > 0 test
   * reads as not handled here.
   */
  private static final int LAYOUT_FRAGMENTRANKINGCHILD = 1;

  private static final int LAYOUT_FRAGMENTRANKINGPARENT = 2;

  private static final int LAYOUT_ITEMRANKINGTEAM = 3;

  private static final int LAYOUT_FRAGMENTOPENTEAMSINGLEVIEWHOLDER = 4;

  /**
   * Keyed by resource id from RankingLayouts and valued by the codes above; filled once in the
   * static block and only read afterwards.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(RankingLayouts.fragment_ranking_child, LAYOUT_FRAGMENTRANKINGCHILD);
    layoutIds.put(RankingLayouts.fragment_ranking_parent, LAYOUT_FRAGMENTRANKINGPARENT);
    layoutIds.put(RankingLayouts.item_ranking_team, LAYOUT_ITEMRANKINGTEAM);
    layoutIds.put(RankingLayouts.fragment_open_team_single_view_holder, LAYOUT_FRAGMENTOPENTEAMSINGLEVIEWHOLDER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 equals the number of mappers added; a new list is returned on each call.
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Example: the item_ranking_team id maps to 3, so a root tag of layout/item_ranking_team_0
    // yields a TeamItemBindingImpl, a null tag throws RuntimeException, and any other tag throws
    // IllegalArgumentException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs a layout with a differently named binding class, such as
      // fragment_ranking_parent with TabsBindingImpl; keep the tag string and class in step when
      // editing a case.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTRANKINGCHILD: {
          if ("layout/fragment_ranking_child_0".equals(tag)) {
            return new RankingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKINGPARENT: {
          if ("layout/fragment_ranking_parent_0".equals(tag)) {
            return new TabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKINGTEAM: {
          if ("layout/item_ranking_team_0".equals(tag)) {
            return new TeamItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_team is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENTEAMSINGLEVIEWHOLDER: {
          if ("layout/fragment_open_team_single_view_holder_0".equals(tag)) {
            return new TeamRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_team_single_view_holder is invalid. Received: " + tag);
        }
      }
    }
    // Only unregistered ids reach this, because every case either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked, and the result is null even for the four layouts
    // registered here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
