/*
 * Binds the icon and text of a menu entry layout whose root is a LinearLayout. inflate always
 * inflates without attaching, and adds the root to parent only when attachToParent is true. bind
 * finds both children by id and throws with the resource name of the first one missing.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.common.R;

/**
 * Binding for view_item_menu: a LinearLayout root with a menu entry's icon over its name.
 */
public final class ViewItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView menuContent;

  private ViewItemMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull MaterialTextView menuContent) {
    this.rootView = rootView;
    this.icon = icon;
    this.menuContent = menuContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent but not attached, so its layout params can come from
    // parent. A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.view_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.menuContent;
      MaterialTextView menuContent = ViewBindings.findChildViewById(rootView, id);
      if (menuContent == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be this layout's LinearLayout root; a view of
      // another type throws ClassCastException.
      return new ViewItemMenuBinding((LinearLayout) rootView, icon, menuContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
