/*
 * Fulfils the DataBinderMapper contract with empty answers, so no view, tag or binding id of this
 * module resolves here.
 */
package com.dorroro.player;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding mapper of this module. The module has no binding layouts, so every layout is left
 * to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Returns null whatever the layout id; the overload for several root views below does the
    // same.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // 0 is the answer for a tag with no known layout.
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
