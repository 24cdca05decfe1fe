/*
 * Turns an inflated layout into the matching binding object for the camera module's seventeen
 * data-bound layouts, and answers the reverse lookups the data-binding runtime asks for.
 * getDataBinder turns a layout resource id into a private index through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the expected string, and builds the matching BindingImpl.
 * getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString goes
 * from variable id to name. Each of these reads a holder class that is built on first use.
 * collectDependencies lists the mappers of the modules this one relies on, so their layouts can be
 * resolved as well.
 */
package vn.pelrevex.feature.camera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.pelrevex.feature.camera.databinding.BottomSheetDownloadFileDetailBindingImpl;
import vn.pelrevex.feature.camera.databinding.BottomSheetDownloadTaskDetailBindingImpl;
import vn.pelrevex.feature.camera.databinding.FragmentBabelLiveBindingImpl;
import vn.pelrevex.feature.camera.databinding.FragmentDownloadFileListBindingImpl;
import vn.pelrevex.feature.camera.databinding.FragmentDownloadTaskListBindingImpl;
import vn.pelrevex.feature.camera.databinding.FragmentDownloadVideoBindingImpl;
import vn.pelrevex.feature.camera.databinding.FragmentExoLiveBindingImpl;
import vn.pelrevex.feature.camera.databinding.FragmentExoPlaybackBindingImpl;
import vn.pelrevex.feature.camera.databinding.FragmentPhotoHistoryBindingImpl;
import vn.pelrevex.feature.camera.databinding.FragmentVideoLiveJimiBindingImpl;
import vn.pelrevex.feature.camera.databinding.FragmentVlcLiveBindingImpl;
import vn.pelrevex.feature.camera.databinding.ViewAdapterPhotoHistoryGridBindingImpl;
import vn.pelrevex.feature.camera.databinding.ViewAdapterPhotoHistoryListBindingImpl;
import vn.pelrevex.feature.camera.databinding.ViewCameraChannelItemBindingImpl;
import vn.pelrevex.feature.camera.databinding.ViewItemDownloadFileListBindingImpl;
import vn.pelrevex.feature.camera.databinding.ViewItemDownloadTaskListBindingImpl;
import vn.pelrevex.feature.camera.databinding.ViewItemRecordFileListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices 1 to 17, one per layout. 0 is never used, because SparseIntArray.get returns 0
   * for a missing key, so 0 means the layout does not belong to this module.
   */
  private static final int LAYOUT_BOTTOMSHEETDOWNLOADFILEDETAIL = 1;

  private static final int LAYOUT_BOTTOMSHEETDOWNLOADTASKDETAIL = 2;

  private static final int LAYOUT_FRAGMENTBABELLIVE = 3;

  private static final int LAYOUT_FRAGMENTDOWNLOADFILELIST = 4;

  private static final int LAYOUT_FRAGMENTDOWNLOADTASKLIST = 5;

  private static final int LAYOUT_FRAGMENTDOWNLOADVIDEO = 6;

  private static final int LAYOUT_FRAGMENTEXOLIVE = 7;

  private static final int LAYOUT_FRAGMENTEXOPLAYBACK = 8;

  private static final int LAYOUT_FRAGMENTPHOTOHISTORY = 9;

  private static final int LAYOUT_FRAGMENTVIDEOLIVEJIMI = 10;

  private static final int LAYOUT_FRAGMENTVLCLIVE = 11;

  private static final int LAYOUT_VIEWADAPTERPHOTOHISTORYGRID = 12;

  private static final int LAYOUT_VIEWADAPTERPHOTOHISTORYLIST = 13;

  private static final int LAYOUT_VIEWCAMERACHANNELITEM = 14;

  private static final int LAYOUT_VIEWITEMDOWNLOADFILELIST = 15;

  private static final int LAYOUT_VIEWITEMDOWNLOADTASKLIST = 16;

  private static final int LAYOUT_VIEWITEMRECORDFILELIST = 17;

  /**
   * Keyed by R.layout resource id and valued by the indices above. Sized 17 so the static block
   * fills it without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_download_file_detail, LAYOUT_BOTTOMSHEETDOWNLOADFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_download_task_detail, LAYOUT_BOTTOMSHEETDOWNLOADTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_babel_live, LAYOUT_FRAGMENTBABELLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_file_list, LAYOUT_FRAGMENTDOWNLOADFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_task_list, LAYOUT_FRAGMENTDOWNLOADTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_video, LAYOUT_FRAGMENTDOWNLOADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exo_live, LAYOUT_FRAGMENTEXOLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exo_playback, LAYOUT_FRAGMENTEXOPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_history, LAYOUT_FRAGMENTPHOTOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_live_jimi, LAYOUT_FRAGMENTVIDEOLIVEJIMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vlc_live, LAYOUT_FRAGMENTVLCLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_adapter_photo_history_grid, LAYOUT_VIEWADAPTERPHOTOHISTORYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_adapter_photo_history_list, LAYOUT_VIEWADAPTERPHOTOHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_camera_channel_item, LAYOUT_VIEWCAMERACHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_download_file_list, LAYOUT_VIEWITEMDOWNLOADFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_download_task_list, LAYOUT_VIEWITEMDOWNLOADTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_record_file_list, LAYOUT_VIEWITEMRECORDFILELIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0 and fail the check that follows.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag fails here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares by calling equals on the literal, which cannot throw and requires a
      // String tag equal to it; a tag of any other type never matches. A new binding is built on
      // every call.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETDOWNLOADFILEDETAIL: {
          if ("layout/bottom_sheet_download_file_detail_0".equals(tag)) {
            return new BottomSheetDownloadFileDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_download_file_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDOWNLOADTASKDETAIL: {
          if ("layout/bottom_sheet_download_task_detail_0".equals(tag)) {
            return new BottomSheetDownloadTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_download_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBABELLIVE: {
          if ("layout/fragment_babel_live_0".equals(tag)) {
            return new FragmentBabelLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_babel_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADFILELIST: {
          if ("layout/fragment_download_file_list_0".equals(tag)) {
            return new FragmentDownloadFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADTASKLIST: {
          if ("layout/fragment_download_task_list_0".equals(tag)) {
            return new FragmentDownloadTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADVIDEO: {
          if ("layout/fragment_download_video_0".equals(tag)) {
            return new FragmentDownloadVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXOLIVE: {
          if ("layout/fragment_exo_live_0".equals(tag)) {
            return new FragmentExoLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exo_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXOPLAYBACK: {
          if ("layout/fragment_exo_playback_0".equals(tag)) {
            return new FragmentExoPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exo_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOHISTORY: {
          if ("layout/fragment_photo_history_0".equals(tag)) {
            return new FragmentPhotoHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLIVEJIMI: {
          if ("layout/fragment_video_live_jimi_0".equals(tag)) {
            return new FragmentVideoLiveJimiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_live_jimi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVLCLIVE: {
          if ("layout/fragment_vlc_live_0".equals(tag)) {
            return new FragmentVlcLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vlc_live is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERPHOTOHISTORYGRID: {
          if ("layout/view_adapter_photo_history_grid_0".equals(tag)) {
            return new ViewAdapterPhotoHistoryGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_photo_history_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERPHOTOHISTORYLIST: {
          if ("layout/view_adapter_photo_history_list_0".equals(tag)) {
            return new ViewAdapterPhotoHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_photo_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCAMERACHANNELITEM: {
          if ("layout/view_camera_channel_item_0".equals(tag)) {
            return new ViewCameraChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_camera_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDOWNLOADFILELIST: {
          if ("layout/view_item_download_file_list_0".equals(tag)) {
            return new ViewItemDownloadFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_download_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDOWNLOADTASKLIST: {
          if ("layout/view_item_download_task_list_0".equals(tag)) {
            return new ViewItemDownloadTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_download_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMRECORDFILELIST: {
          if ("layout/view_item_record_file_list_0".equals(tag)) {
            return new ViewItemRecordFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_record_file_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every registered index
    // has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check, so an unknown tag cannot throw here.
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
    result.add(new vn.pelrevex.common.DataBinderMapperImpl());
    result.add(new vn.pelrevex.feature.share.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so Java's class initialization builds the table only when convertBrIdToString
   * first reads it. Keys run from 0 to 12 over the names in alphabetical order, with 0 as "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "config");
      sKeys.put(3, "hasItems");
      sKeys.put(4, "hasTextSearch");
      sKeys.put(5, "isBabel");
      sKeys.put(6, "isChecked");
      sKeys.put(7, "isCreate");
      sKeys.put(8, "isHasValue");
      sKeys.put(9, "isLoading");
      sKeys.put(10, "isSingleDevice");
      sKeys.put(11, "longClickListener");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: each tag string maps to one of the same 17
   * layouts as INTERNAL_LAYOUT_ID_LOOKUP, but directly to the R.layout id. It is built the first
   * time getLayoutId reads it. A new layout must be added to this table and to
   * INTERNAL_LAYOUT_ID_LOOKUP, with a matching case in getDataBinder, or the lookups disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/bottom_sheet_download_file_detail_0", R.layout.bottom_sheet_download_file_detail);
      sKeys.put("layout/bottom_sheet_download_task_detail_0", R.layout.bottom_sheet_download_task_detail);
      sKeys.put("layout/fragment_babel_live_0", R.layout.fragment_babel_live);
      sKeys.put("layout/fragment_download_file_list_0", R.layout.fragment_download_file_list);
      sKeys.put("layout/fragment_download_task_list_0", R.layout.fragment_download_task_list);
      sKeys.put("layout/fragment_download_video_0", R.layout.fragment_download_video);
      sKeys.put("layout/fragment_exo_live_0", R.layout.fragment_exo_live);
      sKeys.put("layout/fragment_exo_playback_0", R.layout.fragment_exo_playback);
      sKeys.put("layout/fragment_photo_history_0", R.layout.fragment_photo_history);
      sKeys.put("layout/fragment_video_live_jimi_0", R.layout.fragment_video_live_jimi);
      sKeys.put("layout/fragment_vlc_live_0", R.layout.fragment_vlc_live);
      sKeys.put("layout/view_adapter_photo_history_grid_0", R.layout.view_adapter_photo_history_grid);
      sKeys.put("layout/view_adapter_photo_history_list_0", R.layout.view_adapter_photo_history_list);
      sKeys.put("layout/view_camera_channel_item_0", R.layout.view_camera_channel_item);
      sKeys.put("layout/view_item_download_file_list_0", R.layout.view_item_download_file_list);
      sKeys.put("layout/view_item_download_task_list_0", R.layout.view_item_download_task_list);
      sKeys.put("layout/view_item_record_file_list_0", R.layout.view_item_record_file_list);
    }
  }
}
