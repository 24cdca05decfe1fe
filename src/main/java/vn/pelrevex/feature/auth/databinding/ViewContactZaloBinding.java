/*
 * Gives typed access to the single MaterialButton in view_contact_zalo. inflate adds the layout's
 * views into a required parent and binds against that parent. bind looks the button up by id under
 * any root and throws a NullPointerException naming the missing id.
 */
package vn.pelrevex.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import vn.pelrevex.feature.auth.R;

public final class ViewContactZaloBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnZalo;

  private ViewContactZaloBinding(@NonNull View rootView, @NonNull MaterialButton btnZalo) {
    this.rootView = rootView;
    this.btnZalo = btnZalo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactZaloBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_contact_zalo, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewContactZaloBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path; only a found button
    // returns from inside it.
    missingId: {
      id = R.id.btnZalo;
      MaterialButton btnZalo = ViewBindings.findChildViewById(rootView, id);
      if (btnZalo == null) {
        break missingId;
      }

      return new ViewContactZaloBinding(rootView, btnZalo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
