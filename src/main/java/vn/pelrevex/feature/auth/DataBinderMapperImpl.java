/*
 * Maps this module's layout resources to their binding classes so data binding can build a binding
 * object for an inflated view. getDataBinder translates an R.layout id into a small local code
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected
 * "layout/<name>_0" string, and constructs the matching BindingImpl. getLayoutId runs the reverse
 * path, from a tag string back to an R.layout id. convertBrIdToString turns a variable id into its
 * name through InnerBrLookup. collectDependencies returns the mappers of the other modules, whose
 * layouts are resolved outside these tables.
 */
package vn.pelrevex.feature.auth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.pelrevex.feature.auth.databinding.BottomSheetModalScanCodeLoginBindingImpl;
import vn.pelrevex.feature.auth.databinding.FragmentLoginFiveBackgroundBindingImpl;
import vn.pelrevex.feature.auth.databinding.FragmentLoginFiveBindingImpl;
import vn.pelrevex.feature.auth.databinding.FragmentLoginFourBindingImpl;
import vn.pelrevex.feature.auth.databinding.FragmentLoginOneBindingImpl;
import vn.pelrevex.feature.auth.databinding.FragmentLoginScanImeiBindingImpl;
import vn.pelrevex.feature.auth.databinding.FragmentLoginSevenBindingImpl;
import vn.pelrevex.feature.auth.databinding.FragmentLoginThreeBindingImpl;
import vn.pelrevex.feature.auth.databinding.FragmentLoginTwoBindingImpl;
import vn.pelrevex.feature.auth.databinding.FragmentLoginZ18BindingImpl;
import vn.pelrevex.feature.auth.databinding.FragmentLoginZ24BindingImpl;
import vn.pelrevex.feature.auth.databinding.FragmentProfileUpdateBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout does not belong to this module.
   */
  private static final int LAYOUT_BOTTOMSHEETMODALSCANCODELOGIN = 1;

  private static final int LAYOUT_FRAGMENTLOGINFIVE = 2;

  private static final int LAYOUT_FRAGMENTLOGINFIVEBACKGROUND = 3;

  private static final int LAYOUT_FRAGMENTLOGINFOUR = 4;

  private static final int LAYOUT_FRAGMENTLOGINONE = 5;

  private static final int LAYOUT_FRAGMENTLOGINSCANIMEI = 6;

  private static final int LAYOUT_FRAGMENTLOGINSEVEN = 7;

  private static final int LAYOUT_FRAGMENTLOGINTHREE = 8;

  private static final int LAYOUT_FRAGMENTLOGINTWO = 9;

  private static final int LAYOUT_FRAGMENTLOGINZ18 = 10;

  private static final int LAYOUT_FRAGMENTLOGINZ24 = 11;

  private static final int LAYOUT_FRAGMENTPROFILEUPDATE = 12;

  /**
   * Keyed by R.layout id and valued by the local codes above. The capacity of 12 matches the
   * twelve entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_modal_scan_code_login, LAYOUT_BOTTOMSHEETMODALSCANCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_five, LAYOUT_FRAGMENTLOGINFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_five_background, LAYOUT_FRAGMENTLOGINFIVEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_four, LAYOUT_FRAGMENTLOGINFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_one, LAYOUT_FRAGMENTLOGINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_scan_imei, LAYOUT_FRAGMENTLOGINSCANIMEI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_seven, LAYOUT_FRAGMENTLOGINSEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_three, LAYOUT_FRAGMENTLOGINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_two, LAYOUT_FRAGMENTLOGINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_z18, LAYOUT_FRAGMENTLOGINZ18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_z24, LAYOUT_FRAGMENTLOGINZ24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_update, LAYOUT_FRAGMENTPROFILEUPDATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.fragment_login_two this yields 9. For a layout from another module it yields 0,
    // and the method skips to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it came from. A null tag is rejected with an
      // exception even though the layout id was recognised.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string for its layout. A known layout id paired with
      // any other tag throws IllegalArgumentException, which includes the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETMODALSCANCODELOGIN: {
          // Calling equals on the constant keeps the comparison valid whatever type the tag object
          // has.
          if ("layout/bottom_sheet_modal_scan_code_login_0".equals(tag)) {
            return new BottomSheetModalScanCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_modal_scan_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINFIVE: {
          if ("layout/fragment_login_five_0".equals(tag)) {
            return new FragmentLoginFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_five is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINFIVEBACKGROUND: {
          if ("layout/fragment_login_five_background_0".equals(tag)) {
            return new FragmentLoginFiveBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_five_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINFOUR: {
          if ("layout/fragment_login_four_0".equals(tag)) {
            return new FragmentLoginFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINONE: {
          if ("layout/fragment_login_one_0".equals(tag)) {
            return new FragmentLoginOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSCANIMEI: {
          if ("layout/fragment_login_scan_imei_0".equals(tag)) {
            return new FragmentLoginScanImeiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_scan_imei is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSEVEN: {
          if ("layout/fragment_login_seven_0".equals(tag)) {
            return new FragmentLoginSevenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_seven is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINTHREE: {
          if ("layout/fragment_login_three_0".equals(tag)) {
            return new FragmentLoginThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINTWO: {
          if ("layout/fragment_login_two_0".equals(tag)) {
            return new FragmentLoginTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINZ18: {
          if ("layout/fragment_login_z18_0".equals(tag)) {
            return new FragmentLoginZ18BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_z18 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINZ24: {
          if ("layout/fragment_login_z24_0".equals(tag)) {
            return new FragmentLoginZ24BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_z24 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEUPDATE: {
          if ("layout/fragment_profile_update_0".equals(tag)) {
            return new FragmentProfileUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_update is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper has no binding for layoutId.
    return null;
  }

  /**
   * Overload for bindings whose root is several views, as with merge layouts. Every path here
   * either throws or returns null, so none of this module's layouts is bound through this route.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts this module knows. A null tag
      // there throws instead of returning null.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag, so callers cannot tell the two cases
    // apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_login_z18_0" returns R.layout.fragment_login_z18, and any string
    // not in the table returns 0. The Integer is unboxed only after the null check, which avoids a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in InnerBrLookup, and that null is passed back to
    // the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // These mappers come from the base adapters library and from the common and share modules.
    // Each resolves its own layouts, which is why their layout ids are absent from the tables in
    // this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new vn.pelrevex.common.DataBinderMapperImpl());
    result.add(new vn.pelrevex.feature.share.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means the JVM builds it only when convertBrIdToString
   * first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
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
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Built lazily in the same way, on the first getLayoutId call that gets past the null check.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Keys are the exact tag strings that getDataBinder compares against, so an entry here and
      // its matching case there must be changed together.
      sKeys.put("layout/bottom_sheet_modal_scan_code_login_0", R.layout.bottom_sheet_modal_scan_code_login);
      sKeys.put("layout/fragment_login_five_0", R.layout.fragment_login_five);
      sKeys.put("layout/fragment_login_five_background_0", R.layout.fragment_login_five_background);
      sKeys.put("layout/fragment_login_four_0", R.layout.fragment_login_four);
      sKeys.put("layout/fragment_login_one_0", R.layout.fragment_login_one);
      sKeys.put("layout/fragment_login_scan_imei_0", R.layout.fragment_login_scan_imei);
      sKeys.put("layout/fragment_login_seven_0", R.layout.fragment_login_seven);
      sKeys.put("layout/fragment_login_three_0", R.layout.fragment_login_three);
      sKeys.put("layout/fragment_login_two_0", R.layout.fragment_login_two);
      sKeys.put("layout/fragment_login_z18_0", R.layout.fragment_login_z18);
      sKeys.put("layout/fragment_login_z24_0", R.layout.fragment_login_z24);
      sKeys.put("layout/fragment_profile_update_0", R.layout.fragment_profile_update);
    }
  }
}
