/*
 * Maps layout resource ids, and the tags stamped on their root views, to the generated binding
 * classes for three layouts. getLayoutId turns a root tag such as "layout/item_music_layout_0"
 * into its R.layout id through InnerLayoutIdLookup. getDataBinder goes the other way: it turns an
 * R.layout id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's
 * tag and builds the matching binding. collectDependencies adds the base adapters mapper so that
 * its bindings are searched as well.
 */
package com.lanlanor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.SnowayApp.Vidoo.R;

import app.music.databinding.MusicItemBindingImpl;
import app.music.databinding.MusicListLayoutBindingImpl;
import app.music.databinding.SongRangeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these three.
   */
  private static final int LAYOUT_ACTIVITYMUSICPICKER = 1;

  private static final int LAYOUT_ITEMCUTPLAYLAYOUT = 2;

  private static final int LAYOUT_ITEMMUSICLAYOUT = 3;

  /**
   * Keys are R.layout ids and values are the internal constants above, sized for exactly three
   * entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_picker, LAYOUT_ACTIVITYMUSICPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cut_play_layout, LAYOUT_ITEMCUTPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_layout, LAYOUT_ITEMMUSICLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_music_layout yields 3 and any other layout yields 0, which skips
    // the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMUSICPICKER: {
          // The tag must match exactly, including the "_0" suffix; a known layout carrying any
          // other tag throws instead of returning null.
          if("layout/activity_music_picker_0".equals(tag)) {
            return new MusicListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUTPLAYLAYOUT: {
          if("layout/item_cut_play_layout_0".equals(tag)) {
            return new SongRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cut_play_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICLAYOUT: {
          if("layout/item_music_layout_0".equals(tag)) {
            return new MusicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws; past that
    // check this method returns null for every layout.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both come back as 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    /**
     * These keys are the same strings that getDataBinder compares against, so a tag changed in one
     * place must be changed in the other.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_music_picker_0", R.layout.activity_music_picker);
      sKeys.put("layout/item_cut_play_layout_0", R.layout.item_cut_play_layout);
      sKeys.put("layout/item_music_layout_0", R.layout.item_music_layout);
    }
  }
}
