/*
 * Resolves a view's binding object from a layout resource id in two steps: the R.layout id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 8, then the
 * view's tag is compared with the single string expected for that layout before a binding class is
 * built. getLayoutId goes the other way, from a tag string through TagLookup back to the raw
 * R.layout id. Ids and tags this mapper does not own give null or 0 instead of an exception.
 */
package com.jaltenor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.SnowayApp.Vidoo.R;

import app.databinding.CategoryItemBindingImpl;
import app.databinding.NavigationBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.ThumbnailLayoutBinding;
import app.databinding.SelectedMediaBinding;
import app.databinding.ActivityVideoPlayerBindingImpl;
import app.databinding.ActivityShareBindingImpl;
import app.databinding.VideoPreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes and lists the other mappers in
 * collectDependencies(). Adding a layout needs an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in
 * getDataBinder() and a tag in TagLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean a layout this mapper does not own. The eight values must stay distinct so that each one
   * picks its own switch case.
   */
  private static final int LAYOUT_ACTIVITYEDIT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSHARE = 3;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 4;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 5;

  private static final int LAYOUT_CATEGORYITEM = 6;

  private static final int LAYOUT_SELECTEDMEDIA = 7;

  private static final int LAYOUT_VIDEOLISTITEM = 8;

  /**
   * Keys are raw R.layout ids and values are the LAYOUT_ constants. The size of 8 matches the
   * eight puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item, LAYOUT_CATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_media, LAYOUT_SELECTEDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_list_item, LAYOUT_VIDEOLISTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added, and they appear in the list in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanlanor.DataBinderMapperImpl());
    result.add(new picker.tedimagepicker.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.category_item gives 6 and reaches the LAYOUT_CATEGORYITEM case, while
    // an id from another module gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with no tag is treated as an error rather than a miss, so it throws instead
      // of falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns one binding class or throws. The class is not always named after
      // the layout: activity_edit builds VideoPreviewBindingImpl, activity_main
      // NavigationBindingImpl, activity_video_list SearchBindingImpl and video_list_item
      // ThumbnailLayoutBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDIT: {
          // equals is called on the constant string, so a tag of any type is compared without a
          // cast; any other value, including a different numeric suffix, throws below.
          if ("layout/activity_edit_0".equals(tag)) {
            return new VideoPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new NavigationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if ("layout/activity_video_list_0".equals(tag)) {
            return new SearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYITEM: {
          if ("layout/category_item_0".equals(tag)) {
            return new CategoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTEDMEDIA: {
          if ("layout/selected_media_0".equals(tag)) {
            return new SelectedMediaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for selected_media is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLISTITEM: {
          if ("layout/video_list_item_0".equals(tag)) {
            return new ThumbnailLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Only an id missing from INTERNAL_LAYOUT_ID_LOOKUP gets here, because every one of the eight
    // cases either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, even for a layout this mapper owns.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module is bound from several root views.
      switch(localizedLayoutId) {
      }
    }
    // A known layout whose first view has a tag also ends here, so this overload returns null for
    // every input that does not throw.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = null;
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/selected_media_0" gives R.layout.selected_media, while
    // "layout/selected_media_1" misses and gives 0; the null check avoids unboxing a missing
    // entry.
    tmpVal = DataBinderMapperImpl.TagLookup.tags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keys must be the same strings that getDataBinder() compares against. The values are raw
   * R.layout ids, not the LAYOUT_ constants.
   */
  public static class TagLookup {
    public static final HashMap<String, Integer> tags = new HashMap<String, Integer>(8);

    static {
      tags.put("layout/activity_edit_0", R.layout.activity_edit);
      tags.put("layout/activity_main_0", R.layout.activity_main);
      tags.put("layout/activity_share_0", R.layout.activity_share);
      tags.put("layout/activity_video_list_0", R.layout.activity_video_list);
      tags.put("layout/activity_video_player_0", R.layout.activity_video_player);
      tags.put("layout/category_item_0", R.layout.category_item);
      tags.put("layout/selected_media_0", R.layout.selected_media);
      tags.put("layout/video_list_item_0", R.layout.video_list_item);
    }
  }
}
