/*
 * Declares the typed view holder for the user creation form: plain text, phone and single-select
 * inputs inside a scroll view, a save button, an app bar with toolbar, and a loading indicator,
 * plus the bindable isLoading flag. The static inflate and bind methods work against
 * fragment_business_user_add and return a concrete subclass instance. That subclass resolves every
 * field from the layout before this constructor runs, and maps isLoading to indicator visibility.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.account.R;
import vn.pelrevex.feature.share.form.FormInputTextPhoneView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextView;

public abstract class FragmentBusinessUserAddBinding extends ViewDataBinding {
  @NonNull
  public final FormInputTextView address;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final FormInputTextView description;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final FormInputTextView name;

  @NonNull
  public final FormInputTextSelectSingleView parentAccount;

  @NonNull
  public final FormInputTextView password;

  @NonNull
  public final FormInputTextView passwordRepeat;

  @NonNull
  public final FormInputTextPhoneView phone;

  @NonNull
  public final FormInputTextSelectSingleView role;

  /**
   * Wraps the form inputs; the app bar and the loading indicator are separate fields alongside it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FormInputTextSelectSingleView timeZone;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final FormInputTextView username;

  /**
   * The last value passed through setIsLoading, false by default. It is protected so only the
   * implementation writes it.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Receives every view already cast by the subclass and keeps it in a final field. The parameters
   * are ordered by field name, so callers must pass them in exactly this order.
   */
  protected FragmentBusinessUserAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormInputTextView address, AppBarLayout appBarLayout,
      MaterialButton btnSave, FormInputTextView description, LoadingIndicatorView loadingIndicator,
      FormInputTextView name, FormInputTextSelectSingleView parentAccount,
      FormInputTextView password, FormInputTextView passwordRepeat, FormInputTextPhoneView phone,
      FormInputTextSelectSingleView role, ScrollView scrollView,
      FormInputTextSelectSingleView timeZone, MaterialToolbar topAppBar, FormInputTextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.appBarLayout = appBarLayout;
    this.btnSave = btnSave;
    this.description = description;
    this.loadingIndicator = loadingIndicator;
    this.name = name;
    this.parentAccount = parentAccount;
    this.password = password;
    this.passwordRepeat = passwordRepeat;
    this.phone = phone;
    this.role = role;
    this.scrollView = scrollView;
    this.timeZone = timeZone;
    this.topAppBar = topAppBar;
    this.username = username;
  }

  /**
   * The implementation marks the flag dirty and requests a rebind; the indicator does not change
   * during this call.
   */
  public abstract void setIsLoading(boolean isLoading);

  /**
   * Returns the stored flag, which can be newer than what the indicator shows until the next
   * binding pass runs.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentBusinessUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBusinessUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attach, the returned root stands alone until a caller adds it to a
    // container.
    return ViewDataBinding.<FragmentBusinessUserAddBinding>inflateInternal(inflater, R.layout.fragment_business_user_add, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates fragment_business_user_add under root; when attachToRoot is true the views are
    // added to it.
    return ViewDataBinding.<FragmentBusinessUserAddBinding>inflateInternal(inflater, R.layout.fragment_business_user_add, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentBusinessUserAddBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessUserAddBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Creates the binding from the layout id and casts the result to this class.
    return (FragmentBusinessUserAddBinding)bind(bindingComponent, view, R.layout.fragment_business_user_add);
  }
}
