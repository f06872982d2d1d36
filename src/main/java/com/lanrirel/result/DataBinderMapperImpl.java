/*
 * Supplies the data binding lookup for a module with no bound layouts of its own, and lists the
 * sibling module mappers returned as its dependencies. Since layoutIds receives no entries,
 * SparseIntArray.get returns its default 0 for every layoutId, so both getDataBinder overloads
 * skip the tag check and return null.
 */
package com.lanrirel.result;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Built fresh on each call; the capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> localecouchbaseMirror = new ArrayList<DataBinderMapper>(5);
    localecouchbaseMirror.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.debugmenu.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.extensions.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.log.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.utils.DataBinderMapperImpl());
    return localecouchbaseMirror;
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
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read.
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
