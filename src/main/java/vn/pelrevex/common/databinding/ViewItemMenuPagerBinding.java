/*
 * Binds the view_item_menu_pager layout, whose root must be a LinearLayout holding a MenuPagerView
 * with id menuPager. inflate creates a standalone root, adds it to a parent only on request, and
 * bind wraps that root.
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
import vn.pelrevex.common.views.menu.MenuPagerView;

public final class ViewItemMenuPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuPagerView menuPager;

  private ViewItemMenuPagerBinding(@NonNull LinearLayout rootView,
      @NonNull MenuPagerView menuPager) {
    this.rootView = rootView;
    this.menuPager = menuPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMenuPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMenuPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching, so attachment happens
    // only through addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_menu_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMenuPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuPager;
      MenuPagerView menuPager = ViewBindings.findChildViewById(rootView, id);
      if (menuPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after the child
      // was found.
      return new ViewItemMenuPagerBinding((LinearLayout) rootView, menuPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
