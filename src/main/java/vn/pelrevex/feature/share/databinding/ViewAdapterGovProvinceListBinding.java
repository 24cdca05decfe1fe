/*
 * Holds typed references to the views of R.layout.view_adapter_gov_province_list, one row of the
 * province picker (send to government settings): the province's name. Its variables are the
 * GovProvince shown and the click listener of the row.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.domain.models.deviceConfig.GovProvince;
import vn.pelrevex.feature.share.R;

/**
 * Inflating this layout yields this abstract type. The subclass registered for the layout does the
 * binding, so callers use only these fields and setters.
 */
public abstract class ViewAdapterGovProvinceListBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped views, passed in by the subclass constructor. No binding writes its text,
   * so the code holding the binding must set it.
   */
  @NonNull
  public final TextView itemName;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Stored by the subclass setter without a dirty flag or rebind, so assigning it changes no view.
   */
  @Bindable
  protected GovProvince mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount, since no observable fields are watched.
   */
  protected ViewAdapterGovProvinceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
  }

  /**
   * The subclass stores the listener and schedules a rebind, which sets it on the root
   * LinearLayout, not on itemName.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  /**
   * Returns the last value stored, or null before any setter call.
   */
  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable GovProvince viewModel);

  @Nullable
  public GovProvince getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewAdapterGovProvinceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterGovProvinceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. The caller then must not add it again, for
    // example inside a RecyclerView adapter.
    return ViewDataBinding.<ViewAdapterGovProvinceListBinding>inflateInternal(inflater, R.layout.view_adapter_gov_province_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterGovProvinceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterGovProvinceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and the caller attaches it.
    return ViewDataBinding.<ViewAdapterGovProvinceListBinding>inflateInternal(inflater, R.layout.view_adapter_gov_province_list, null, false, component);
  }

  public static ViewAdapterGovProvinceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdapterGovProvinceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from view_adapter_gov_province_list, because the
    // binding is looked up by that layout id.
    return (ViewAdapterGovProvinceListBinding)bind(component, view, R.layout.view_adapter_gov_province_list);
  }
}
