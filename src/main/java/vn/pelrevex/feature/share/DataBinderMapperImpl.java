/*
 * Maps this module's layout resource ids to binding classes and back, so that an inflated root
 * view can be paired with the binding built for its layout. A layout id is first turned into a
 * dense internal id from 1 to 65 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then picks one
 * of two helper switches by (internalId - 1) / 50, and the chosen helper checks the root view's
 * tag against the one string that layout expects before it constructs the binding. getLayoutId
 * runs the reverse path from tag string to layout id, and convertBrIdToString turns binding
 * variable ids into names. Every lookup table is static, filled once when its class is
 * initialized, and only read afterwards.
 */
package vn.pelrevex.feature.share;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.pelrevex.feature.share.databinding.BottomSheetModalAppPrivacyBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalDataLogBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalDateRangePickerBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalDeviceIconBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalDeviceMarketPickerBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalDevicePickerMultiBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalDevicePickerSingleBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalDeviceStatusPickerBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalDeviceTypePickerBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalDocumentTypePickerBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalDriverPickerBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalEmailConfirmBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalForgotPasswordBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalFuelChangeBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalGovAlertBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalGovProvinceBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalGovTransportTypeBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalItemMultiPickerBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalItemPickerBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalLicenseRankPickerBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalNoticeDetailBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalNotificationDetailBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalPhotoDetailBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalPhotoPreviewBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalProfileEditBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalProfileUpdateBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalScanImeiBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalSwitchAccountBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalTicketAddBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalTimeZoneBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalTrackingShareDetailBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalUserRoleBindingImpl;
import vn.pelrevex.feature.share.databinding.BottomSheetModalUserTreeBindingImpl;
import vn.pelrevex.feature.share.databinding.FragmentSearchDeviceGlobalBindingImpl;
import vn.pelrevex.feature.share.databinding.FragmentUserTreeBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewAccountBalanceBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewAdapterCommonFilterItemBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewAdapterDeviceIconListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewAdapterDeviceTrackingCameraPhotoBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewAdapterGovProvinceListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewAdapterGovTransportTypeListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewDeviceActionListAdvancedBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewDeviceActionListGalaxyBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewDeviceActionListSmartBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewDeviceIoSignalListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewDeviceListSensorItemBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewDeviceSensorFuelItemBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemDepartmentListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemDeviceMarkerPickerListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemDeviceMultiPickerListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemDevicePickerListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemDeviceStatusPickerListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemDeviceTypePickerBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemDocumentTypePickerListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemGovDeviceBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemPhotoDetailListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemPhotoPreviewListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemReminderTypePickerListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemSearchDeviceBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemSwitchAccountBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemTimeZoneListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemUserRoleListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewItemUserTreeListBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewPhotoDetailPageBindingImpl;
import vn.pelrevex.feature.share.databinding.ViewSearchDeviceGlobalListBindingImpl;

/**
 * Every public method here only reads static tables, so separate instances share the same data and
 * calls do not depend on one another or on their order. Adding a layout needs four matching edits:
 * a new constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper whose bucket the new
 * constant falls into, and a tag entry in InnerLayoutIdLookup. If the case is left out,
 * getDataBinder returns null for that layout. If the tag entry is left out, getLayoutId returns 0
 * for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 65 without gaps, in alphabetical order of layout name. No constant
   * is 0, and that matters because SparseIntArray.get returns 0 for a missing key, so 0 stands for
   * a layout that is not listed here. The numbers also drive the bucket arithmetic in
   * getDataBinder, so renumbering can move a layout from one helper method to the other.
   */
  private static final int LAYOUT_BOTTOMSHEETMODALAPPPRIVACY = 1;

  private static final int LAYOUT_BOTTOMSHEETMODALDATALOG = 2;

  private static final int LAYOUT_BOTTOMSHEETMODALDATERANGEPICKER = 3;

  private static final int LAYOUT_BOTTOMSHEETMODALDEVICEICON = 4;

  private static final int LAYOUT_BOTTOMSHEETMODALDEVICEMARKETPICKER = 5;

  private static final int LAYOUT_BOTTOMSHEETMODALDEVICEPICKERMULTI = 6;

  private static final int LAYOUT_BOTTOMSHEETMODALDEVICEPICKERSINGLE = 7;

  private static final int LAYOUT_BOTTOMSHEETMODALDEVICESTATUSPICKER = 8;

  private static final int LAYOUT_BOTTOMSHEETMODALDEVICETYPEPICKER = 9;

  private static final int LAYOUT_BOTTOMSHEETMODALDOCUMENTTYPEPICKER = 10;

  private static final int LAYOUT_BOTTOMSHEETMODALDRIVERPICKER = 11;

  private static final int LAYOUT_BOTTOMSHEETMODALEMAILCONFIRM = 12;

  private static final int LAYOUT_BOTTOMSHEETMODALFORGOTPASSWORD = 13;

  private static final int LAYOUT_BOTTOMSHEETMODALFUELCHANGE = 14;

  private static final int LAYOUT_BOTTOMSHEETMODALGOVALERT = 15;

  private static final int LAYOUT_BOTTOMSHEETMODALGOVPROVINCE = 16;

  private static final int LAYOUT_BOTTOMSHEETMODALGOVTRANSPORTTYPE = 17;

  private static final int LAYOUT_BOTTOMSHEETMODALITEMMULTIPICKER = 18;

  private static final int LAYOUT_BOTTOMSHEETMODALITEMPICKER = 19;

  private static final int LAYOUT_BOTTOMSHEETMODALLICENSERANKPICKER = 20;

  private static final int LAYOUT_BOTTOMSHEETMODALNOTICEDETAIL = 21;

  private static final int LAYOUT_BOTTOMSHEETMODALNOTIFICATIONDETAIL = 22;

  private static final int LAYOUT_BOTTOMSHEETMODALPHOTODETAIL = 23;

  private static final int LAYOUT_BOTTOMSHEETMODALPHOTOPREVIEW = 24;

  private static final int LAYOUT_BOTTOMSHEETMODALPROFILEEDIT = 25;

  private static final int LAYOUT_BOTTOMSHEETMODALPROFILEUPDATE = 26;

  private static final int LAYOUT_BOTTOMSHEETMODALSCANIMEI = 27;

  private static final int LAYOUT_BOTTOMSHEETMODALSWITCHACCOUNT = 28;

  private static final int LAYOUT_BOTTOMSHEETMODALTICKETADD = 29;

  private static final int LAYOUT_BOTTOMSHEETMODALTIMEZONE = 30;

  private static final int LAYOUT_BOTTOMSHEETMODALTRACKINGSHAREDETAIL = 31;

  private static final int LAYOUT_BOTTOMSHEETMODALUSERROLE = 32;

  private static final int LAYOUT_BOTTOMSHEETMODALUSERTREE = 33;

  /**
   * The two fragment layouts get ids 34 and 35 and are looked up, tag-checked and constructed
   * exactly like the view and bottom sheet layouts; nothing in this mapper treats them
   * differently.
   */
  private static final int LAYOUT_FRAGMENTSEARCHDEVICEGLOBAL = 34;

  private static final int LAYOUT_FRAGMENTUSERTREE = 35;

  private static final int LAYOUT_VIEWACCOUNTBALANCE = 36;

  private static final int LAYOUT_VIEWADAPTERCOMMONFILTERITEM = 37;

  private static final int LAYOUT_VIEWADAPTERDEVICEICONLIST = 38;

  private static final int LAYOUT_VIEWADAPTERDEVICETRACKINGCAMERAPHOTO = 39;

  private static final int LAYOUT_VIEWADAPTERGOVPROVINCELIST = 40;

  private static final int LAYOUT_VIEWADAPTERGOVTRANSPORTTYPELIST = 41;

  private static final int LAYOUT_VIEWDEVICEACTIONLISTADVANCED = 42;

  private static final int LAYOUT_VIEWDEVICEACTIONLISTGALAXY = 43;

  private static final int LAYOUT_VIEWDEVICEACTIONLISTSMART = 44;

  private static final int LAYOUT_VIEWDEVICEIOSIGNALLIST = 45;

  private static final int LAYOUT_VIEWDEVICELISTSENSORITEM = 46;

  private static final int LAYOUT_VIEWDEVICESENSORFUELITEM = 47;

  private static final int LAYOUT_VIEWITEMDEPARTMENTLIST = 48;

  private static final int LAYOUT_VIEWITEMDEVICEMARKERPICKERLIST = 49;

  /**
   * Id 50 is the last one in bucket 0, because (50 - 1) / 50 = 0, so its case lives in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_VIEWITEMDEVICEMULTIPICKERLIST = 50;

  /**
   * Id 51 is the first one in bucket 1, because (51 - 1) / 50 = 1, so this constant and every
   * later one are handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_VIEWITEMDEVICEPICKERLIST = 51;

  private static final int LAYOUT_VIEWITEMDEVICESTATUSPICKERLIST = 52;

  private static final int LAYOUT_VIEWITEMDEVICETYPEPICKER = 53;

  private static final int LAYOUT_VIEWITEMDOCUMENTTYPEPICKERLIST = 54;

  private static final int LAYOUT_VIEWITEMGOVDEVICE = 55;

  private static final int LAYOUT_VIEWITEMPHOTODETAILLIST = 56;

  private static final int LAYOUT_VIEWITEMPHOTOPREVIEWLIST = 57;

  private static final int LAYOUT_VIEWITEMREMINDERTYPEPICKERLIST = 58;

  private static final int LAYOUT_VIEWITEMSEARCHDEVICE = 59;

  private static final int LAYOUT_VIEWITEMSWITCHACCOUNT = 60;

  private static final int LAYOUT_VIEWITEMTIMEZONELIST = 61;

  private static final int LAYOUT_VIEWITEMUSERROLELIST = 62;

  private static final int LAYOUT_VIEWITEMUSERTREELIST = 63;

  private static final int LAYOUT_VIEWPHOTODETAILPAGE = 64;

  /**
   * Highest internal id. (65 - 1) / 50 = 1, so bucket 1 ends here and no current id reaches a
   * bucket of 2 or more, which getDataBinder has no case for.
   */
  private static final int LAYOUT_VIEWSEARCHDEVICEGLOBALLIST = 65;

  /**
   * Translates R.layout ids, which are large resource values, into the dense ids above. The
   * initial capacity of 65 equals the number of entries put in the static block, so the backing
   * arrays never grow. Keys are kept sorted and found by binary search, so the order of the put
   * calls has no effect on lookups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Filled once during class initialization, before any method of the class can run. Each layout
    // is put exactly once. Putting the same R.layout id a second time would replace the earlier
    // value without any error, and the first layout would then resolve to the wrong internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_app_privacy, LAYOUT_BOTTOMSHEETMODALAPPPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_data_log, LAYOUT_BOTTOMSHEETMODALDATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_date_range_picker, LAYOUT_BOTTOMSHEETMODALDATERANGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_device_icon, LAYOUT_BOTTOMSHEETMODALDEVICEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_device_market_picker, LAYOUT_BOTTOMSHEETMODALDEVICEMARKETPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_device_picker_multi, LAYOUT_BOTTOMSHEETMODALDEVICEPICKERMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_device_picker_single, LAYOUT_BOTTOMSHEETMODALDEVICEPICKERSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_device_status_picker, LAYOUT_BOTTOMSHEETMODALDEVICESTATUSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_device_type_picker, LAYOUT_BOTTOMSHEETMODALDEVICETYPEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_document_type_picker, LAYOUT_BOTTOMSHEETMODALDOCUMENTTYPEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_driver_picker, LAYOUT_BOTTOMSHEETMODALDRIVERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_email_confirm, LAYOUT_BOTTOMSHEETMODALEMAILCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_forgot_password, LAYOUT_BOTTOMSHEETMODALFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_fuel_change, LAYOUT_BOTTOMSHEETMODALFUELCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_gov_alert, LAYOUT_BOTTOMSHEETMODALGOVALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_gov_province, LAYOUT_BOTTOMSHEETMODALGOVPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_gov_transport_type, LAYOUT_BOTTOMSHEETMODALGOVTRANSPORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_item_multi_picker, LAYOUT_BOTTOMSHEETMODALITEMMULTIPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_item_picker, LAYOUT_BOTTOMSHEETMODALITEMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_license_rank_picker, LAYOUT_BOTTOMSHEETMODALLICENSERANKPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_notice_detail, LAYOUT_BOTTOMSHEETMODALNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_notification_detail, LAYOUT_BOTTOMSHEETMODALNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_photo_detail, LAYOUT_BOTTOMSHEETMODALPHOTODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_photo_preview, LAYOUT_BOTTOMSHEETMODALPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_profile_edit, LAYOUT_BOTTOMSHEETMODALPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_profile_update, LAYOUT_BOTTOMSHEETMODALPROFILEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_scan_imei, LAYOUT_BOTTOMSHEETMODALSCANIMEI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_switch_account, LAYOUT_BOTTOMSHEETMODALSWITCHACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_ticket_add, LAYOUT_BOTTOMSHEETMODALTICKETADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_time_zone, LAYOUT_BOTTOMSHEETMODALTIMEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_tracking_share_detail, LAYOUT_BOTTOMSHEETMODALTRACKINGSHAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_user_role, LAYOUT_BOTTOMSHEETMODALUSERROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_user_tree, LAYOUT_BOTTOMSHEETMODALUSERTREE);
    // The value for a fragment layout is used only to choose a bucket and a case; the resource
    // itself is never inflated or inspected by this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.fragment_search_device_global, LAYOUT_FRAGMENTSEARCHDEVICEGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.fragment_user_tree, LAYOUT_FRAGMENTUSERTREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_account_balance, LAYOUT_VIEWACCOUNTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_adapter_common_filter_item, LAYOUT_VIEWADAPTERCOMMONFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_adapter_device_icon_list, LAYOUT_VIEWADAPTERDEVICEICONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_adapter_device_tracking_camera_photo, LAYOUT_VIEWADAPTERDEVICETRACKINGCAMERAPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_adapter_gov_province_list, LAYOUT_VIEWADAPTERGOVPROVINCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_adapter_gov_transport_type_list, LAYOUT_VIEWADAPTERGOVTRANSPORTTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_device_action_list_advanced, LAYOUT_VIEWDEVICEACTIONLISTADVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_device_action_list_galaxy, LAYOUT_VIEWDEVICEACTIONLISTGALAXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_device_action_list_smart, LAYOUT_VIEWDEVICEACTIONLISTSMART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_device_io_signal_list, LAYOUT_VIEWDEVICEIOSIGNALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_device_list_sensor_item, LAYOUT_VIEWDEVICELISTSENSORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_device_sensor_fuel_item, LAYOUT_VIEWDEVICESENSORFUELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_department_list, LAYOUT_VIEWITEMDEPARTMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_device_marker_picker_list, LAYOUT_VIEWITEMDEVICEMARKERPICKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_device_multi_picker_list, LAYOUT_VIEWITEMDEVICEMULTIPICKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_device_picker_list, LAYOUT_VIEWITEMDEVICEPICKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_device_status_picker_list, LAYOUT_VIEWITEMDEVICESTATUSPICKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_device_type_picker, LAYOUT_VIEWITEMDEVICETYPEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_document_type_picker_list, LAYOUT_VIEWITEMDOCUMENTTYPEPICKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_gov_device, LAYOUT_VIEWITEMGOVDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_photo_detail_list, LAYOUT_VIEWITEMPHOTODETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_photo_preview_list, LAYOUT_VIEWITEMPHOTOPREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_reminder_type_picker_list, LAYOUT_VIEWITEMREMINDERTYPEPICKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_search_device, LAYOUT_VIEWITEMSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_switch_account, LAYOUT_VIEWITEMSWITCHACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_time_zone_list, LAYOUT_VIEWITEMTIMEZONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_user_role_list, LAYOUT_VIEWITEMUSERROLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_item_user_tree_list, LAYOUT_VIEWITEMUSERTREELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_photo_detail_page, LAYOUT_VIEWPHOTODETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.share.R.layout.view_search_device_global_list, LAYOUT_VIEWSEARCHDEVICEGLOBALLIST);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag string, the
   * layout's name in the form layout/<name>_0, compared with String.equals so that a tag of any
   * other type never matches. A match returns a new binding instance on every call. A mismatch
   * throws IllegalArgumentException naming the layout and the received tag. An id outside 1 to 50
   * matches no case and falls through to null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only the constants 1 through 50 appear as case labels here. getDataBinder routes every id in
    // that range to this method and every id from 51 to 65 to the other helper, so the two
    // switches never overlap.
    switch(internalId) {
      case  LAYOUT_BOTTOMSHEETMODALAPPPRIVACY: {
        // Worked example: for a view inflated from bottom_sheet_modal_app_privacy,
        // INTERNAL_LAYOUT_ID_LOOKUP gives 1, the bucket is (1 - 1) / 50 = 0, and a root tag of
        // exactly layout/bottom_sheet_modal_app_privacy_0 reaches this constructor. The string
        // literal is the receiver of equals, so the comparison works whatever the runtime type of
        // tag is.
        if ("layout/bottom_sheet_modal_app_privacy_0".equals(tag)) {
          return new BottomSheetModalAppPrivacyBindingImpl(component, view);
        }
        // Reached when the root view has a tag but it differs from the expected string, for
        // example when it holds the tag of another layout. The message includes the received tag,
        // so the mismatching layout can be identified. A null tag never gets this far, because
        // getDataBinder rejects it first with a RuntimeException.
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_app_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALDATALOG: {
        if ("layout/bottom_sheet_modal_data_log_0".equals(tag)) {
          return new BottomSheetModalDataLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_data_log is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALDATERANGEPICKER: {
        if ("layout/bottom_sheet_modal_date_range_picker_0".equals(tag)) {
          return new BottomSheetModalDateRangePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_date_range_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALDEVICEICON: {
        if ("layout/bottom_sheet_modal_device_icon_0".equals(tag)) {
          return new BottomSheetModalDeviceIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_device_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALDEVICEMARKETPICKER: {
        if ("layout/bottom_sheet_modal_device_market_picker_0".equals(tag)) {
          return new BottomSheetModalDeviceMarketPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_device_market_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALDEVICEPICKERMULTI: {
        if ("layout/bottom_sheet_modal_device_picker_multi_0".equals(tag)) {
          return new BottomSheetModalDevicePickerMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_device_picker_multi is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALDEVICEPICKERSINGLE: {
        if ("layout/bottom_sheet_modal_device_picker_single_0".equals(tag)) {
          return new BottomSheetModalDevicePickerSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_device_picker_single is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALDEVICESTATUSPICKER: {
        if ("layout/bottom_sheet_modal_device_status_picker_0".equals(tag)) {
          return new BottomSheetModalDeviceStatusPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_device_status_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALDEVICETYPEPICKER: {
        if ("layout/bottom_sheet_modal_device_type_picker_0".equals(tag)) {
          return new BottomSheetModalDeviceTypePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_device_type_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALDOCUMENTTYPEPICKER: {
        if ("layout/bottom_sheet_modal_document_type_picker_0".equals(tag)) {
          return new BottomSheetModalDocumentTypePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_document_type_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALDRIVERPICKER: {
        if ("layout/bottom_sheet_modal_driver_picker_0".equals(tag)) {
          return new BottomSheetModalDriverPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_driver_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALEMAILCONFIRM: {
        if ("layout/bottom_sheet_modal_email_confirm_0".equals(tag)) {
          return new BottomSheetModalEmailConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_email_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALFORGOTPASSWORD: {
        if ("layout/bottom_sheet_modal_forgot_password_0".equals(tag)) {
          return new BottomSheetModalForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALFUELCHANGE: {
        if ("layout/bottom_sheet_modal_fuel_change_0".equals(tag)) {
          return new BottomSheetModalFuelChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_fuel_change is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALGOVALERT: {
        if ("layout/bottom_sheet_modal_gov_alert_0".equals(tag)) {
          return new BottomSheetModalGovAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_gov_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALGOVPROVINCE: {
        if ("layout/bottom_sheet_modal_gov_province_0".equals(tag)) {
          return new BottomSheetModalGovProvinceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_gov_province is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALGOVTRANSPORTTYPE: {
        if ("layout/bottom_sheet_modal_gov_transport_type_0".equals(tag)) {
          return new BottomSheetModalGovTransportTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_gov_transport_type is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALITEMMULTIPICKER: {
        if ("layout/bottom_sheet_modal_item_multi_picker_0".equals(tag)) {
          return new BottomSheetModalItemMultiPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_item_multi_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALITEMPICKER: {
        if ("layout/bottom_sheet_modal_item_picker_0".equals(tag)) {
          return new BottomSheetModalItemPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_item_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALLICENSERANKPICKER: {
        if ("layout/bottom_sheet_modal_license_rank_picker_0".equals(tag)) {
          return new BottomSheetModalLicenseRankPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_license_rank_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALNOTICEDETAIL: {
        if ("layout/bottom_sheet_modal_notice_detail_0".equals(tag)) {
          return new BottomSheetModalNoticeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_notice_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALNOTIFICATIONDETAIL: {
        if ("layout/bottom_sheet_modal_notification_detail_0".equals(tag)) {
          return new BottomSheetModalNotificationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_notification_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALPHOTODETAIL: {
        if ("layout/bottom_sheet_modal_photo_detail_0".equals(tag)) {
          return new BottomSheetModalPhotoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_photo_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALPHOTOPREVIEW: {
        if ("layout/bottom_sheet_modal_photo_preview_0".equals(tag)) {
          return new BottomSheetModalPhotoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_photo_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALPROFILEEDIT: {
        if ("layout/bottom_sheet_modal_profile_edit_0".equals(tag)) {
          return new BottomSheetModalProfileEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_profile_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALPROFILEUPDATE: {
        if ("layout/bottom_sheet_modal_profile_update_0".equals(tag)) {
          return new BottomSheetModalProfileUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_profile_update is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALSCANIMEI: {
        if ("layout/bottom_sheet_modal_scan_imei_0".equals(tag)) {
          return new BottomSheetModalScanImeiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_scan_imei is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALSWITCHACCOUNT: {
        if ("layout/bottom_sheet_modal_switch_account_0".equals(tag)) {
          return new BottomSheetModalSwitchAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_switch_account is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALTICKETADD: {
        if ("layout/bottom_sheet_modal_ticket_add_0".equals(tag)) {
          return new BottomSheetModalTicketAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_ticket_add is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALTIMEZONE: {
        if ("layout/bottom_sheet_modal_time_zone_0".equals(tag)) {
          return new BottomSheetModalTimeZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_time_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALTRACKINGSHAREDETAIL: {
        if ("layout/bottom_sheet_modal_tracking_share_detail_0".equals(tag)) {
          return new BottomSheetModalTrackingShareDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_tracking_share_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALUSERROLE: {
        if ("layout/bottom_sheet_modal_user_role_0".equals(tag)) {
          return new BottomSheetModalUserRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_user_role is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMODALUSERTREE: {
        if ("layout/bottom_sheet_modal_user_tree_0".equals(tag)) {
          return new BottomSheetModalUserTreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_modal_user_tree is invalid. Received: " + tag);
      }
      // Fragment layout with internal id 34. It follows the same tag check as the bottom sheets
      // above: only layout/fragment_search_device_global_0 produces a binding, and any other
      // non-null tag throws.
      case  LAYOUT_FRAGMENTSEARCHDEVICEGLOBAL: {
        if ("layout/fragment_search_device_global_0".equals(tag)) {
          return new FragmentSearchDeviceGlobalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_device_global is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERTREE: {
        if ("layout/fragment_user_tree_0".equals(tag)) {
          return new FragmentUserTreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_tree is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWACCOUNTBALANCE: {
        if ("layout/view_account_balance_0".equals(tag)) {
          return new ViewAccountBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_account_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADAPTERCOMMONFILTERITEM: {
        if ("layout/view_adapter_common_filter_item_0".equals(tag)) {
          return new ViewAdapterCommonFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_adapter_common_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADAPTERDEVICEICONLIST: {
        if ("layout/view_adapter_device_icon_list_0".equals(tag)) {
          return new ViewAdapterDeviceIconListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_adapter_device_icon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADAPTERDEVICETRACKINGCAMERAPHOTO: {
        if ("layout/view_adapter_device_tracking_camera_photo_0".equals(tag)) {
          return new ViewAdapterDeviceTrackingCameraPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_adapter_device_tracking_camera_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADAPTERGOVPROVINCELIST: {
        if ("layout/view_adapter_gov_province_list_0".equals(tag)) {
          return new ViewAdapterGovProvinceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_adapter_gov_province_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADAPTERGOVTRANSPORTTYPELIST: {
        if ("layout/view_adapter_gov_transport_type_list_0".equals(tag)) {
          return new ViewAdapterGovTransportTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_adapter_gov_transport_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICEACTIONLISTADVANCED: {
        if ("layout/view_device_action_list_advanced_0".equals(tag)) {
          return new ViewDeviceActionListAdvancedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_action_list_advanced is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICEACTIONLISTGALAXY: {
        if ("layout/view_device_action_list_galaxy_0".equals(tag)) {
          return new ViewDeviceActionListGalaxyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_action_list_galaxy is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICEACTIONLISTSMART: {
        if ("layout/view_device_action_list_smart_0".equals(tag)) {
          return new ViewDeviceActionListSmartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_action_list_smart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICEIOSIGNALLIST: {
        if ("layout/view_device_io_signal_list_0".equals(tag)) {
          return new ViewDeviceIoSignalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_io_signal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICELISTSENSORITEM: {
        if ("layout/view_device_list_sensor_item_0".equals(tag)) {
          return new ViewDeviceListSensorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_list_sensor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICESENSORFUELITEM: {
        if ("layout/view_device_sensor_fuel_item_0".equals(tag)) {
          return new ViewDeviceSensorFuelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_sensor_fuel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMDEPARTMENTLIST: {
        if ("layout/view_item_department_list_0".equals(tag)) {
          return new ViewItemDepartmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_department_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMDEVICEMARKERPICKERLIST: {
        if ("layout/view_item_device_marker_picker_list_0".equals(tag)) {
          return new ViewItemDeviceMarkerPickerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_device_marker_picker_list is invalid. Received: " + tag);
      }
      // Internal id 50, the upper end of this helper's range. The next constant, 51, has its case
      // in internalGetViewDataBinding1, so a layout inserted before this one alphabetically would
      // push this layout into the other method.
      case  LAYOUT_VIEWITEMDEVICEMULTIPICKERLIST: {
        if ("layout/view_item_device_multi_picker_list_0".equals(tag)) {
          return new ViewItemDeviceMultiPickerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_device_multi_picker_list is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, meaning it lies outside 1 to 50. getDataBinder
    // never sends such an id here, but the return gives the method a result for every input.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, but for internal ids 51 to 65. An exact tag match
   * builds a new binding, any other non-null tag throws IllegalArgumentException, and an id
   * outside this range matches no case and returns null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked example: view_item_device_picker_list has internal id 51, so getDataBinder computes
      // (51 - 1) / 50 = 1 and calls this method. Here the tag
      // layout/view_item_device_picker_list_0 selects this case, and any other tag value throws.
      case  LAYOUT_VIEWITEMDEVICEPICKERLIST: {
        if ("layout/view_item_device_picker_list_0".equals(tag)) {
          return new ViewItemDevicePickerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_device_picker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMDEVICESTATUSPICKERLIST: {
        if ("layout/view_item_device_status_picker_list_0".equals(tag)) {
          return new ViewItemDeviceStatusPickerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_device_status_picker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMDEVICETYPEPICKER: {
        if ("layout/view_item_device_type_picker_0".equals(tag)) {
          return new ViewItemDeviceTypePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_device_type_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMDOCUMENTTYPEPICKERLIST: {
        if ("layout/view_item_document_type_picker_list_0".equals(tag)) {
          return new ViewItemDocumentTypePickerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_document_type_picker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMGOVDEVICE: {
        if ("layout/view_item_gov_device_0".equals(tag)) {
          return new ViewItemGovDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_gov_device is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMPHOTODETAILLIST: {
        if ("layout/view_item_photo_detail_list_0".equals(tag)) {
          return new ViewItemPhotoDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_photo_detail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMPHOTOPREVIEWLIST: {
        if ("layout/view_item_photo_preview_list_0".equals(tag)) {
          return new ViewItemPhotoPreviewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_photo_preview_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMREMINDERTYPEPICKERLIST: {
        if ("layout/view_item_reminder_type_picker_list_0".equals(tag)) {
          return new ViewItemReminderTypePickerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_reminder_type_picker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMSEARCHDEVICE: {
        if ("layout/view_item_search_device_0".equals(tag)) {
          return new ViewItemSearchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_search_device is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMSWITCHACCOUNT: {
        if ("layout/view_item_switch_account_0".equals(tag)) {
          return new ViewItemSwitchAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_switch_account is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMTIMEZONELIST: {
        if ("layout/view_item_time_zone_list_0".equals(tag)) {
          return new ViewItemTimeZoneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_time_zone_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMUSERROLELIST: {
        if ("layout/view_item_user_role_list_0".equals(tag)) {
          return new ViewItemUserRoleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_user_role_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMUSERTREELIST: {
        if ("layout/view_item_user_tree_list_0".equals(tag)) {
          return new ViewItemUserTreeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_user_tree_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPHOTODETAILPAGE: {
        if ("layout/view_photo_detail_page_0".equals(tag)) {
          return new ViewPhotoDetailPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_photo_detail_page is invalid. Received: " + tag);
      }
      // Internal id 65 is the last case. A new layout numbered from 66 to 100 would also belong in
      // this method, because (66 - 1) / 50 and (100 - 1) / 50 both give 1, while id 101 would give
      // bucket 2, which getDataBinder does not handle.
      case  LAYOUT_VIEWSEARCHDEVICEGLOBALLIST: {
        if ("layout/view_search_device_global_list_0".equals(tag)) {
          return new ViewSearchDeviceGlobalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_device_global_list is invalid. Received: " + tag);
      }
    }
    // Falls through for ids outside 51 to 65, which getDataBinder does not pass in.
    return null;
  }

  /**
   * Entry point for a single root view. It returns null when layoutId is not one of this module's
   * layouts, so null alone tells the caller that the layout is not handled here. For a listed
   * layout there are three outcomes: a matching tag gives a new binding, a null tag throws
   * RuntimeException, and any other tag throws IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to an internal id. SparseIntArray.get returns 0 when the key is
    // missing, so a layout from another module, or an id that is not a layout at all, gives 0
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive internal id counts as a hit. An unlisted layout skips the tag check
    // entirely, so an untagged view from another module reaches the final return null instead of
    // an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the helper, which compares it against the expected
      // string. A null view fails here with NullPointerException, but only for a listed layout,
      // because the lookup above runs first and does not touch the view.
      final Object tag = view.getTag();
      // A listed layout whose root view has no tag cannot be matched against its expected string,
      // so this throws RuntimeException instead of returning null. Unlike the helpers' messages,
      // this one does not name the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the internal ids into groups of 50 so that each helper switch holds at most 50
      // cases: ids 1 to 50 give (id - 1) / 50 = 0, and ids 51 to 65 give 1. Subtracting 1 first
      // keeps id 50 in group 0. Without it, 50 / 50 = 1 would send id 50 to the second helper,
      // where no case matches and null would be returned.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          // Bucket 0 covers internal ids 1 through 50, from bottom_sheet_modal_app_privacy to
          // view_item_device_multi_picker_list.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Bucket 1 covers internal ids 51 through 65, from view_item_device_picker_list to
          // view_search_device_global_list.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unlisted layout, or for a listed one whose bucket has no case here; with
    // internal ids topping out at 65, the second situation does not occur.
    return null;
  }

  /**
   * Overload that takes an array of root views instead of one view. It uses the same id
   * translation and tag check as the single-view overload, but reads the tag from the first
   * element only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before the layout lookup, so the views[0] access
    // below is always within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 for any layout this module does not list,
    // and 1 to 65 otherwise.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other elements of the array are not inspected.
      // A null first element fails here with NullPointerException, but only for a listed layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For a listed layout with a non-null tag, control leaves the
      // switch without a result, and the tag check above is the only thing that can stop the
      // method before the final return.
      switch((localizedLayoutId-1)/50) {
      }
    }
    // Every path through this overload that does not throw returns null: a null or empty array at
    // the first check, an unlisted layout, or a listed layout with a tagged first view.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. It returns 0 for a null tag
   * and for any tag not listed in InnerLayoutIdLookup, which matches the 0 that
   * INTERNAL_LAYOUT_ID_LOOKUP gives for unlisted layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here, before InnerLayoutIdLookup.sKeys is referenced, also means that a null tag
    // does not trigger initialization of that holder class and its 65-entry map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes the holder class, which runs its
    // static block and fills the map; later calls only read it. Matching is exact:
    // layout/view_item_gov_device_0 finds an entry, while the same string without its _0 ending
    // does not.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag yields null from the map and is reported as 0. The ternary checks for null
    // first because unboxing a null Integer to int would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name by reading InnerBrLookup. Ids 0 to 11 return a name,
   * and any other id, negative ones included, returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup and fills its table. SparseArray.get returns
    // null for a missing key, and that null is passed back unchanged rather than replaced with a
    // default name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers that this module's bindings depend on, in the order they are added: the base
   * adapters mapper first, then the mapper in vn.pelrevex.common. A new instance of each is created
   * on every call. The capacity of 2 matches the number of entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new vn.pelrevex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table. Because it is a separate static nested class, its
   * table is built on the first access to sKeys, not when DataBinderMapperImpl itself is
   * initialized, so code that never converts an id never fills it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 equals the number of entries, ids 0 through 11, so the backing arrays never
     * grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 maps to _all, and the remaining names follow in alphabetical order with consecutive
      // ids 1 to 11, so there are no gaps in the table. For example, convertBrIdToString(5)
      // returns isChecked.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "config");
      sKeys.put(3, "hasItems");
      sKeys.put(4, "hasTextSearch");
      sKeys.put(5, "isChecked");
      sKeys.put(6, "isCreate");
      sKeys.put(7, "isHasValue");
      sKeys.put(8, "isLoading");
      sKeys.put(9, "isSingleDevice");
      sKeys.put(10, "longClickListener");
      // viewModel has the highest id, 11, so an id of 12 or more returns null from
      // convertBrIdToString.
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Like InnerBrLookup, it is initialized
   * on the first access to sKeys, so the 65 entries are built only once a non-null tag is looked
   * up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 65 up to 128 buckets, with a resize threshold of 96 at
     * the default load factor of 0.75, so putting the 65 entries below never triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Each key is the same tag string that the matching case in the internalGetViewDataBinding
      // helpers accepts. A tag accepted there therefore maps back here to the same R.layout id, so
      // the two places must be edited together when a layout is renamed.
      sKeys.put("layout/bottom_sheet_modal_app_privacy_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_app_privacy);
      sKeys.put("layout/bottom_sheet_modal_data_log_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_data_log);
      sKeys.put("layout/bottom_sheet_modal_date_range_picker_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_date_range_picker);
      sKeys.put("layout/bottom_sheet_modal_device_icon_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_device_icon);
      sKeys.put("layout/bottom_sheet_modal_device_market_picker_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_device_market_picker);
      sKeys.put("layout/bottom_sheet_modal_device_picker_multi_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_device_picker_multi);
      sKeys.put("layout/bottom_sheet_modal_device_picker_single_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_device_picker_single);
      sKeys.put("layout/bottom_sheet_modal_device_status_picker_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_device_status_picker);
      sKeys.put("layout/bottom_sheet_modal_device_type_picker_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_device_type_picker);
      sKeys.put("layout/bottom_sheet_modal_document_type_picker_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_document_type_picker);
      sKeys.put("layout/bottom_sheet_modal_driver_picker_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_driver_picker);
      sKeys.put("layout/bottom_sheet_modal_email_confirm_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_email_confirm);
      sKeys.put("layout/bottom_sheet_modal_forgot_password_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_forgot_password);
      sKeys.put("layout/bottom_sheet_modal_fuel_change_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_fuel_change);
      sKeys.put("layout/bottom_sheet_modal_gov_alert_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_gov_alert);
      sKeys.put("layout/bottom_sheet_modal_gov_province_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_gov_province);
      sKeys.put("layout/bottom_sheet_modal_gov_transport_type_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_gov_transport_type);
      sKeys.put("layout/bottom_sheet_modal_item_multi_picker_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_item_multi_picker);
      sKeys.put("layout/bottom_sheet_modal_item_picker_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_item_picker);
      sKeys.put("layout/bottom_sheet_modal_license_rank_picker_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_license_rank_picker);
      sKeys.put("layout/bottom_sheet_modal_notice_detail_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_notice_detail);
      sKeys.put("layout/bottom_sheet_modal_notification_detail_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_notification_detail);
      sKeys.put("layout/bottom_sheet_modal_photo_detail_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_photo_detail);
      sKeys.put("layout/bottom_sheet_modal_photo_preview_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_photo_preview);
      sKeys.put("layout/bottom_sheet_modal_profile_edit_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_profile_edit);
      sKeys.put("layout/bottom_sheet_modal_profile_update_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_profile_update);
      sKeys.put("layout/bottom_sheet_modal_scan_imei_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_scan_imei);
      sKeys.put("layout/bottom_sheet_modal_switch_account_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_switch_account);
      sKeys.put("layout/bottom_sheet_modal_ticket_add_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_ticket_add);
      sKeys.put("layout/bottom_sheet_modal_time_zone_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_time_zone);
      sKeys.put("layout/bottom_sheet_modal_tracking_share_detail_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_tracking_share_detail);
      sKeys.put("layout/bottom_sheet_modal_user_role_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_user_role);
      sKeys.put("layout/bottom_sheet_modal_user_tree_0", vn.pelrevex.feature.share.R.layout.bottom_sheet_modal_user_tree);
      // Fragment layouts are keyed by the same layout/<name>_0 form as every other entry, so
      // getLayoutId treats them exactly like view layouts.
      sKeys.put("layout/fragment_search_device_global_0", vn.pelrevex.feature.share.R.layout.fragment_search_device_global);
      sKeys.put("layout/fragment_user_tree_0", vn.pelrevex.feature.share.R.layout.fragment_user_tree);
      sKeys.put("layout/view_account_balance_0", vn.pelrevex.feature.share.R.layout.view_account_balance);
      sKeys.put("layout/view_adapter_common_filter_item_0", vn.pelrevex.feature.share.R.layout.view_adapter_common_filter_item);
      sKeys.put("layout/view_adapter_device_icon_list_0", vn.pelrevex.feature.share.R.layout.view_adapter_device_icon_list);
      sKeys.put("layout/view_adapter_device_tracking_camera_photo_0", vn.pelrevex.feature.share.R.layout.view_adapter_device_tracking_camera_photo);
      sKeys.put("layout/view_adapter_gov_province_list_0", vn.pelrevex.feature.share.R.layout.view_adapter_gov_province_list);
      sKeys.put("layout/view_adapter_gov_transport_type_list_0", vn.pelrevex.feature.share.R.layout.view_adapter_gov_transport_type_list);
      sKeys.put("layout/view_device_action_list_advanced_0", vn.pelrevex.feature.share.R.layout.view_device_action_list_advanced);
      sKeys.put("layout/view_device_action_list_galaxy_0", vn.pelrevex.feature.share.R.layout.view_device_action_list_galaxy);
      sKeys.put("layout/view_device_action_list_smart_0", vn.pelrevex.feature.share.R.layout.view_device_action_list_smart);
      sKeys.put("layout/view_device_io_signal_list_0", vn.pelrevex.feature.share.R.layout.view_device_io_signal_list);
      sKeys.put("layout/view_device_list_sensor_item_0", vn.pelrevex.feature.share.R.layout.view_device_list_sensor_item);
      sKeys.put("layout/view_device_sensor_fuel_item_0", vn.pelrevex.feature.share.R.layout.view_device_sensor_fuel_item);
      sKeys.put("layout/view_item_department_list_0", vn.pelrevex.feature.share.R.layout.view_item_department_list);
      sKeys.put("layout/view_item_device_marker_picker_list_0", vn.pelrevex.feature.share.R.layout.view_item_device_marker_picker_list);
      sKeys.put("layout/view_item_device_multi_picker_list_0", vn.pelrevex.feature.share.R.layout.view_item_device_multi_picker_list);
      sKeys.put("layout/view_item_device_picker_list_0", vn.pelrevex.feature.share.R.layout.view_item_device_picker_list);
      sKeys.put("layout/view_item_device_status_picker_list_0", vn.pelrevex.feature.share.R.layout.view_item_device_status_picker_list);
      sKeys.put("layout/view_item_device_type_picker_0", vn.pelrevex.feature.share.R.layout.view_item_device_type_picker);
      sKeys.put("layout/view_item_document_type_picker_list_0", vn.pelrevex.feature.share.R.layout.view_item_document_type_picker_list);
      sKeys.put("layout/view_item_gov_device_0", vn.pelrevex.feature.share.R.layout.view_item_gov_device);
      sKeys.put("layout/view_item_photo_detail_list_0", vn.pelrevex.feature.share.R.layout.view_item_photo_detail_list);
      sKeys.put("layout/view_item_photo_preview_list_0", vn.pelrevex.feature.share.R.layout.view_item_photo_preview_list);
      sKeys.put("layout/view_item_reminder_type_picker_list_0", vn.pelrevex.feature.share.R.layout.view_item_reminder_type_picker_list);
      sKeys.put("layout/view_item_search_device_0", vn.pelrevex.feature.share.R.layout.view_item_search_device);
      sKeys.put("layout/view_item_switch_account_0", vn.pelrevex.feature.share.R.layout.view_item_switch_account);
      sKeys.put("layout/view_item_time_zone_list_0", vn.pelrevex.feature.share.R.layout.view_item_time_zone_list);
      sKeys.put("layout/view_item_user_role_list_0", vn.pelrevex.feature.share.R.layout.view_item_user_role_list);
      sKeys.put("layout/view_item_user_tree_list_0", vn.pelrevex.feature.share.R.layout.view_item_user_tree_list);
      sKeys.put("layout/view_photo_detail_page_0", vn.pelrevex.feature.share.R.layout.view_photo_detail_page);
      // Last of the 65 entries, matching the 65 keys of INTERNAL_LAYOUT_ID_LOOKUP one for one. A
      // layout listed there but not here would still bind through getDataBinder, yet getLayoutId
      // would return 0 for its tag.
      sKeys.put("layout/view_search_device_global_list_0", vn.pelrevex.feature.share.R.layout.view_search_device_global_list);
    }
  }
}
