/*
 * Resolves layout resource ids and view tags to the binding classes of this module's six map
 * fragment layouts. getDataBinder first turns an R.layout id into a private code from 1 to 6
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against that layout's
 * expected tag string before it builds the matching Impl class. getLayoutId works the other way,
 * from tag string to R.layout id, through InnerLayoutIdLookup. Unknown layouts give null or 0
 * instead of an error, and collectDependencies returns the mappers of the modules this one builds
 * on.
 */
package vn.pelrevex.feature.map;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.pelrevex.feature.map.databinding.FragmentMapAdvancedBindingImpl;
import vn.pelrevex.feature.map.databinding.FragmentMapBasicBindingImpl;
import vn.pelrevex.feature.map.databinding.FragmentMapCommonBindingImpl;
import vn.pelrevex.feature.map.databinding.FragmentMapGalaxyBindingImpl;
import vn.pelrevex.feature.map.databinding.FragmentMapProfessionalBindingImpl;
import vn.pelrevex.feature.map.databinding.FragmentMapSmartBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the layout
   * is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTMAPADVANCED = 1;

  private static final int LAYOUT_FRAGMENTMAPBASIC = 2;

  private static final int LAYOUT_FRAGMENTMAPCOMMON = 3;

  private static final int LAYOUT_FRAGMENTMAPGALAXY = 4;

  private static final int LAYOUT_FRAGMENTMAPPROFESSIONAL = 5;

  private static final int LAYOUT_FRAGMENTMAPSMART = 6;

  /**
   * Keyed by R.layout id and valued by the codes above. It is filled once in the static block and
   * only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.map.R.layout.fragment_map_advanced, LAYOUT_FRAGMENTMAPADVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.map.R.layout.fragment_map_basic, LAYOUT_FRAGMENTMAPBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.map.R.layout.fragment_map_common, LAYOUT_FRAGMENTMAPCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.map.R.layout.fragment_map_galaxy, LAYOUT_FRAGMENTMAPGALAXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.map.R.layout.fragment_map_professional, LAYOUT_FRAGMENTMAPPROFESSIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.pelrevex.feature.map.R.layout.fragment_map_smart, LAYOUT_FRAGMENTMAPSMART);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup gives 0, the whole branch is skipped, and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag throws here, while an unknown layout never reaches
      // this check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMAPADVANCED: {
          // equals is called on the expected string, so a tag with any other value or of any other
          // type falls through to the IllegalArgumentException below, which names the tag it
          // received.
          if ("layout/fragment_map_advanced_0".equals(tag)) {
            return new FragmentMapAdvancedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_advanced is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPBASIC: {
          if ("layout/fragment_map_basic_0".equals(tag)) {
            return new FragmentMapBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPCOMMON: {
          if ("layout/fragment_map_common_0".equals(tag)) {
            return new FragmentMapCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_common is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPGALAXY: {
          if ("layout/fragment_map_galaxy_0".equals(tag)) {
            return new FragmentMapGalaxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_galaxy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPPROFESSIONAL: {
          if ("layout/fragment_map_professional_0".equals(tag)) {
            return new FragmentMapProfessionalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_professional is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPSMART: {
          if ("layout/fragment_map_smart_0".equals(tag)) {
            return new FragmentMapSmartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_smart is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // layout either returns a binding or throws.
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
      switch(localizedLayoutId) {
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
   * Nested holder class, so the JVM fills sKeys only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "config");
      sKeys.put(3, "hasItems");
      sKeys.put(4, "hasLastLogins");
      sKeys.put(5, "hasTextSearch");
      sKeys.put(6, "isChecked");
      sKeys.put(7, "isCreate");
      sKeys.put(8, "isHasValue");
      sKeys.put(9, "isLoading");
      sKeys.put(10, "isSearch");
      sKeys.put(11, "isSingleDevice");
      sKeys.put(12, "longClickListener");
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * Its keys are the same tag strings that getDataBinder accepts, each mapped back to its R.layout
   * id, so a tag and a layout id round-trip through the two tables.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_map_advanced_0", vn.pelrevex.feature.map.R.layout.fragment_map_advanced);
      sKeys.put("layout/fragment_map_basic_0", vn.pelrevex.feature.map.R.layout.fragment_map_basic);
      sKeys.put("layout/fragment_map_common_0", vn.pelrevex.feature.map.R.layout.fragment_map_common);
      sKeys.put("layout/fragment_map_galaxy_0", vn.pelrevex.feature.map.R.layout.fragment_map_galaxy);
      sKeys.put("layout/fragment_map_professional_0", vn.pelrevex.feature.map.R.layout.fragment_map_professional);
      sKeys.put("layout/fragment_map_smart_0", vn.pelrevex.feature.map.R.layout.fragment_map_smart);
    }
  }
}
