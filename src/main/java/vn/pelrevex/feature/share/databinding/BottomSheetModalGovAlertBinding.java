/*
 * Holds typed references to the views of the bottom_sheet_modal_gov_alert layout and the two
 * bindable variables its expressions read: hasItems and a GovAlertDeviceViewModel. Callers get an
 * instance through inflate or bind, which pass this layout id to ViewDataBinding and return the
 * concrete subclass the data-binding library maps to it. The views are assigned once in the
 * constructor and never change. The variables are set through abstract setters, so the subclass
 * can record which one changed and schedule a rebind.
 */
package vn.pelrevex.feature.share.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.pelrevex.feature.share.R;
import vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices.GovAlertDeviceViewModel;

/**
 * Abstract so callers depend only on the view fields and variable accessors, while the subclass
 * owns the dirty-flag bookkeeping and the code that pushes values into the views.
 */
public abstract class BottomSheetModalGovAlertBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomSheetLayout;

  @NonNull
  public final MaterialButton btnClearSearch;

  @NonNull
  public final MaterialButton btnRequestExtension;

  @NonNull
  public final RelativeLayout checkAllLayout;

  @NonNull
  public final MaterialCheckBox checkBoxAll;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final MaterialCardView searchLayout;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextInputEditText textSearchInput;

  @NonNull
  public final TextInputLayout textSearchInputLayout;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Read by the subclass on each binding pass. Write it through setHasItems: assigning the field
   * directly marks nothing dirty, so the views keep their old state.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * May be null; the subclass then reads no LiveData and binds false for every value that comes
   * from the view model.
   */
  @Bindable
  protected GovAlertDeviceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 3, one for each LiveData it observes.
   */
  protected BottomSheetModalGovAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout bottomSheetLayout, MaterialButton btnClearSearch,
      MaterialButton btnRequestExtension, RelativeLayout checkAllLayout,
      MaterialCheckBox checkBoxAll, RecyclerView deviceList, ImageView emptyImage,
      TextView emptyText, RelativeLayout emptyView, MaterialCardView searchLayout,
      ConstraintLayout searchView, View separatorLine, SwipeRefreshLayout swipeRefreshLayout,
      TextInputEditText textSearchInput, TextInputLayout textSearchInputLayout,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnClearSearch = btnClearSearch;
    this.btnRequestExtension = btnRequestExtension;
    this.checkAllLayout = checkAllLayout;
    this.checkBoxAll = checkBoxAll;
    this.deviceList = deviceList;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.separatorLine = separatorLine;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textSearchInput = textSearchInput;
    this.textSearchInputLayout = textSearchInputLayout;
    this.topAppBar = topAppBar;
  }

  public abstract void setHasItems(boolean hasItems);

  @Nullable
  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setViewModel(@Nullable GovAlertDeviceViewModel viewModel);

  @Nullable
  public GovAlertDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetModalGovAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root supplies layout parameters and becomes
    // the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalGovAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalGovAlertBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_gov_alert, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalGovAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add it to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalGovAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalGovAlertBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_gov_alert, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static BottomSheetModalGovAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalGovAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from bottom_sheet_modal_gov_alert; the layout id tells the
    // base class which binding class to build.
    return (BottomSheetModalGovAlertBinding)bind(component, view, R.layout.bottom_sheet_modal_gov_alert);
  }
}
