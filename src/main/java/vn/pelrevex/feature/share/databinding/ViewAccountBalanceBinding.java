/*
 * Declares the data-binding type for view_account_balance, with eight view references and one
 * bindable boolean, mIsHasValue. Every static inflate and bind helper routes through
 * ViewDataBinding using the layout ID, with the default binding component unless one is passed in.
 * The subclass in ViewAccountBalanceBindingImpl supplies setIsHasValue and the code that applies
 * the value to the views. Callers hold this abstract type and change the views' state through the
 * setter.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.feature.share.R;

public abstract class ViewAccountBalanceBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView accountTitle;

  @NonNull
  public final MaterialTextView asterisk;

  @NonNull
  public final MaterialTextView balanceTitle;

  @NonNull
  public final MaterialTextView balanceUnit;

  @NonNull
  public final MaterialTextView balanceValue;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final ImageView disclosureIcon;

  @NonNull
  public final MaterialTextView userName;

  /**
   * Read by getIsHasValue. The shown setter writes it together with a dirty flag, so writing the
   * field alone would not schedule any view update. It defaults to false.
   */
  @Bindable
  protected boolean mIsHasValue;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the Impl passes 0.
   */
  protected ViewAccountBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView accountTitle, MaterialTextView asterisk, MaterialTextView balanceTitle,
      MaterialTextView balanceUnit, MaterialTextView balanceValue,
      MaterialCardView contentView, ImageView disclosureIcon, MaterialTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTitle = accountTitle;
    this.asterisk = asterisk;
    this.balanceTitle = balanceTitle;
    this.balanceUnit = balanceUnit;
    this.balanceValue = balanceValue;
    this.contentView = contentView;
    this.disclosureIcon = disclosureIcon;
    this.userName = userName;
  }

  /**
   * Implementations must store the value and schedule a rebind so the bound views follow it.
   */
  public abstract void setIsHasValue(boolean isHasValue);

  public boolean getIsHasValue() {
    return mIsHasValue;
  }

  @NonNull
  public static ViewAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; the binding still wraps the
    // layout's own top view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_account_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ViewAccountBalanceBinding>inflateInternal(inflater, R.layout.view_account_balance, null, false, component);
  }

  public static ViewAccountBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAccountBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so the data-binding mapper can choose the generated class to build for
    // view.
    return (ViewAccountBalanceBinding)bind(component, view, R.layout.view_account_balance);
  }
}
