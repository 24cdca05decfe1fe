/*
 * Holds typed references to the nine views of R.layout.view_item_gov_device and three bindable
 * values: a click listener, a long-click listener and a checked flag. The getters read protected
 * fields that a concrete subclass writes in its abstract setters, and that subclass pushes the
 * values onto the views. Instances come only from the static inflate and bind factories. Each
 * factory passes the layout id to ViewDataBinding, which returns the concrete subclass for that
 * layout. A caller inflates or binds first, then sets the variables, and they are applied on the
 * next rebind.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.feature.share.R;

public abstract class ViewItemGovDeviceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final MaterialTextView deviceImei;

  @NonNull
  public final MaterialTextView deviceName;

  @NonNull
  public final MaterialTextView devicePlate;

  @NonNull
  public final LinearLayout nameSection;

  @NonNull
  public final MaterialTextView reason;

  @NonNull
  public final MaterialDivider separator;

  @NonNull
  public final LinearLayout statusSection;

  /**
   * Written by the subclass setter and read directly by getClickListener, so the getter returns
   * the last value set even before a rebind has run.
   */
  @Bindable
  protected OnClickListener mClickListener;

  @Bindable
  protected OnLongClickListener mLongClickListener;

  /**
   * Stays false until setIsChecked is called; the checkbox follows it only after a rebind.
   */
  @Bindable
  protected boolean mIsChecked;

  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * ViewItemGovDeviceBindingImpl passes 0.
   */
  protected ViewItemGovDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, MaterialCardView contentView, MaterialTextView deviceImei,
      MaterialTextView deviceName, MaterialTextView devicePlate, LinearLayout nameSection,
      MaterialTextView reason, MaterialDivider separator, LinearLayout statusSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.contentView = contentView;
    this.deviceImei = deviceImei;
    this.deviceName = deviceName;
    this.devicePlate = devicePlate;
    this.nameSection = nameSection;
    this.reason = reason;
    this.separator = separator;
    this.statusSection = statusSection;
  }

  /**
   * Abstract so the implementation can record a change and schedule a rebind as well as store the
   * listener.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setLongClickListener(@Nullable OnLongClickListener longClickListener);

  @Nullable
  public OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  /**
   * Storing the flag alone does not change the checkbox; the implementation must also mark it
   * dirty and request a rebind.
   */
  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  @NonNull
  public static ViewItemGovDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any component installed globally is handed to
    // the layout's binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemGovDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this holder to its XML; inflateInternal inflates under root and
    // returns the matching binding subclass.
    return ViewDataBinding.<ViewItemGovDeviceBinding>inflateInternal(inflater, R.layout.view_item_gov_device, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemGovDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemGovDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached.
    return ViewDataBinding.<ViewItemGovDeviceBinding>inflateInternal(inflater, R.layout.view_item_gov_device, null, false, component);
  }

  public static ViewItemGovDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemGovDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast narrows the ViewDataBinding returned
    // by the library to this type.
    return (ViewItemGovDeviceBinding)bind(component, view, R.layout.view_item_gov_device);
  }
}
