/*
 * Turns a layout resource id and its inflated root view into the generated binding object for one
 * of this module's 13 layouts, and answers the reverse lookups the binding library asks for.
 * getDataBinder maps the R.layout id to a private index through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag string, then constructs the binding for that index. getLayoutId goes the
 * other way, from tag string to R.layout id, and convertBrIdToString maps a numeric id to a
 * property name. Each table is static, filled once in a static initializer and only read
 * afterwards, and collectDependencies returns the mappers of four other libraries and modules.
 */
package vn.pelrevex.feature.notification;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.pelrevex.feature.notification.databinding.BottomSheetModalEventOptionBindingImpl;
import vn.pelrevex.feature.notification.databinding.BottomSheetModalWeekDayBindingImpl;
import vn.pelrevex.feature.notification.databinding.FragmentEventListNotificationBindingImpl;
import vn.pelrevex.feature.notification.databinding.FragmentEventListTransactionBindingImpl;
import vn.pelrevex.feature.notification.databinding.FragmentNotificationBindingImpl;
import vn.pelrevex.feature.notification.databinding.FragmentNotificationDetailBindingImpl;
import vn.pelrevex.feature.notification.databinding.FragmentNotificationSettingBindingImpl;
import vn.pelrevex.feature.notification.databinding.ViewItemAdapterDayTitleListBindingImpl;
import vn.pelrevex.feature.notification.databinding.ViewItemAdapterDayTitleNotificationBindingImpl;
import vn.pelrevex.feature.notification.databinding.ViewItemAdapterDeviceNotificationBindingImpl;
import vn.pelrevex.feature.notification.databinding.ViewItemAdapterTransactionNotificationBindingImpl;
import vn.pelrevex.feature.notification.databinding.ViewItemNotificationEventListBindingImpl;
import vn.pelrevex.feature.notification.databinding.ViewItemWeekDayListBindingImpl;

/**
 * Each override answers an id it does not know with null or 0 instead of throwing, so an id
 * belonging to another module passes through quietly.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as "not one of this module's layouts".
   */
  private static final int LAYOUT_BOTTOMSHEETMODALEVENTOPTION = 1;

  private static final int LAYOUT_BOTTOMSHEETMODALWEEKDAY = 2;

  private static final int LAYOUT_FRAGMENTEVENTLISTNOTIFICATION = 3;

  private static final int LAYOUT_FRAGMENTEVENTLISTTRANSACTION = 4;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 5;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 6;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTING = 7;

  private static final int LAYOUT_VIEWITEMADAPTERDAYTITLELIST = 8;

  private static final int LAYOUT_VIEWITEMADAPTERDAYTITLENOTIFICATION = 9;

  private static final int LAYOUT_VIEWITEMADAPTERDEVICENOTIFICATION = 10;

  private static final int LAYOUT_VIEWITEMADAPTERTRANSACTIONNOTIFICATION = 11;

  private static final int LAYOUT_VIEWITEMNOTIFICATIONEVENTLIST = 12;

  private static final int LAYOUT_VIEWITEMWEEKDAYLIST = 13;

  /**
   * Keyed by R.layout resource id, valued by the private index; the initial capacity of 13 matches
   * the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Runs once when the class loads. A layout listed here also needs a LAYOUT_ constant, a case
    // in getDataBinder and a tag string in InnerLayoutIdLookup, or lookups in one direction would
    // miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.notification.R.layout.bottom_sheet_modal_event_option, LAYOUT_BOTTOMSHEETMODALEVENTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.notification.R.layout.bottom_sheet_modal_week_day, LAYOUT_BOTTOMSHEETMODALWEEKDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.notification.R.layout.fragment_event_list_notification, LAYOUT_FRAGMENTEVENTLISTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.notification.R.layout.fragment_event_list_transaction, LAYOUT_FRAGMENTEVENTLISTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.notification.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.notification.R.layout.fragment_notification_detail, LAYOUT_FRAGMENTNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.notification.R.layout.fragment_notification_setting, LAYOUT_FRAGMENTNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.notification.R.layout.view_item_adapter_day_title_list, LAYOUT_VIEWITEMADAPTERDAYTITLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.notification.R.layout.view_item_adapter_day_title_notification, LAYOUT_VIEWITEMADAPTERDAYTITLENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.notification.R.layout.view_item_adapter_device_notification, LAYOUT_VIEWITEMADAPTERDEVICENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.notification.R.layout.view_item_adapter_transaction_notification, LAYOUT_VIEWITEMADAPTERTRANSACTIONNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.notification.R.layout.view_item_notification_event_list, LAYOUT_VIEWITEMNOTIFICATIONEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.notification.R.layout.view_item_week_day_list, LAYOUT_VIEWITEMWEEKDAYLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this module gets 0, skips the whole check and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal "layout/<layout name>_0"; for fragment_notification that is
      // "layout/fragment_notification_0". A null tag throws RuntimeException before any case is
      // tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case compares with equals on the constant string, so a wrong string or a tag of
        // another type throws IllegalArgumentException naming the layout and the tag received.
        case  LAYOUT_BOTTOMSHEETMODALEVENTOPTION: {
          if ("layout/bottom_sheet_modal_event_option_0".equals(tag)) {
            return new BottomSheetModalEventOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_modal_event_option is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMODALWEEKDAY: {
          if ("layout/bottom_sheet_modal_week_day_0".equals(tag)) {
            return new BottomSheetModalWeekDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_modal_week_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTLISTNOTIFICATION: {
          if ("layout/fragment_event_list_notification_0".equals(tag)) {
            return new FragmentEventListNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_list_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTLISTTRANSACTION: {
          if ("layout/fragment_event_list_transaction_0".equals(tag)) {
            return new FragmentEventListTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_list_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONDETAIL: {
          if ("layout/fragment_notification_detail_0".equals(tag)) {
            return new FragmentNotificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTING: {
          if ("layout/fragment_notification_setting_0".equals(tag)) {
            return new FragmentNotificationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMADAPTERDAYTITLELIST: {
          if ("layout/view_item_adapter_day_title_list_0".equals(tag)) {
            return new ViewItemAdapterDayTitleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_adapter_day_title_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMADAPTERDAYTITLENOTIFICATION: {
          if ("layout/view_item_adapter_day_title_notification_0".equals(tag)) {
            return new ViewItemAdapterDayTitleNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_adapter_day_title_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMADAPTERDEVICENOTIFICATION: {
          if ("layout/view_item_adapter_device_notification_0".equals(tag)) {
            return new ViewItemAdapterDeviceNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_adapter_device_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMADAPTERTRANSACTIONNOTIFICATION: {
          if ("layout/view_item_adapter_transaction_notification_0".equals(tag)) {
            return new ViewItemAdapterTransactionNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_adapter_transaction_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMNOTIFICATIONEVENTLIST: {
          if ("layout/view_item_notification_event_list_0".equals(tag)) {
            return new ViewItemNotificationEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_notification_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMWEEKDAYLIST: {
          if ("layout/view_item_week_day_list_0".equals(tag)) {
            return new ViewItemWeekDayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_week_day_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids: a positive index is always one of 1 to 13, and each of
    // those cases either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root overload returns null for a null or empty array before doing any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout; a null tag throws, and
      // every other path ends in null because no case builds a binding from several roots.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, since HashMap would accept null as a key and simply find
    // nothing.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/view_item_week_day_list_0" yields R.layout.view_item_week_day_list; any
    // string not among the 13 keys gives null from the map and becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 22 yields null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call with fresh mapper instances; capacity 4 matches the four
    // adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new vn.pelrevex.common.DataBinderMapperImpl());
    result.add(new vn.pelrevex.feature.device.DataBinderMapperImpl());
    result.add(new vn.pelrevex.feature.share.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, its table is built only when convertBrIdToString first reads sKeys, since
   * Java initializes a class on first use of its static field. It holds 23 entries, ids 0 to 22,
   * matching the capacity.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "config");
      sKeys.put(3, "hasItems");
      sKeys.put(4, "hasTextSearch");
      sKeys.put(5, "isCanEditPlate");
      sKeys.put(6, "isCanEditSimNo");
      sKeys.put(7, "isCanSendGov");
      sKeys.put(8, "isChecked");
      sKeys.put(9, "isCreate");
      sKeys.put(10, "isDeparture");
      sKeys.put(11, "isDestination");
      sKeys.put(12, "isHasValue");
      sKeys.put(13, "isLoading");
      sKeys.put(14, "isLockEditEnable");
      sKeys.put(15, "isOverSpeed");
      sKeys.put(16, "isSearching");
      sKeys.put(17, "isSendGovEnable");
      sKeys.put(18, "isSingleDevice");
      sKeys.put(19, "isSpeedEditEnable");
      sKeys.put(20, "isStop");
      sKeys.put(21, "longClickListener");
      sKeys.put(22, "viewModel");
    }
  }

  /**
   * The inverse of the tag strings in getDataBinder, mapping each of the 13 tags to its R.layout
   * id; it is also built lazily, on the first getLayoutId call. Its strings must stay identical to
   * those in the switch, or the two directions would disagree about which tags exist.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/bottom_sheet_modal_event_option_0", vn.pelrevex.feature.notification.R.layout.bottom_sheet_modal_event_option);
      sKeys.put("layout/bottom_sheet_modal_week_day_0", vn.pelrevex.feature.notification.R.layout.bottom_sheet_modal_week_day);
      sKeys.put("layout/fragment_event_list_notification_0", vn.pelrevex.feature.notification.R.layout.fragment_event_list_notification);
      sKeys.put("layout/fragment_event_list_transaction_0", vn.pelrevex.feature.notification.R.layout.fragment_event_list_transaction);
      sKeys.put("layout/fragment_notification_0", vn.pelrevex.feature.notification.R.layout.fragment_notification);
      sKeys.put("layout/fragment_notification_detail_0", vn.pelrevex.feature.notification.R.layout.fragment_notification_detail);
      sKeys.put("layout/fragment_notification_setting_0", vn.pelrevex.feature.notification.R.layout.fragment_notification_setting);
      sKeys.put("layout/view_item_adapter_day_title_list_0", vn.pelrevex.feature.notification.R.layout.view_item_adapter_day_title_list);
      sKeys.put("layout/view_item_adapter_day_title_notification_0", vn.pelrevex.feature.notification.R.layout.view_item_adapter_day_title_notification);
      sKeys.put("layout/view_item_adapter_device_notification_0", vn.pelrevex.feature.notification.R.layout.view_item_adapter_device_notification);
      sKeys.put("layout/view_item_adapter_transaction_notification_0", vn.pelrevex.feature.notification.R.layout.view_item_adapter_transaction_notification);
      sKeys.put("layout/view_item_notification_event_list_0", vn.pelrevex.feature.notification.R.layout.view_item_notification_event_list);
      sKeys.put("layout/view_item_week_day_list_0", vn.pelrevex.feature.notification.R.layout.view_item_week_day_list);
    }
  }
}
