/*
 * Binds two tutorial fragment layouts, child and parent, to their binding classes and lists eleven
 * other mappers that a merged lookup also consults. A TutorialLayout id is translated through
 * layoutIds to the local constant 1 or 2. getDataBinder then requires the view's tag to match that
 * layout exactly before it constructs the binding, and unknown ids return null.
 */
package com.lanrirel.tutorial;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tutorialbinding.FragmentTutorialChildBinding;
import tutorialbinding.FragmentTutorialParentBinding;

import tutorialres.TutorialLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1 because 0 is what SparseIntArray.get returns for an absent key.
   */
  private static final int LAYOUT_FRAGMENTTUTORIALCHILD = 1;

  private static final int LAYOUT_FRAGMENTTUTORIALPARENT = 2;

  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    // Each key here needs a matching constant and a switch case. An entry with no case would pass
    // the tag check and then return null.
    layoutIds.put(TutorialLayout.fragment_tutorial_child, LAYOUT_FRAGMENTTUTORIALCHILD);
    layoutIds.put(TutorialLayout.fragment_tutorial_parent, LAYOUT_FRAGMENTTUTORIALPARENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
    // Example: TutorialLayout.fragment_tutorial_parent yields 2, so the view's tag must be
    // "layout/fragment_tutorial_parent_0" to get a FragmentTutorialParentBinding. A tag meant for
    // the child layout throws IllegalArgumentException.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTUTORIALCHILD: {
          if ("layout/fragment_tutorial_child_0".equals(tag)) {
            return new FragmentTutorialChildBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALPARENT: {
          if ("layout/fragment_tutorial_parent_0".equals(tag)) {
            return new FragmentTutorialParentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_parent is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This overload returns null on every path. For a known id it only demands that the first view
    // has a tag.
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
