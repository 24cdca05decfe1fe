/*
 * Maps this module's layout resource ids to their binding classes, and answers reverse lookups
 * from view tags to layout ids and from numeric property ids to property names. A layout id first
 * passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a small local id from 1 to 31.
 * getDataBinder then switches on that local id, checks the root view's tag against the one
 * expected string for that layout, and constructs the matching binding. Tags reach getLayoutId
 * through InnerLayoutIdLookup, the inverse of those tag checks, and property ids reach
 * convertBrIdToString through InnerBrLookup. All tables are static, filled once in class
 * initializers and only read afterwards, while collectDependencies hands back three further
 * mappers.
 */
package vn.pelrevex.feature.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.pelrevex.feature.device.databinding.FragmentCommandSendBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentCommandTemplateBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentDeviceActionBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentDeviceEditBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentDeviceHistoryRoutesBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentDeviceInfoBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentDeviceListAdvancedBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentDeviceListBasicBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentDeviceListGalaxyBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentDeviceListProfessionalBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentDeviceNotificationListBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentDevicePlaybackAdvancedBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentDevicePlaybackBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentDeviceTrackingAdvancedBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentDeviceTrackingBasicBindingImpl;
import vn.pelrevex.feature.device.databinding.FragmentDeviceTrackingProfessionalBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewAdapterDeviceFilterItemBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewAdapterDeviceIconGridBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewAdapterRouteItemBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewItemCommandListBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewItemCommandTemplateListBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewItemDeviceActionBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewItemDeviceGroupListAdvancedBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewItemDeviceGroupListBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewItemDeviceGroupListGalaxyBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewItemDeviceListAdvancedBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewItemDeviceListBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewItemDeviceListExpertBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewItemDeviceListGalaxyBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewItemDeviceListGalaxyNewBindingImpl;
import vn.pelrevex.feature.device.databinding.ViewItemDeviceNotificationListBindingImpl;

/**
 * Every layout appears in four places that must stay in step: a LAYOUT_ constant, a put in the
 * static block, a case in the single-view getDataBinder, and a tag entry in InnerLayoutIdLookup.
 * Without the put, getDataBinder returns null for that layout. Without the case, the switch ends
 * and null is returned as well. Without the tag entry, getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are dense from 1 to 31 and must stay above zero, because getDataBinder reads the 0
   * that SparseIntArray.get returns for an absent key as "not listed here". Two constants sharing
   * a value would fail to compile as duplicate switch labels.
   */
  private static final int LAYOUT_FRAGMENTCOMMANDSEND = 1;

  private static final int LAYOUT_FRAGMENTCOMMANDTEMPLATE = 2;

  private static final int LAYOUT_FRAGMENTDEVICEACTION = 3;

  private static final int LAYOUT_FRAGMENTDEVICEEDIT = 4;

  private static final int LAYOUT_FRAGMENTDEVICEHISTORYROUTES = 5;

  private static final int LAYOUT_FRAGMENTDEVICEINFO = 6;

  private static final int LAYOUT_FRAGMENTDEVICELISTADVANCED = 7;

  private static final int LAYOUT_FRAGMENTDEVICELISTBASIC = 8;

  private static final int LAYOUT_FRAGMENTDEVICELISTGALAXY = 9;

  private static final int LAYOUT_FRAGMENTDEVICELISTPROFESSIONAL = 10;

  private static final int LAYOUT_FRAGMENTDEVICENOTIFICATIONLIST = 11;

  private static final int LAYOUT_FRAGMENTDEVICEPLAYBACK = 12;

  private static final int LAYOUT_FRAGMENTDEVICEPLAYBACKADVANCED = 13;

  private static final int LAYOUT_FRAGMENTDEVICETRACKINGADVANCED = 14;

  private static final int LAYOUT_FRAGMENTDEVICETRACKINGBASIC = 15;

  private static final int LAYOUT_FRAGMENTDEVICETRACKINGPROFESSIONAL = 16;

  private static final int LAYOUT_VIEWADAPTERDEVICEFILTERITEM = 17;

  private static final int LAYOUT_VIEWADAPTERDEVICEICONGRID = 18;

  private static final int LAYOUT_VIEWADAPTERROUTEITEM = 19;

  private static final int LAYOUT_VIEWITEMCOMMANDLIST = 20;

  private static final int LAYOUT_VIEWITEMCOMMANDTEMPLATELIST = 21;

  private static final int LAYOUT_VIEWITEMDEVICEACTION = 22;

  private static final int LAYOUT_VIEWITEMDEVICEGROUPLIST = 23;

  private static final int LAYOUT_VIEWITEMDEVICEGROUPLISTADVANCED = 24;

  private static final int LAYOUT_VIEWITEMDEVICEGROUPLISTGALAXY = 25;

  private static final int LAYOUT_VIEWITEMDEVICELIST = 26;

  private static final int LAYOUT_VIEWITEMDEVICELISTADVANCED = 27;

  private static final int LAYOUT_VIEWITEMDEVICELISTEXPERT = 28;

  private static final int LAYOUT_VIEWITEMDEVICELISTGALAXY = 29;

  private static final int LAYOUT_VIEWITEMDEVICELISTGALAXYNEW = 30;

  private static final int LAYOUT_VIEWITEMDEVICENOTIFICATIONLIST = 31;

  /**
   * Keyed by the R.layout resource id and valued by the local id. The capacity of 31 equals the
   * number of puts below, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Runs once when the class is initialized, so no lookup can see a partly filled table. The
    // order of the puts does not matter, because SparseIntArray keeps its keys sorted on its own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_command_send, LAYOUT_FRAGMENTCOMMANDSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_command_template, LAYOUT_FRAGMENTCOMMANDTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_action, LAYOUT_FRAGMENTDEVICEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_edit, LAYOUT_FRAGMENTDEVICEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_history_routes, LAYOUT_FRAGMENTDEVICEHISTORYROUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list_advanced, LAYOUT_FRAGMENTDEVICELISTADVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list_basic, LAYOUT_FRAGMENTDEVICELISTBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list_galaxy, LAYOUT_FRAGMENTDEVICELISTGALAXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list_professional, LAYOUT_FRAGMENTDEVICELISTPROFESSIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_notification_list, LAYOUT_FRAGMENTDEVICENOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_playback, LAYOUT_FRAGMENTDEVICEPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_playback_advanced, LAYOUT_FRAGMENTDEVICEPLAYBACKADVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_tracking_advanced, LAYOUT_FRAGMENTDEVICETRACKINGADVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_tracking_basic, LAYOUT_FRAGMENTDEVICETRACKINGBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_tracking_professional, LAYOUT_FRAGMENTDEVICETRACKINGPROFESSIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_adapter_device_filter_item, LAYOUT_VIEWADAPTERDEVICEFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_adapter_device_icon_grid, LAYOUT_VIEWADAPTERDEVICEICONGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_adapter_route_item, LAYOUT_VIEWADAPTERROUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_command_list, LAYOUT_VIEWITEMCOMMANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_command_template_list, LAYOUT_VIEWITEMCOMMANDTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_device_action, LAYOUT_VIEWITEMDEVICEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_device_group_list, LAYOUT_VIEWITEMDEVICEGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_device_group_list_advanced, LAYOUT_VIEWITEMDEVICEGROUPLISTADVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_device_group_list_galaxy, LAYOUT_VIEWITEMDEVICEGROUPLISTGALAXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_device_list, LAYOUT_VIEWITEMDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_device_list_advanced, LAYOUT_VIEWITEMDEVICELISTADVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_device_list_expert, LAYOUT_VIEWITEMDEVICELISTEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_device_list_galaxy, LAYOUT_VIEWITEMDEVICELISTGALAXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_device_list_galaxy_new, LAYOUT_VIEWITEMDEVICELISTGALAXYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_device_notification_list, LAYOUT_VIEWITEMDEVICENOTIFICATIONLIST);
  }

  /**
   * Resolves a single root view to its binding. For example, layoutId
   * R.layout.fragment_device_info gives local id 6, so the switch reaches
   * LAYOUT_FRAGMENTDEVICEINFO. The tag must then equal layout/fragment_device_info_0, and a
   * FragmentDeviceInfoBindingImpl wrapping component and view is returned. An unlisted id returns
   * null, while a listed id with a missing or different tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for keys it does not hold, and 0 is never a local id, so foreign
    // layout ids skip straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be listed, so views of layouts that other
      // mappers handle never need to carry a tag for this method.
      final Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be checked, so it fails with a plain
      // RuntimeException before the switch runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 31 has a case, and each case returns or throws, so control never
      // leaves this switch normally. The switch uses the local constants rather than R.layout
      // values because case labels must be compile-time constants.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOMMANDSEND: {
          // equals is called on the literal, so a tag that is not a String simply compares false
          // and takes the throw path. In that case the tag's toString text appears in the message.
          if ("layout/fragment_command_send_0".equals(tag)) {
            return new FragmentCommandSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_command_send is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMANDTEMPLATE: {
          if ("layout/fragment_command_template_0".equals(tag)) {
            return new FragmentCommandTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_command_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEACTION: {
          if ("layout/fragment_device_action_0".equals(tag)) {
            return new FragmentDeviceActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEEDIT: {
          if ("layout/fragment_device_edit_0".equals(tag)) {
            return new FragmentDeviceEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEHISTORYROUTES: {
          if ("layout/fragment_device_history_routes_0".equals(tag)) {
            return new FragmentDeviceHistoryRoutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_history_routes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFO: {
          if ("layout/fragment_device_info_0".equals(tag)) {
            return new FragmentDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELISTADVANCED: {
          if ("layout/fragment_device_list_advanced_0".equals(tag)) {
            return new FragmentDeviceListAdvancedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list_advanced is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELISTBASIC: {
          if ("layout/fragment_device_list_basic_0".equals(tag)) {
            return new FragmentDeviceListBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELISTGALAXY: {
          if ("layout/fragment_device_list_galaxy_0".equals(tag)) {
            return new FragmentDeviceListGalaxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list_galaxy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELISTPROFESSIONAL: {
          if ("layout/fragment_device_list_professional_0".equals(tag)) {
            return new FragmentDeviceListProfessionalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list_professional is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICENOTIFICATIONLIST: {
          if ("layout/fragment_device_notification_list_0".equals(tag)) {
            return new FragmentDeviceNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_notification_list is invalid. Received: " + tag);
        }
        // The basic and advanced playback layouts have separate local ids, tags and binding
        // classes. The tag must match exactly, so a view of one layout is never bound as the
        // other.
        case  LAYOUT_FRAGMENTDEVICEPLAYBACK: {
          if ("layout/fragment_device_playback_0".equals(tag)) {
            return new FragmentDevicePlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEPLAYBACKADVANCED: {
          if ("layout/fragment_device_playback_advanced_0".equals(tag)) {
            return new FragmentDevicePlaybackAdvancedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_playback_advanced is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICETRACKINGADVANCED: {
          if ("layout/fragment_device_tracking_advanced_0".equals(tag)) {
            return new FragmentDeviceTrackingAdvancedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_tracking_advanced is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICETRACKINGBASIC: {
          if ("layout/fragment_device_tracking_basic_0".equals(tag)) {
            return new FragmentDeviceTrackingBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_tracking_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICETRACKINGPROFESSIONAL: {
          if ("layout/fragment_device_tracking_professional_0".equals(tag)) {
            return new FragmentDeviceTrackingProfessionalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_tracking_professional is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERDEVICEFILTERITEM: {
          if ("layout/view_adapter_device_filter_item_0".equals(tag)) {
            return new ViewAdapterDeviceFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_device_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERDEVICEICONGRID: {
          if ("layout/view_adapter_device_icon_grid_0".equals(tag)) {
            return new ViewAdapterDeviceIconGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_device_icon_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADAPTERROUTEITEM: {
          if ("layout/view_adapter_route_item_0".equals(tag)) {
            return new ViewAdapterRouteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adapter_route_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCOMMANDLIST: {
          if ("layout/view_item_command_list_0".equals(tag)) {
            return new ViewItemCommandListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_command_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCOMMANDTEMPLATELIST: {
          if ("layout/view_item_command_template_list_0".equals(tag)) {
            return new ViewItemCommandTemplateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_command_template_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDEVICEACTION: {
          if ("layout/view_item_device_action_0".equals(tag)) {
            return new ViewItemDeviceActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_device_action is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDEVICEGROUPLIST: {
          if ("layout/view_item_device_group_list_0".equals(tag)) {
            return new ViewItemDeviceGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_device_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDEVICEGROUPLISTADVANCED: {
          if ("layout/view_item_device_group_list_advanced_0".equals(tag)) {
            return new ViewItemDeviceGroupListAdvancedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_device_group_list_advanced is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDEVICEGROUPLISTGALAXY: {
          if ("layout/view_item_device_group_list_galaxy_0".equals(tag)) {
            return new ViewItemDeviceGroupListGalaxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_device_group_list_galaxy is invalid. Received: " + tag);
        }
        // The five view_item_device_list variants each need their own exact tag. For example, a
        // view tagged layout/view_item_device_list_galaxy_new_0 but passed with
        // R.layout.view_item_device_list_galaxy reaches case 29, fails the comparison and throws.
        case  LAYOUT_VIEWITEMDEVICELIST: {
          if ("layout/view_item_device_list_0".equals(tag)) {
            return new ViewItemDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDEVICELISTADVANCED: {
          if ("layout/view_item_device_list_advanced_0".equals(tag)) {
            return new ViewItemDeviceListAdvancedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_device_list_advanced is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDEVICELISTEXPERT: {
          if ("layout/view_item_device_list_expert_0".equals(tag)) {
            return new ViewItemDeviceListExpertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_device_list_expert is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDEVICELISTGALAXY: {
          if ("layout/view_item_device_list_galaxy_0".equals(tag)) {
            return new ViewItemDeviceListGalaxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_device_list_galaxy is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDEVICELISTGALAXYNEW: {
          if ("layout/view_item_device_list_galaxy_new_0".equals(tag)) {
            return new ViewItemDeviceListGalaxyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_device_list_galaxy_new is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDEVICENOTIFICATIONLIST: {
          if ("layout/view_item_device_notification_list_0".equals(tag)) {
            return new ViewItemDeviceNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_device_notification_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, meaning this
    // mapper has no binding to offer for it.
    return null;
  }

  /**
   * Overload for a root given as several views. It returns null for a null or empty array and for
   * unlisted ids. For a listed id it only checks that the first view has a tag, so every path that
   * does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The emptiness check comes first so that views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Uses the same zero test as the single-view overload, so unlisted ids return null without
    // reading any tag.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view tag back to its layout resource id; for example,
   * layout/fragment_device_edit_0 gives R.layout.fragment_device_edit. A null tag or an unknown
   * tag gives 0, the same value the layout table uses for "absent".
   */
  @Override
  public int getLayoutId(String tag) {
    // No null key is ever stored in the tag table, so this check only returns the 0 result before
    // the lookup.
    if (tag == null) {
      return 0;
    }
    // This first access is what initializes InnerLayoutIdLookup, since a nested class's static
    // block runs on first use. The 31 entries are therefore built on the first tag lookup rather
    // than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric property id into its name: for example, 13 gives isLoading and 22 gives
   * viewModel. Ids outside 0 to 22 return null, because SparseArray.get returns null for absent
   * keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup lazily, the same way getLayoutId initializes the
    // tag table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding new instances of the library's base adapters mapper and of
   * the vn.pelrevex.common and vn.pelrevex.feature.share mappers. Nothing is cached, so every caller
   * gets its own list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new vn.pelrevex.common.DataBinderMapperImpl());
    result.add(new vn.pelrevex.feature.share.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property-name table indexed by id, with ids dense from 0 to 22 and a capacity of 23 covering
   * them all. After _all, the names run in ascending order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 maps to _all, so in this table 0 is a valid lookup. This differs from the layout
      // tables, where 0 means absent.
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
   * Inverse of the tag checks in getDataBinder: each key is exactly the string a case compares
   * against. Each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that same case.
   * If a tag is edited here but not in its case, getLayoutId finds a layout whose getDataBinder
   * call then throws IllegalArgumentException.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Values use the fully qualified R of this package, the same R used unqualified in the
      // static block above, so both tables hold the same resource ids.
      sKeys.put("layout/fragment_command_send_0", vn.pelrevex.feature.device.R.layout.fragment_command_send);
      sKeys.put("layout/fragment_command_template_0", vn.pelrevex.feature.device.R.layout.fragment_command_template);
      sKeys.put("layout/fragment_device_action_0", vn.pelrevex.feature.device.R.layout.fragment_device_action);
      sKeys.put("layout/fragment_device_edit_0", vn.pelrevex.feature.device.R.layout.fragment_device_edit);
      sKeys.put("layout/fragment_device_history_routes_0", vn.pelrevex.feature.device.R.layout.fragment_device_history_routes);
      sKeys.put("layout/fragment_device_info_0", vn.pelrevex.feature.device.R.layout.fragment_device_info);
      sKeys.put("layout/fragment_device_list_advanced_0", vn.pelrevex.feature.device.R.layout.fragment_device_list_advanced);
      sKeys.put("layout/fragment_device_list_basic_0", vn.pelrevex.feature.device.R.layout.fragment_device_list_basic);
      sKeys.put("layout/fragment_device_list_galaxy_0", vn.pelrevex.feature.device.R.layout.fragment_device_list_galaxy);
      sKeys.put("layout/fragment_device_list_professional_0", vn.pelrevex.feature.device.R.layout.fragment_device_list_professional);
      sKeys.put("layout/fragment_device_notification_list_0", vn.pelrevex.feature.device.R.layout.fragment_device_notification_list);
      sKeys.put("layout/fragment_device_playback_0", vn.pelrevex.feature.device.R.layout.fragment_device_playback);
      sKeys.put("layout/fragment_device_playback_advanced_0", vn.pelrevex.feature.device.R.layout.fragment_device_playback_advanced);
      sKeys.put("layout/fragment_device_tracking_advanced_0", vn.pelrevex.feature.device.R.layout.fragment_device_tracking_advanced);
      sKeys.put("layout/fragment_device_tracking_basic_0", vn.pelrevex.feature.device.R.layout.fragment_device_tracking_basic);
      sKeys.put("layout/fragment_device_tracking_professional_0", vn.pelrevex.feature.device.R.layout.fragment_device_tracking_professional);
      sKeys.put("layout/view_adapter_device_filter_item_0", vn.pelrevex.feature.device.R.layout.view_adapter_device_filter_item);
      sKeys.put("layout/view_adapter_device_icon_grid_0", vn.pelrevex.feature.device.R.layout.view_adapter_device_icon_grid);
      sKeys.put("layout/view_adapter_route_item_0", vn.pelrevex.feature.device.R.layout.view_adapter_route_item);
      sKeys.put("layout/view_item_command_list_0", vn.pelrevex.feature.device.R.layout.view_item_command_list);
      sKeys.put("layout/view_item_command_template_list_0", vn.pelrevex.feature.device.R.layout.view_item_command_template_list);
      sKeys.put("layout/view_item_device_action_0", vn.pelrevex.feature.device.R.layout.view_item_device_action);
      sKeys.put("layout/view_item_device_group_list_0", vn.pelrevex.feature.device.R.layout.view_item_device_group_list);
      sKeys.put("layout/view_item_device_group_list_advanced_0", vn.pelrevex.feature.device.R.layout.view_item_device_group_list_advanced);
      sKeys.put("layout/view_item_device_group_list_galaxy_0", vn.pelrevex.feature.device.R.layout.view_item_device_group_list_galaxy);
      sKeys.put("layout/view_item_device_list_0", vn.pelrevex.feature.device.R.layout.view_item_device_list);
      sKeys.put("layout/view_item_device_list_advanced_0", vn.pelrevex.feature.device.R.layout.view_item_device_list_advanced);
      sKeys.put("layout/view_item_device_list_expert_0", vn.pelrevex.feature.device.R.layout.view_item_device_list_expert);
      sKeys.put("layout/view_item_device_list_galaxy_0", vn.pelrevex.feature.device.R.layout.view_item_device_list_galaxy);
      sKeys.put("layout/view_item_device_list_galaxy_new_0", vn.pelrevex.feature.device.R.layout.view_item_device_list_galaxy_new);
      sKeys.put("layout/view_item_device_notification_list_0", vn.pelrevex.feature.device.R.layout.view_item_device_notification_list);
    }
  }
}
