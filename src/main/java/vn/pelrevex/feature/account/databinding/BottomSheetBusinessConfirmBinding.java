/*
 * Binds the bottom_sheet_business_confirm layout, whose root is a RelativeLayout, to typed fields
 * for its app bar, toolbar, confirm button and FormFieldListView. Both inflate overloads create
 * the layout and pass its root to bind. bind resolves the four children by ID and returns an
 * instance only when all of them are found; otherwise it throws with the name of the first missing
 * ID.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import vn.pelrevex.feature.account.R;
import vn.pelrevex.feature.share.views.business.FormFieldListView;

public final class BottomSheetBusinessConfirmBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class, so callers of getRoot need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final FormFieldListView partitionListView;

  @NonNull
  public final MaterialToolbar topAppBar;

  private BottomSheetBusinessConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnConfirm,
      @NonNull FormFieldListView partitionListView, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnConfirm = btnConfirm;
    this.partitionListView = partitionListView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBusinessConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBusinessConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the layout root rather than the parent is returned and
    // handed to bind, while a given parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.bottom_sheet_business_confirm, parent, false);
    // Attaching is done by hand, so a non-null parent is needed whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBusinessConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.partitionListView;
      FormFieldListView partitionListView = ViewBindings.findChildViewById(rootView, id);
      if (partitionListView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; a root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new BottomSheetBusinessConfirmBinding((RelativeLayout) rootView, appBarLayout,
          btnConfirm, partitionListView, topAppBar);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
