/*
 * Resolves data binding objects for this package's layouts. getDataBinder turns an R.layout id
 * into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * the one expected "layout/<name>_0" string, and constructs the matching binding class.
 * getLayoutId goes the other way, from such a tag back to the resource id, and convertBrIdToString
 * turns a numeric binding-variable id into its name. Ids and tags this package does not list give
 * null or 0. All lookups read static tables filled during class initialization, so instances hold
 * no state of their own.
 */
package vn.pelrevex.feature.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.pelrevex.feature.account.databinding.BottomSheetModalDocumentDetailBindingImpl;
import vn.pelrevex.feature.account.databinding.BottomSheetModalReminderDetailBindingImpl;
import vn.pelrevex.feature.account.databinding.BottomSheetModalTripListDetailBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentAccountBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentAccountUltimateBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentBusinessDeviceMoveBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentBusinessMenuBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentBusinessUserAddBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentBusinessUserMoveBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentBusinessUserResetPasswordBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentChangeConfigureBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentChangePasswordBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentChangeUsernameBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentContactSupplierBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentDeviceAddBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentDeviceChangeServiceBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentDeviceModifyServiceExpiryBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentDeviceRenewalBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentDocumentDetailBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentDocumentListBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentLandmarkDetailBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentLandmarkListBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentLinkEmailBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentMoveCardBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentMovePointBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentNoticeDetailBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentNoticeListBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentPhotoListBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentReminderListBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentReportFuelChartBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentReportMenuBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentReportSpeedChartBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentReportSummaryByDayBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentReportSummaryByDeviceBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentReportTemperatureChartBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentReportTripDetailBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentReportTripListBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentSettingMenuBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentTicketDetailBindingImpl;
import vn.pelrevex.feature.account.databinding.FragmentTicketListBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewAdapterDocumentListBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewAdapterFuelChangeListBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewAdapterFuelChartListBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewAdapterNoticeListBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewAdapterPhotoGridBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewAdapterPhotoListBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewAdapterPhotoListGroupByHourBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewAdapterReminderListBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewAdapterSpeedChartListBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewAdapterTemperatureChartListBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewAdapterTicketCommentMeBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewAdapterTicketCommentOtherBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewAdapterTicketListBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewAdapterTripDetailListBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewItemLandmarkIconListBindingImpl;
import vn.pelrevex.feature.account.databinding.ViewItemLandmarkListBindingImpl;

/**
 * Answers data binding lookups only for the layouts listed here, and every answer comes from the
 * static tables below. Each layout appears in four places that must agree: a LAYOUT_ constant, a
 * put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Adding or renaming a layout means changing all four, together with its
 * import.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 56 with no gaps and no repeats. Zero is never used because
   * SparseIntArray.get returns 0 for a key it does not hold, so 0 marks a layout id from outside
   * this package. Giving any layout the index 0 would make getDataBinder treat it as unknown and
   * return null.
   */
  private static final int LAYOUT_BOTTOMSHEETMODALDOCUMENTDETAIL = 1;

  private static final int LAYOUT_BOTTOMSHEETMODALREMINDERDETAIL = 2;

  private static final int LAYOUT_BOTTOMSHEETMODALTRIPLISTDETAIL = 3;

  /**
   * Index 4 is the one traced in the getDataBinder comments. R.layout.fragment_account resolves to
   * it, and case 4 expects the tag layout/fragment_account_0.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 4;

  private static final int LAYOUT_FRAGMENTACCOUNTULTIMATE = 5;

  private static final int LAYOUT_FRAGMENTBUSINESSDEVICEMOVE = 6;

  private static final int LAYOUT_FRAGMENTBUSINESSMENU = 7;

  private static final int LAYOUT_FRAGMENTBUSINESSUSERADD = 8;

  private static final int LAYOUT_FRAGMENTBUSINESSUSERMOVE = 9;

  private static final int LAYOUT_FRAGMENTBUSINESSUSERRESETPASSWORD = 10;

  private static final int LAYOUT_FRAGMENTCHANGECONFIGURE = 11;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 12;

  private static final int LAYOUT_FRAGMENTCHANGEUSERNAME = 13;

  private static final int LAYOUT_FRAGMENTCONTACTSUPPLIER = 14;

  private static final int LAYOUT_FRAGMENTDEVICEADD = 15;

  private static final int LAYOUT_FRAGMENTDEVICECHANGESERVICE = 16;

  private static final int LAYOUT_FRAGMENTDEVICEMODIFYSERVICEEXPIRY = 17;

  private static final int LAYOUT_FRAGMENTDEVICERENEWAL = 18;

  private static final int LAYOUT_FRAGMENTDOCUMENTDETAIL = 19;

  private static final int LAYOUT_FRAGMENTDOCUMENTLIST = 20;

  private static final int LAYOUT_FRAGMENTLANDMARKDETAIL = 21;

  private static final int LAYOUT_FRAGMENTLANDMARKLIST = 22;

  private static final int LAYOUT_FRAGMENTLINKEMAIL = 23;

  private static final int LAYOUT_FRAGMENTMOVECARD = 24;

  private static final int LAYOUT_FRAGMENTMOVEPOINT = 25;

  private static final int LAYOUT_FRAGMENTNOTICEDETAIL = 26;

  private static final int LAYOUT_FRAGMENTNOTICELIST = 27;

  private static final int LAYOUT_FRAGMENTPHOTOLIST = 28;

  private static final int LAYOUT_FRAGMENTREMINDERLIST = 29;

  private static final int LAYOUT_FRAGMENTREPORTFUELCHART = 30;

  private static final int LAYOUT_FRAGMENTREPORTMENU = 31;

  private static final int LAYOUT_FRAGMENTREPORTSPEEDCHART = 32;

  private static final int LAYOUT_FRAGMENTREPORTSUMMARYBYDAY = 33;

  private static final int LAYOUT_FRAGMENTREPORTSUMMARYBYDEVICE = 34;

  private static final int LAYOUT_FRAGMENTREPORTTEMPERATURECHART = 35;

  private static final int LAYOUT_FRAGMENTREPORTTRIPDETAIL = 36;

  private static final int LAYOUT_FRAGMENTREPORTTRIPLIST = 37;

  private static final int LAYOUT_FRAGMENTSETTINGMENU = 38;

  private static final int LAYOUT_FRAGMENTTICKETDETAIL = 39;

  private static final int LAYOUT_FRAGMENTTICKETLIST = 40;

  /**
   * From 41 onward the indices belong to the view_adapter_ and view_item_ layouts. The numbering
   * simply follows the alphabetical order of the layout names. Nothing in the lookup depends on
   * that order, only on each value being distinct and positive.
   */
  private static final int LAYOUT_VIEWADAPTERDOCUMENTLIST = 41;

  private static final int LAYOUT_VIEWADAPTERFUELCHANGELIST = 42;

  private static final int LAYOUT_VIEWADAPTERFUELCHARTLIST = 43;

  private static final int LAYOUT_VIEWADAPTERNOTICELIST = 44;

  private static final int LAYOUT_VIEWADAPTERPHOTOGRID = 45;

  private static final int LAYOUT_VIEWADAPTERPHOTOLIST = 46;

  private static final int LAYOUT_VIEWADAPTERPHOTOLISTGROUPBYHOUR = 47;

  private static final int LAYOUT_VIEWADAPTERREMINDERLIST = 48;

  private static final int LAYOUT_VIEWADAPTERSPEEDCHARTLIST = 49;

  private static final int LAYOUT_VIEWADAPTERTEMPERATURECHARTLIST = 50;

  private static final int LAYOUT_VIEWADAPTERTICKETCOMMENTME = 51;

  private static final int LAYOUT_VIEWADAPTERTICKETCOMMENTOTHER = 52;

  private static final int LAYOUT_VIEWADAPTERTICKETLIST = 53;

  private static final int LAYOUT_VIEWADAPTERTRIPDETAILLIST = 54;

  private static final int LAYOUT_VIEWITEMLANDMARKICONLIST = 55;

  /**
   * 56 is the highest index, matching the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys. Those capacities are sizing hints only, so a layout added past 56
   * still fits; the containers just grow.
   */
  private static final int LAYOUT_VIEWITEMLANDMARKLIST = 56;

  /**
   * Maps an R.layout resource id, whose value is assigned by the resource build, to the compact
   * local index above so getDataBinder can switch on small constants. SparseIntArray keeps sorted
   * int keys, finds them by binary search and boxes neither side. It is filled once in the static
   * initializer and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // The static initializer runs when the class is initialized, before any getDataBinder call can
    // read the table, so lookups never see a partly filled array. Each R.layout constant is paired
    // with the LAYOUT_ constant of the same name. A wrong pairing here would send a view to
    // another layout's case, where its tag check would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.bottom_sheet_modal_document_detail, LAYOUT_BOTTOMSHEETMODALDOCUMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.bottom_sheet_modal_reminder_detail, LAYOUT_BOTTOMSHEETMODALREMINDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.bottom_sheet_modal_trip_list_detail, LAYOUT_BOTTOMSHEETMODALTRIPLISTDETAIL);
    // Worked case: inflating fragment_account gives layoutId R.layout.fragment_account. This put
    // makes the lookup yield 4, and getDataBinder then enters case LAYOUT_FRAGMENTACCOUNT.
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_account_ultimate, LAYOUT_FRAGMENTACCOUNTULTIMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_business_device_move, LAYOUT_FRAGMENTBUSINESSDEVICEMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_business_menu, LAYOUT_FRAGMENTBUSINESSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_business_user_add, LAYOUT_FRAGMENTBUSINESSUSERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_business_user_move, LAYOUT_FRAGMENTBUSINESSUSERMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_business_user_reset_password, LAYOUT_FRAGMENTBUSINESSUSERRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_change_configure, LAYOUT_FRAGMENTCHANGECONFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_change_username, LAYOUT_FRAGMENTCHANGEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_contact_supplier, LAYOUT_FRAGMENTCONTACTSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_device_add, LAYOUT_FRAGMENTDEVICEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_device_change_service, LAYOUT_FRAGMENTDEVICECHANGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_device_modify_service_expiry, LAYOUT_FRAGMENTDEVICEMODIFYSERVICEEXPIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_device_renewal, LAYOUT_FRAGMENTDEVICERENEWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_document_detail, LAYOUT_FRAGMENTDOCUMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_document_list, LAYOUT_FRAGMENTDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_landmark_detail, LAYOUT_FRAGMENTLANDMARKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_landmark_list, LAYOUT_FRAGMENTLANDMARKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_link_email, LAYOUT_FRAGMENTLINKEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_move_card, LAYOUT_FRAGMENTMOVECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_move_point, LAYOUT_FRAGMENTMOVEPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_notice_detail, LAYOUT_FRAGMENTNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_notice_list, LAYOUT_FRAGMENTNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_photo_list, LAYOUT_FRAGMENTPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_reminder_list, LAYOUT_FRAGMENTREMINDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_report_fuel_chart, LAYOUT_FRAGMENTREPORTFUELCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_report_menu, LAYOUT_FRAGMENTREPORTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_report_speed_chart, LAYOUT_FRAGMENTREPORTSPEEDCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_report_summary_by_day, LAYOUT_FRAGMENTREPORTSUMMARYBYDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_report_summary_by_device, LAYOUT_FRAGMENTREPORTSUMMARYBYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_report_temperature_chart, LAYOUT_FRAGMENTREPORTTEMPERATURECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_report_trip_detail, LAYOUT_FRAGMENTREPORTTRIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_report_trip_list, LAYOUT_FRAGMENTREPORTTRIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_setting_menu, LAYOUT_FRAGMENTSETTINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_ticket_detail, LAYOUT_FRAGMENTTICKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.fragment_ticket_list, LAYOUT_FRAGMENTTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_adapter_document_list, LAYOUT_VIEWADAPTERDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_adapter_fuel_change_list, LAYOUT_VIEWADAPTERFUELCHANGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_adapter_fuel_chart_list, LAYOUT_VIEWADAPTERFUELCHARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_adapter_notice_list, LAYOUT_VIEWADAPTERNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_adapter_photo_grid, LAYOUT_VIEWADAPTERPHOTOGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_adapter_photo_list, LAYOUT_VIEWADAPTERPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_adapter_photo_list_group_by_hour, LAYOUT_VIEWADAPTERPHOTOLISTGROUPBYHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_adapter_reminder_list, LAYOUT_VIEWADAPTERREMINDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_adapter_speed_chart_list, LAYOUT_VIEWADAPTERSPEEDCHARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_adapter_temperature_chart_list, LAYOUT_VIEWADAPTERTEMPERATURECHARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_adapter_ticket_comment_me, LAYOUT_VIEWADAPTERTICKETCOMMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_adapter_ticket_comment_other, LAYOUT_VIEWADAPTERTICKETCOMMENTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_adapter_ticket_list, LAYOUT_VIEWADAPTERTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_adapter_trip_detail_list, LAYOUT_VIEWADAPTERTRIPDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_item_landmark_icon_list, LAYOUT_VIEWITEMLANDMARKICONLIST);
    // Last of the 56 pairs. Each resource id appears once, so no later put overwrites an earlier
    // one. If two puts shared a key, SparseIntArray would keep only the second value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.account.R.layout.view_item_landmark_list, LAYOUT_VIEWITEMLANDMARKLIST);
  }

  /**
   * Builds the binding for a single inflated root view in three steps: map the resource id to a
   * local index, reject a missing tag, then let that index's case compare the tag with its one
   * expected string and construct the binding from the given component and view. A null return
   * means the id is not one of this package's layouts. A thrown exception means the id is known
   * but the view lacks the tag that layout was built with.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0 from SparseIntArray.get rather than as an exception, which is
    // why the next test compares against 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids this package registered pass this test. Every other id, including 0 or a negative
    // value, skips straight to the final return null without touching the view, so a view from
    // another module's layout is never inspected here.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. The binding class is chosen purely from this
      // value and the layout id, not from the view's class or children.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to any case. It is rejected
      // with a RuntimeException before the switch, rather than falling through to a null that
      // would look like an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact equals against one literal tag, then either a new
      // binding or an IllegalArgumentException that quotes the received tag. No case falls
      // through, because each one returns or throws inside its braces.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETMODALDOCUMENTDETAIL: {
          // equals is called on the literal, so a non-String tag simply compares unequal. An
          // Integer tag set elsewhere, for example, reaches the throw below rather than causing a
          // ClassCastException.
          if ("layout/bottom_sheet_modal_document_detail_0".equals(tag)) {
            return new BottomSheetModalDocumentDetailBindingImpl(component, view);
          }
          // The message names the layout and echoes the tag, so both show up for a view inflated
          // from a different layout but passed with this id. For instance,
          // layout/fragment_account_0 arriving here would be reported against
          // bottom_sheet_modal_document_detail.
          throw new IllegalArgumentException("The tag for bottom_sheet_modal_document_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMODALREMINDERDETAIL: {
          if ("layout/bottom_sheet_modal_reminder_detail_0".equals(tag)) {
            return new BottomSheetModalReminderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_modal_reminder_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMODALTRIPLISTDETAIL: {
          if ("layout/bottom_sheet_modal_trip_list_detail_0".equals(tag)) {
            return new BottomSheetModalTripListDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_modal_trip_list_detail is invalid. Received: " + tag);
        }
        // Worked case continued: index 4 lands here, the tag layout/fragment_account_0 matches,
        // and a FragmentAccountBindingImpl is built around the view. A tag of
        // layout/fragment_account_ultimate_0 with this id would throw instead, because the match
        // is on the whole string, not a prefix.
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTULTIMATE: {
          if ("layout/fragment_account_ultimate_0".equals(tag)) {
            return new FragmentAccountUltimateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_ultimate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSDEVICEMOVE: {
          if ("layout/fragment_business_device_move_0".equals(tag)) {
            return new FragmentBusinessDeviceMoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_device_move is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSMENU: {
          if ("layout/fragment_business_menu_0".equals(tag)) {
            return new FragmentBusinessMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSUSERADD: {
          if ("layout/fragment_business_user_add_0".equals(tag)) {
            return new FragmentBusinessUserAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_user_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSUSERMOVE: {
          if ("layout/fragment_business_user_move_0".equals(tag)) {
            return new FragmentBusinessUserMoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_user_move is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSUSERRESETPASSWORD: {
          if ("layout/fragment_business_user_reset_password_0".equals(tag)) {
            return new FragmentBusinessUserResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_user_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGECONFIGURE: {
          if ("layout/fragment_change_configure_0".equals(tag)) {
            return new FragmentChangeConfigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEUSERNAME: {
          if ("layout/fragment_change_username_0".equals(tag)) {
            return new FragmentChangeUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_username is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTSUPPLIER: {
          if ("layout/fragment_contact_supplier_0".equals(tag)) {
            return new FragmentContactSupplierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_supplier is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEADD: {
          if ("layout/fragment_device_add_0".equals(tag)) {
            return new FragmentDeviceAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICECHANGESERVICE: {
          if ("layout/fragment_device_change_service_0".equals(tag)) {
            return new FragmentDeviceChangeServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_change_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEMODIFYSERVICEEXPIRY: {
          if ("layout/fragment_device_modify_service_expiry_0".equals(tag)) {
            return new FragmentDeviceModifyServiceExpiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_modify_service_expiry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICERENEWAL: {
          if ("layout/fragment_device_renewal_0".equals(tag)) {
            return new FragmentDeviceRenewalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_renewal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTDETAIL: {
          if ("layout/fragment_document_detail_0".equals(tag)) {
            return new FragmentDocumentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTLIST: {
          if ("layout/fragment_document_list_0".equals(tag)) {
            return new FragmentDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDMARKDETAIL: {
          if ("layout/fragment_landmark_detail_0".equals(tag)) {
            return new FragmentLandmarkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landmark_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDMARKLIST: {
          if ("layout/fragment_landmark_list_0".equals(tag)) {
            return new FragmentLandmarkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landmark_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKEMAIL: {
          if ("layout/fragment_link_email_0".equals(tag)) {
            return new FragmentLinkEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVECARD: {
          if ("layout/fragment_move_card_0".equals(tag)) {
            return new FragmentMoveCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_move_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVEPOINT: {
          if ("layout/fragment_move_point_0".equals(tag)) {
            return new FragmentMovePointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_move_point is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICEDETAIL: {
          if ("layout/fragment_notice_detail_0".equals(tag)) {
            return new FragmentNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICELIST: {
          if ("layout/fragment_notice_list_0".equals(tag)) {
            return new FragmentNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOLIST: {
          if ("layout/fragment_photo_list_0".equals(tag)) {
            return new FragmentPhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDERLIST: {
          if ("layout/fragment_reminder_list_0".equals(tag)) {
            return new FragmentReminderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminder_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTFUELCHART: {
          if ("layout/fragment_report_fuel_chart_0".equals(tag)) {
            return new FragmentReportFuelChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_fuel_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTMENU: {
          if ("layout/fragment_report_menu_0".equals(tag)) {
            return new FragmentReportMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSPEEDCHART: {
          if ("layout/fragment_report_speed_chart_0".equals(tag)) {
            return new FragmentReportSpeedChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_speed_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSUMMARYBYDAY: {
          if ("layout/fragment_report_summary_by_day_0".equals(tag)) {
            return new FragmentReportSummaryByDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_summary_by_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSUMMARYBYDEVICE: {
          if ("layout/fragment_report_summary_by_device_0".equals(tag)) {
            return new FragmentReportSummaryByDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_summary_by_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTTEMPERATURECHART: {
          if ("layout/fragment_report_temperature_chart_0".equals(tag)) {
            return new FragmentReportTemperatureChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_temperature_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTTRIPDETAIL: {
          if ("layout/fragment_report_trip_detail_0".equals(tag)) {
            return new FragmentReportTripDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_trip_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTTRIPLIST: {
          if ("layout/fragment_report_trip_list_0".equals(tag)) {
            return new FragmentReportTripListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_trip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGMENU: {
          if ("layout/fragment_setting_menu_0".equals(tag)) {
            return new FragmentSettingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETDETAIL: {
          if ("layout/fragment_ticket_detail_0".equals(tag)) {
            return new FragmentTicketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETLIST: {
          if ("layout/fragment_ticket_list_0".equals(tag)) {
            return new FragmentTicketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_list is invalid. Received: " + tag);
        }
        // Index 41 begins the item-level layouts. Their bindings are built exactly like the
        // fragment ones, from the single root view and the component, with the same exact tag
        // comparison.
        case  LAYOUT_VIEWADAPTERDOCUMENTLIST: {
          if ("layout/view_adapter_document_list_0".equals(tag)) {
            return new ViewAdapterDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERFUELCHANGELIST: {
          if ("layout/view_adapter_fuel_change_list_0".equals(tag)) {
            return new ViewAdapterFuelChangeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_fuel_change_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERFUELCHARTLIST: {
          if ("layout/view_adapter_fuel_chart_list_0".equals(tag)) {
            return new ViewAdapterFuelChartListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_fuel_chart_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERNOTICELIST: {
          if ("layout/view_adapter_notice_list_0".equals(tag)) {
            return new ViewAdapterNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERPHOTOGRID: {
          if ("layout/view_adapter_photo_grid_0".equals(tag)) {
            return new ViewAdapterPhotoGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_photo_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERPHOTOLIST: {
          if ("layout/view_adapter_photo_list_0".equals(tag)) {
            return new ViewAdapterPhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_photo_list is invalid. Received: " + tag);
        }
        // The _0 suffix is part of the compared string.
        // layout/view_adapter_photo_list_group_by_hour_0 is checked here, while
        // layout/view_adapter_photo_list_0 belongs to the previous case, so the longer name is
        // never mistaken for the shorter one.
        case  LAYOUT_VIEWADAPTERPHOTOLISTGROUPBYHOUR: {
          if ("layout/view_adapter_photo_list_group_by_hour_0".equals(tag)) {
            return new ViewAdapterPhotoListGroupByHourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_photo_list_group_by_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERREMINDERLIST: {
          if ("layout/view_adapter_reminder_list_0".equals(tag)) {
            return new ViewAdapterReminderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_reminder_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERSPEEDCHARTLIST: {
          if ("layout/view_adapter_speed_chart_list_0".equals(tag)) {
            return new ViewAdapterSpeedChartListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_speed_chart_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERTEMPERATURECHARTLIST: {
          if ("layout/view_adapter_temperature_chart_list_0".equals(tag)) {
            return new ViewAdapterTemperatureChartListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_temperature_chart_list is invalid. Received: " + tag);
        }
        // view_adapter_ticket_comment_me and view_adapter_ticket_comment_other (next case) are
        // separate layouts with separate binding classes. The caller must pass the id of the
        // layout it actually inflated; swapping the two ids makes the tag check throw instead of
        // binding.
        case  LAYOUT_VIEWADAPTERTICKETCOMMENTME: {
          if ("layout/view_adapter_ticket_comment_me_0".equals(tag)) {
            return new ViewAdapterTicketCommentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_ticket_comment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERTICKETCOMMENTOTHER: {
          if ("layout/view_adapter_ticket_comment_other_0".equals(tag)) {
            return new ViewAdapterTicketCommentOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_ticket_comment_other is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERTICKETLIST: {
          if ("layout/view_adapter_ticket_list_0".equals(tag)) {
            return new ViewAdapterTicketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERTRIPDETAILLIST: {
          if ("layout/view_adapter_trip_detail_list_0".equals(tag)) {
            return new ViewAdapterTripDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_trip_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMLANDMARKICONLIST: {
          if ("layout/view_item_landmark_icon_list_0".equals(tag)) {
            return new ViewItemLandmarkIconListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_landmark_icon_list is invalid. Received: " + tag);
        }
        // Index 56 is the last case, and the switch has no default. A positive index without a
        // case would leave the switch and return null, so every index put into
        // INTERNAL_LAYOUT_ID_LOOKUP needs a case here.
        case  LAYOUT_VIEWITEMLANDMARKLIST: {
          if ("layout/view_item_landmark_list_0".equals(tag)) {
            return new ViewItemLandmarkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_landmark_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, since every listed
    // index returns or throws inside its case.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array before any lookup, and for a known layout id it still requires views[0] to carry a tag.
   * No case here constructs a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking length before indexing keeps views[0] below from throwing
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same id-to-index lookup as the single-view method; an unknown id skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views[1] onward are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both unknown ids and known ids whose first view has a tag end here.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a tag string such as
   * layout/fragment_account_0 into R.layout.fragment_account. Null and unknown tags give 0,
   * matching the 0 that marks a missing entry elsewhere in this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here keeps a null tag from ever reaching the HashMap lookup and makes the null
    // case explicit.
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here first initializes that nested class. Its 56 string
    // entries are therefore built on the first getLayoutId call, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing entry is turned into
    // 0 before the implicit conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 through 20 are known:
   * for example, 20 gives viewModel and 0 gives _all. Any other id, including a negative one,
   * returns null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of three fresh mappers on every call: the base adapters library's, then
   * those of the common and share modules. Nothing is cached, so each call allocates four new
   * objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list keeps the order of these adds: the base adapters mapper first, then common, then
    // share.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new vn.pelrevex.common.DataBinderMapperImpl());
    result.add(new vn.pelrevex.feature.share.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names keyed by numeric id and is read only by convertBrIdToString. As a
   * static nested class, it is initialized on first access, not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Holds 21 entries, ids 0 to 20. Keys are put in ascending order, so each SparseArray.put
     * lands at the end instead of shifting existing entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 is _all, the name data binding reserves for a change to every property. The other
      // names include field-like ones such as viewModel and setter-like ones such as
      // setLongClickListener, and both kinds are returned exactly as written here.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "config");
      sKeys.put(3, "hasItems");
      sKeys.put(4, "hasTextSearch");
      sKeys.put(5, "isChecked");
      sKeys.put(6, "isCreate");
      sKeys.put(7, "isDisplayDeviceDetail");
      sKeys.put(8, "isDisplayServiceDetail");
      sKeys.put(9, "isEnoughInfo");
      sKeys.put(10, "isHasServicePackage");
      sKeys.put(11, "isHasValue");
      sKeys.put(12, "isLoading");
      sKeys.put(13, "isShowCard");
      sKeys.put(14, "isShowDevice");
      sKeys.put(15, "isShowExtension");
      sKeys.put(16, "isShowFee");
      sKeys.put(17, "isSingleDevice");
      sKeys.put(18, "longClickListener");
      sKeys.put(19, "setLongClickListener");
      // viewModel holds the highest id. Any id not put into this table yields null from
      // convertBrIdToString.
      sKeys.put(20, "viewModel");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id for getLayoutId, the inverse of the tag
   * literals in getDataBinder. Every string here must equal the one the matching case compares
   * against, or a tag resolved by getLayoutId would then be rejected by getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap is used because the keys are strings; the capacity of 56 is a hint, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Keys carry the layout/ prefix and the _0 suffix exactly as the tags do. A bare layout name
      // such as fragment_account would not be found and would give 0.
      sKeys.put("layout/bottom_sheet_modal_document_detail_0", vn.pelrevex.feature.account.R.layout.bottom_sheet_modal_document_detail);
      sKeys.put("layout/bottom_sheet_modal_reminder_detail_0", vn.pelrevex.feature.account.R.layout.bottom_sheet_modal_reminder_detail);
      sKeys.put("layout/bottom_sheet_modal_trip_list_detail_0", vn.pelrevex.feature.account.R.layout.bottom_sheet_modal_trip_list_detail);
      sKeys.put("layout/fragment_account_0", vn.pelrevex.feature.account.R.layout.fragment_account);
      sKeys.put("layout/fragment_account_ultimate_0", vn.pelrevex.feature.account.R.layout.fragment_account_ultimate);
      sKeys.put("layout/fragment_business_device_move_0", vn.pelrevex.feature.account.R.layout.fragment_business_device_move);
      sKeys.put("layout/fragment_business_menu_0", vn.pelrevex.feature.account.R.layout.fragment_business_menu);
      sKeys.put("layout/fragment_business_user_add_0", vn.pelrevex.feature.account.R.layout.fragment_business_user_add);
      sKeys.put("layout/fragment_business_user_move_0", vn.pelrevex.feature.account.R.layout.fragment_business_user_move);
      sKeys.put("layout/fragment_business_user_reset_password_0", vn.pelrevex.feature.account.R.layout.fragment_business_user_reset_password);
      sKeys.put("layout/fragment_change_configure_0", vn.pelrevex.feature.account.R.layout.fragment_change_configure);
      sKeys.put("layout/fragment_change_password_0", vn.pelrevex.feature.account.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_change_username_0", vn.pelrevex.feature.account.R.layout.fragment_change_username);
      sKeys.put("layout/fragment_contact_supplier_0", vn.pelrevex.feature.account.R.layout.fragment_contact_supplier);
      sKeys.put("layout/fragment_device_add_0", vn.pelrevex.feature.account.R.layout.fragment_device_add);
      sKeys.put("layout/fragment_device_change_service_0", vn.pelrevex.feature.account.R.layout.fragment_device_change_service);
      sKeys.put("layout/fragment_device_modify_service_expiry_0", vn.pelrevex.feature.account.R.layout.fragment_device_modify_service_expiry);
      sKeys.put("layout/fragment_device_renewal_0", vn.pelrevex.feature.account.R.layout.fragment_device_renewal);
      sKeys.put("layout/fragment_document_detail_0", vn.pelrevex.feature.account.R.layout.fragment_document_detail);
      sKeys.put("layout/fragment_document_list_0", vn.pelrevex.feature.account.R.layout.fragment_document_list);
      sKeys.put("layout/fragment_landmark_detail_0", vn.pelrevex.feature.account.R.layout.fragment_landmark_detail);
      sKeys.put("layout/fragment_landmark_list_0", vn.pelrevex.feature.account.R.layout.fragment_landmark_list);
      sKeys.put("layout/fragment_link_email_0", vn.pelrevex.feature.account.R.layout.fragment_link_email);
      sKeys.put("layout/fragment_move_card_0", vn.pelrevex.feature.account.R.layout.fragment_move_card);
      sKeys.put("layout/fragment_move_point_0", vn.pelrevex.feature.account.R.layout.fragment_move_point);
      sKeys.put("layout/fragment_notice_detail_0", vn.pelrevex.feature.account.R.layout.fragment_notice_detail);
      sKeys.put("layout/fragment_notice_list_0", vn.pelrevex.feature.account.R.layout.fragment_notice_list);
      sKeys.put("layout/fragment_photo_list_0", vn.pelrevex.feature.account.R.layout.fragment_photo_list);
      sKeys.put("layout/fragment_reminder_list_0", vn.pelrevex.feature.account.R.layout.fragment_reminder_list);
      sKeys.put("layout/fragment_report_fuel_chart_0", vn.pelrevex.feature.account.R.layout.fragment_report_fuel_chart);
      sKeys.put("layout/fragment_report_menu_0", vn.pelrevex.feature.account.R.layout.fragment_report_menu);
      sKeys.put("layout/fragment_report_speed_chart_0", vn.pelrevex.feature.account.R.layout.fragment_report_speed_chart);
      sKeys.put("layout/fragment_report_summary_by_day_0", vn.pelrevex.feature.account.R.layout.fragment_report_summary_by_day);
      sKeys.put("layout/fragment_report_summary_by_device_0", vn.pelrevex.feature.account.R.layout.fragment_report_summary_by_device);
      sKeys.put("layout/fragment_report_temperature_chart_0", vn.pelrevex.feature.account.R.layout.fragment_report_temperature_chart);
      sKeys.put("layout/fragment_report_trip_detail_0", vn.pelrevex.feature.account.R.layout.fragment_report_trip_detail);
      sKeys.put("layout/fragment_report_trip_list_0", vn.pelrevex.feature.account.R.layout.fragment_report_trip_list);
      sKeys.put("layout/fragment_setting_menu_0", vn.pelrevex.feature.account.R.layout.fragment_setting_menu);
      sKeys.put("layout/fragment_ticket_detail_0", vn.pelrevex.feature.account.R.layout.fragment_ticket_detail);
      sKeys.put("layout/fragment_ticket_list_0", vn.pelrevex.feature.account.R.layout.fragment_ticket_list);
      sKeys.put("layout/view_adapter_document_list_0", vn.pelrevex.feature.account.R.layout.view_adapter_document_list);
      sKeys.put("layout/view_adapter_fuel_change_list_0", vn.pelrevex.feature.account.R.layout.view_adapter_fuel_change_list);
      sKeys.put("layout/view_adapter_fuel_chart_list_0", vn.pelrevex.feature.account.R.layout.view_adapter_fuel_chart_list);
      sKeys.put("layout/view_adapter_notice_list_0", vn.pelrevex.feature.account.R.layout.view_adapter_notice_list);
      sKeys.put("layout/view_adapter_photo_grid_0", vn.pelrevex.feature.account.R.layout.view_adapter_photo_grid);
      sKeys.put("layout/view_adapter_photo_list_0", vn.pelrevex.feature.account.R.layout.view_adapter_photo_list);
      sKeys.put("layout/view_adapter_photo_list_group_by_hour_0", vn.pelrevex.feature.account.R.layout.view_adapter_photo_list_group_by_hour);
      sKeys.put("layout/view_adapter_reminder_list_0", vn.pelrevex.feature.account.R.layout.view_adapter_reminder_list);
      sKeys.put("layout/view_adapter_speed_chart_list_0", vn.pelrevex.feature.account.R.layout.view_adapter_speed_chart_list);
      sKeys.put("layout/view_adapter_temperature_chart_list_0", vn.pelrevex.feature.account.R.layout.view_adapter_temperature_chart_list);
      sKeys.put("layout/view_adapter_ticket_comment_me_0", vn.pelrevex.feature.account.R.layout.view_adapter_ticket_comment_me);
      sKeys.put("layout/view_adapter_ticket_comment_other_0", vn.pelrevex.feature.account.R.layout.view_adapter_ticket_comment_other);
      sKeys.put("layout/view_adapter_ticket_list_0", vn.pelrevex.feature.account.R.layout.view_adapter_ticket_list);
      sKeys.put("layout/view_adapter_trip_detail_list_0", vn.pelrevex.feature.account.R.layout.view_adapter_trip_detail_list);
      sKeys.put("layout/view_item_landmark_icon_list_0", vn.pelrevex.feature.account.R.layout.view_item_landmark_icon_list);
      // Last of the 56 entries, one for each layout constant in the outer class. Each key is
      // unique, so no put replaces another.
      sKeys.put("layout/view_item_landmark_list_0", vn.pelrevex.feature.account.R.layout.view_item_landmark_list);
    }
  }
}
