/*
 * Binds the map_control_filter_view layout: inflate adds the layout into a required parent, and
 * bind finds its single btnFilter button under that parent, returning a binding whose root is the
 * parent or throwing if the button is absent.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import vn.pelrevex.common.R;

public final class MapControlFilterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnFilter;

  private MapControlFilterViewBinding(@NonNull View rootView, @NonNull MaterialButton btnFilter) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapControlFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with an NPE naming "parent", since the layout can only be attached to
    // and searched inside a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.map_control_filter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MapControlFilterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      return new MapControlFilterViewBinding(rootView, btnFilter);
    }
    // Reached only when btnFilter was not found; id still holds its id, which becomes a readable
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
