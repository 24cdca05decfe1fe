/*
 * Holds typed references to the views of the fragment_device_service_notice screen. These are an
 * app bar, a search field, a filter list, a device list with swipe refresh, a select-all row, an
 * empty state, a request button and an embedded bottom sheet that has its own binding class. bind
 * checks the required ids in a fixed order and throws on the first missing one, so every public
 * field of a built instance is non-null. The FrameLayout root is reached three ways: getRoot, the
 * private rootView field and the public container field all refer to it.
 */
package vn.pelrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.pelrevex.android.R;
import vn.pelrevex.feature.share.databinding.BottomSheetPersistenceSendTicketBinding;

public final class FragmentDeviceServiceNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is the binding of an included layout, not a view. Its views are reached through this
   * object, and that class's own bind has already checked them.
   */
  @NonNull
  public final BottomSheetPersistenceSendTicketBinding bottomSheetView;

  @NonNull
  public final MaterialButton btnRequestExtension;

  @NonNull
  public final RelativeLayout checkAllLayout;

  @NonNull
  public final MaterialCheckBox checkBoxAll;

  /**
   * Same object as the root; no child with a container id is looked up.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextInputEditText etSearchText;

  @NonNull
  public final TextInputLayout etSearchTextLayout;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final MaterialCardView searchView;

  /**
   * Typed as a plain View, so bind accepts any view class under separatorLine.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentDeviceServiceNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull BottomSheetPersistenceSendTicketBinding bottomSheetView,
      @NonNull MaterialButton btnRequestExtension, @NonNull RelativeLayout checkAllLayout,
      @NonNull MaterialCheckBox checkBoxAll, @NonNull FrameLayout container,
      @NonNull RecyclerView deviceList, @NonNull ImageView emptyImage, @NonNull TextView emptyText,
      @NonNull RelativeLayout emptyView, @NonNull TextInputEditText etSearchText,
      @NonNull TextInputLayout etSearchTextLayout, @NonNull ConstraintLayout filterLayout,
      @NonNull RecyclerView filterList, @NonNull MaterialCardView searchView,
      @NonNull View separatorLine, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheetView = bottomSheetView;
    this.btnRequestExtension = btnRequestExtension;
    this.checkAllLayout = checkAllLayout;
    this.checkBoxAll = checkBoxAll;
    this.container = container;
    this.deviceList = deviceList;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.etSearchText = etSearchText;
    this.etSearchTextLayout = etSearchTextLayout;
    this.filterLayout = filterLayout;
    this.filterList = filterList;
    this.searchView = searchView;
    this.separatorLine = separatorLine;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceServiceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent and returns it unattached; the caller adds getRoot to its
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceServiceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, then adds the root by hand, so bind always receives
    // the layout root. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_device_service_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceServiceNoticeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Each failed lookup breaks out of this labeled block with id naming the missing view. The
    // block itself ends in a return, so the error code below runs only after a break.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Looked up as a plain View first, so a missing include is reported as bottomSheetView
      // before the nested bind runs.
      id = R.id.bottomSheetView;
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which throws its own missing-view error if
      // the sheet lacks one of its children.
      BottomSheetPersistenceSendTicketBinding bottomSheetView1 = BottomSheetPersistenceSendTicketBinding.bind(bottomSheetView);

      id = R.id.btnRequestExtension;
      MaterialButton btnRequestExtension = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestExtension == null) {
        break missingId;
      }

      id = R.id.checkAllLayout;
      RelativeLayout checkAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkAllLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxAll;
      MaterialCheckBox checkBoxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAll == null) {
        break missingId;
      }

      // Unlike the other fields, container is the root cast rather than a lookup, so this step
      // cannot break out. A root that is not a FrameLayout fails with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.deviceList;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etSearchText;
      TextInputEditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.etSearchTextLayout;
      TextInputLayout etSearchTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTextLayout == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterList;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.searchView;
      MaterialCardView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // topAppBar is checked last. Because lookups stop at the first missing id, a layout missing
      // both appBarLayout and topAppBar reports only appBarLayout.
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through container, as the same object.
      return new FragmentDeviceServiceNoticeBinding((FrameLayout) rootView, appBarLayout,
          bottomSheetView1, btnRequestExtension, checkAllLayout, checkBoxAll, container, deviceList,
          emptyImage, emptyText, emptyView, etSearchText, etSearchTextLayout, filterLayout,
          filterList, searchView, separatorLine, swipeRefreshLayout, topAppBar);
    }
    // Reached only after a break; the message carries the full resource name of the last id
    // assigned, for example emptyText's if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
