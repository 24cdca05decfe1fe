/*
 * Picks and builds the binding object for each of this package's 14 layouts, and turns binding
 * tags and property ids back into ids and names. getDataBinder first maps an R.layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 14. That number selects a switch case,
 * which checks the root view's tag string before it constructs the matching binding. getLayoutId
 * goes the other way, from a tag string to the R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR id into its name. collectDependencies returns further mappers
 * from the library and other modules, to be used alongside this one.
 */
package vn.pelrevex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.pelrevex.android.databinding.BottomSheetModalTicketDetailBindingImpl;
import vn.pelrevex.android.databinding.FragmentDistributorTrackingBindingImpl;
import vn.pelrevex.android.databinding.FragmentDriverListBindingImpl;
import vn.pelrevex.android.databinding.FragmentFavoriteFeatureEditBindingImpl;
import vn.pelrevex.android.databinding.FragmentFenceDetailBindingImpl;
import vn.pelrevex.android.databinding.FragmentFenceListBindingImpl;
import vn.pelrevex.android.databinding.FragmentHomeUltimateBindingImpl;
import vn.pelrevex.android.databinding.FragmentNfcVBindingImpl;
import vn.pelrevex.android.databinding.FragmentTrackingShareBindingImpl;
import vn.pelrevex.android.databinding.ViewAdapterTrackingShareBindingImpl;
import vn.pelrevex.android.databinding.ViewItemDeviceNoticeServiceBindingImpl;
import vn.pelrevex.android.databinding.ViewItemFavoriteFeatureSelectableBindingImpl;
import vn.pelrevex.android.databinding.ViewItemFenceListBindingImpl;
import vn.pelrevex.android.databinding.ViewItemVehicleStatusReportBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key. Here 0
   * therefore means the layout does not belong to this class, and a constant with value 0 could
   * never be told apart from that case.
   */
  private static final int LAYOUT_BOTTOMSHEETMODALTICKETDETAIL = 1;

  private static final int LAYOUT_FRAGMENTDISTRIBUTORTRACKING = 2;

  private static final int LAYOUT_FRAGMENTDRIVERLIST = 3;

  private static final int LAYOUT_FRAGMENTFAVORITEFEATUREEDIT = 4;

  private static final int LAYOUT_FRAGMENTFENCEDETAIL = 5;

  private static final int LAYOUT_FRAGMENTFENCELIST = 6;

  private static final int LAYOUT_FRAGMENTHOMEULTIMATE = 7;

  private static final int LAYOUT_FRAGMENTNFCV = 8;

  private static final int LAYOUT_FRAGMENTTRACKINGSHARE = 9;

  private static final int LAYOUT_VIEWADAPTERTRACKINGSHARE = 10;

  private static final int LAYOUT_VIEWITEMDEVICENOTICESERVICE = 11;

  private static final int LAYOUT_VIEWITEMFAVORITEFEATURESELECTABLE = 12;

  private static final int LAYOUT_VIEWITEMFENCELIST = 13;

  private static final int LAYOUT_VIEWITEMVEHICLESTATUSREPORT = 14;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity of 14
   * equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each layout gets its own local number, and each number has a case in getDataBinder's switch.
    // A layout added here without a case would reach the final return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_modal_ticket_detail, LAYOUT_BOTTOMSHEETMODALTICKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distributor_tracking, LAYOUT_FRAGMENTDISTRIBUTORTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_list, LAYOUT_FRAGMENTDRIVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_feature_edit, LAYOUT_FRAGMENTFAVORITEFEATUREEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fence_detail, LAYOUT_FRAGMENTFENCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fence_list, LAYOUT_FRAGMENTFENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_ultimate, LAYOUT_FRAGMENTHOMEULTIMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nfc_v, LAYOUT_FRAGMENTNFCV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracking_share, LAYOUT_FRAGMENTTRACKINGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_adapter_tracking_share, LAYOUT_VIEWADAPTERTRACKINGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_device_notice_service, LAYOUT_VIEWITEMDEVICENOTICESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_favorite_feature_selectable, LAYOUT_VIEWITEMFAVORITEFEATURESELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_fence_list, LAYOUT_VIEWITEMFENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_vehicle_status_report, LAYOUT_VIEWITEMVEHICLESTATUSREPORT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_fence_list gives 6, which selects the
    // LAYOUT_FRAGMENTFENCELIST case. A layout id that was never put in the table gives 0, skips
    // the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this class knows, a root view without a tag is an error and throws, rather
      // than returning null as an unknown layout does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETMODALTICKETDETAIL: {
          // The tag must equal the exact string, including the "_0" suffix, which is also the form
          // of the keys in InnerLayoutIdLookup. Any other tag throws IllegalArgumentException
          // carrying the tag that was received, instead of building a binding for the wrong view
          // tree.
          if ("layout/bottom_sheet_modal_ticket_detail_0".equals(tag)) {
            return new BottomSheetModalTicketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_modal_ticket_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISTRIBUTORTRACKING: {
          if ("layout/fragment_distributor_tracking_0".equals(tag)) {
            return new FragmentDistributorTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_distributor_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERLIST: {
          if ("layout/fragment_driver_list_0".equals(tag)) {
            return new FragmentDriverListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITEFEATUREEDIT: {
          if ("layout/fragment_favorite_feature_edit_0".equals(tag)) {
            return new FragmentFavoriteFeatureEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_feature_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFENCEDETAIL: {
          if ("layout/fragment_fence_detail_0".equals(tag)) {
            return new FragmentFenceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fence_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFENCELIST: {
          if ("layout/fragment_fence_list_0".equals(tag)) {
            return new FragmentFenceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fence_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEULTIMATE: {
          if ("layout/fragment_home_ultimate_0".equals(tag)) {
            return new FragmentHomeUltimateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_ultimate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNFCV: {
          if ("layout/fragment_nfc_v_0".equals(tag)) {
            return new FragmentNfcVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nfc_v is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKINGSHARE: {
          if ("layout/fragment_tracking_share_0".equals(tag)) {
            return new FragmentTrackingShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracking_share is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERTRACKINGSHARE: {
          if ("layout/view_adapter_tracking_share_0".equals(tag)) {
            return new ViewAdapterTrackingShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_tracking_share is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDEVICENOTICESERVICE: {
          if ("layout/view_item_device_notice_service_0".equals(tag)) {
            return new ViewItemDeviceNoticeServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_device_notice_service is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMFAVORITEFEATURESELECTABLE: {
          if ("layout/view_item_favorite_feature_selectable_0".equals(tag)) {
            return new ViewItemFavoriteFeatureSelectableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_favorite_feature_selectable is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMFENCELIST: {
          if ("layout/view_item_fence_list_0".equals(tag)) {
            return new ViewItemFenceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_fence_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMVEHICLESTATUSREPORT: {
          if ("layout/view_item_vehicle_status_report_0".equals(tag)) {
            return new ViewItemVehicleStatusReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_vehicle_status_report is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP. Every local
    // number from 1 to 14 has a case that either returns or throws, so a known layout never gets
    // here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a missing tag still throws.
    // After that the method returns null in every case, because this method builds no binding for
    // any layout from an array of views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // 0 stands for an unknown tag, the same value the layout lookup above uses for a missing key.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_nfc_v_0" gives R.layout.fragment_nfc_v, while a tag with any
    // other suffix or name is absent from the map and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 37, for example 38. Callers therefore
    // get null, not an exception, for an id they did not register.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below. Their order is the order in which
    // they appear in the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // This is the data binding library's own base adapters mapper, listed alongside the module
    // mappers that follow.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new vn.pelrevex.common.DataBinderMapperImpl());
    result.add(new vn.pelrevex.feature.account.DataBinderMapperImpl());
    result.add(new vn.pelrevex.feature.auth.DataBinderMapperImpl());
    result.add(new vn.pelrevex.feature.camera.DataBinderMapperImpl());
    result.add(new vn.pelrevex.feature.device.DataBinderMapperImpl());
    result.add(new vn.pelrevex.feature.map.DataBinderMapperImpl());
    result.add(new vn.pelrevex.feature.notification.DataBinderMapperImpl());
    result.add(new vn.pelrevex.feature.share.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that, under Java's class initialisation rules, the name table is
   * filled only the first time convertBrIdToString reads it, and not when DataBinderMapperImpl
   * itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 38 covers ids 0 through 37. Each entry must keep the same number-to-name
     * pairing as the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cardsIsEmpty");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "config");
      sKeys.put(4, "hasItems");
      sKeys.put(5, "hasLastLogins");
      sKeys.put(6, "hasTextSearch");
      sKeys.put(7, "isBabel");
      sKeys.put(8, "isCanEditPlate");
      sKeys.put(9, "isCanEditSimNo");
      sKeys.put(10, "isCanSendGov");
      sKeys.put(11, "isChecked");
      sKeys.put(12, "isCreate");
      sKeys.put(13, "isDeparture");
      sKeys.put(14, "isDestination");
      sKeys.put(15, "isDisplayDeviceDetail");
      sKeys.put(16, "isDisplayServiceDetail");
      sKeys.put(17, "isEnoughInfo");
      sKeys.put(18, "isHasServicePackage");
      sKeys.put(19, "isHasValue");
      sKeys.put(20, "isLoading");
      sKeys.put(21, "isLockEditEnable");
      sKeys.put(22, "isNewDriver");
      sKeys.put(23, "isOverSpeed");
      sKeys.put(24, "isSearch");
      sKeys.put(25, "isSearching");
      sKeys.put(26, "isSendGovEnable");
      sKeys.put(27, "isShowCard");
      sKeys.put(28, "isShowDevice");
      sKeys.put(29, "isShowExtension");
      sKeys.put(30, "isShowFee");
      sKeys.put(31, "isSingleDevice");
      sKeys.put(32, "isSpeedEditEnable");
      sKeys.put(33, "isStop");
      sKeys.put(34, "longClickListener");
      sKeys.put(35, "setLongClickListener");
      sKeys.put(36, "showLoading");
      sKeys.put(37, "viewModel");
    }
  }

  /**
   * Also kept in a nested class, so it is built on first use by getLayoutId. It is the inverse
   * direction of the check in getDataBinder, mapping the exact tag strings that method accepts
   * back to their R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 14 matches the 14 entries put below, one per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/bottom_sheet_modal_ticket_detail_0", vn.pelrevex.android.R.layout.bottom_sheet_modal_ticket_detail);
      sKeys.put("layout/fragment_distributor_tracking_0", vn.pelrevex.android.R.layout.fragment_distributor_tracking);
      sKeys.put("layout/fragment_driver_list_0", vn.pelrevex.android.R.layout.fragment_driver_list);
      sKeys.put("layout/fragment_favorite_feature_edit_0", vn.pelrevex.android.R.layout.fragment_favorite_feature_edit);
      sKeys.put("layout/fragment_fence_detail_0", vn.pelrevex.android.R.layout.fragment_fence_detail);
      sKeys.put("layout/fragment_fence_list_0", vn.pelrevex.android.R.layout.fragment_fence_list);
      sKeys.put("layout/fragment_home_ultimate_0", vn.pelrevex.android.R.layout.fragment_home_ultimate);
      sKeys.put("layout/fragment_nfc_v_0", vn.pelrevex.android.R.layout.fragment_nfc_v);
      sKeys.put("layout/fragment_tracking_share_0", vn.pelrevex.android.R.layout.fragment_tracking_share);
      sKeys.put("layout/view_adapter_tracking_share_0", vn.pelrevex.android.R.layout.view_adapter_tracking_share);
      sKeys.put("layout/view_item_device_notice_service_0", vn.pelrevex.android.R.layout.view_item_device_notice_service);
      sKeys.put("layout/view_item_favorite_feature_selectable_0", vn.pelrevex.android.R.layout.view_item_favorite_feature_selectable);
      sKeys.put("layout/view_item_fence_list_0", vn.pelrevex.android.R.layout.view_item_fence_list);
      sKeys.put("layout/view_item_vehicle_status_report_0", vn.pelrevex.android.R.layout.view_item_vehicle_status_report);
    }
  }
}
