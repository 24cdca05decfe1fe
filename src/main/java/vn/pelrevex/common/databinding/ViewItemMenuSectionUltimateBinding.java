/*
 * Binds the view_item_menu_section_ultimate layout: a LinearLayout root that must contain a
 * MenuSectionUltimateView with id menuSection. The one-argument inflate forwards to the
 * three-argument form with no parent and no attachment, which inflates a fresh root and hands it
 * to bind.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.common.R;
import vn.pelrevex.common.views.menu.MenuSectionUltimateView;

public final class ViewItemMenuSectionUltimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuSectionUltimateView menuSection;

  private ViewItemMenuSectionUltimateBinding(@NonNull LinearLayout rootView,
      @NonNull MenuSectionUltimateView menuSection) {
    this.rootView = rootView;
    this.menuSection = menuSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMenuSectionUltimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMenuSectionUltimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; parent, when given, only provides layout
    // parameters, and addView then attaches the root on request, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_item_menu_section_ultimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMenuSectionUltimateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuSection;
      MenuSectionUltimateView menuSection = ViewBindings.findChildViewById(rootView, id);
      if (menuSection == null) {
        break missingId;
      }

      // getRoot later returns this cast LinearLayout, the same view that was passed to bind.
      return new ViewItemMenuSectionUltimateBinding((LinearLayout) rootView, menuSection);
    }
    // Reached when menuSection is absent; the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
