/*
 * Resolves data-binding objects for this module's one bound layout, activity_main_tabbed. A layout
 * resource id is first mapped to a small internal number. The view's tag, which must match the
 * expected tag string, then decides whether the binding is created. getLayoutId and
 * convertBrIdToString answer through nested lookup classes whose static tables are built on first
 * use. collectDependencies returns the mappers of three other modules.
 */
package com.peldavik.qisme.appmaster;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldavik.qisme.appmaster.databinding.ActivityMainTabbedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAINTABBED = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldavik.qisme.appmaster.R.layout.activity_main_tabbed, LAYOUT_ACTIVITYMAINTABBED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any id other than
    // R.layout.activity_main_tabbed yields 0 and the method returns null; that id yields 1 and
    // reaches the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINTABBED: {
          // Only the tag layout/activity_main_tabbed_0 produces a binding; a view with any other
          // tag fails with IllegalArgumentException rather than returning null.
          if ("layout/activity_main_tabbed_0".equals(tag)) {
            return new ActivityMainTabbedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tabbed is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the first view's tag is checked, this overload returns null in every case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same value used above for an unmapped layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peldavik.sdk.DataBinderMapperImpl());
    result.add(new id.co.cyrezo.jalvevio.android.sticker_emoji.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_main_tabbed_0", com.peldavik.qisme.appmaster.R.layout.activity_main_tabbed);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ready");
    }
  }
}
