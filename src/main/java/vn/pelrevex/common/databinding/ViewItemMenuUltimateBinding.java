/*
 * Binds the view_item_menu_ultimate layout, a LinearLayout root with an ImageView icon and a
 * MaterialTextView menuContent. inflate builds a new root from the layout, attaches it to parent
 * only on request, and passes it to bind, which fills both fields or throws.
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

public final class ViewItemMenuUltimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView menuContent;

  private ViewItemMenuUltimateBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull MaterialTextView menuContent) {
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
  public static ViewItemMenuUltimateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_ attributes are not turned into LayoutParams,
    // so the caller has to supply them if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMenuUltimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_menu_ultimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMenuUltimateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon is checked before menuContent, so when both are absent the error names icon.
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

      // The cast assumes the layout root is a LinearLayout; any other view type passed to bind
      // throws ClassCastException here.
      return new ViewItemMenuUltimateBinding((LinearLayout) rootView, icon, menuContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
