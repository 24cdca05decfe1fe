/*
 * Declares the views and two boolean inputs, hasItems and isLoading, of the
 * fragment_document_detail layout as a ViewDataBinding base. The constructor stores each view
 * handed in by a subclass in a public final field. The setters are abstract, so a subclass decides
 * how a change reaches the views, and the getters read the protected fields directly. The static
 * inflate and bind methods create or attach a binding for this layout, falling back to
 * DataBindingUtil's default component when none is given.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.account.R;
import vn.pelrevex.feature.share.form.FormInputTextPhoneView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextView;

public abstract class FragmentDocumentDetailBinding extends ViewDataBinding {
  @NonNull
  public final FormInputTextView address;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout contextView;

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

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FormInputTextSelectSingleView timeZone;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final FormInputTextView username;

  @Bindable
  protected boolean mHasItems;

  /**
   * Also false until setIsLoading runs.
   */
  @Bindable
  protected boolean mIsLoading;

  protected FragmentDocumentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormInputTextView address, AppBarLayout appBarLayout,
      ConstraintLayout contextView, FormInputTextView description,
      LoadingIndicatorView loadingIndicator, FormInputTextView name,
      FormInputTextSelectSingleView parentAccount, FormInputTextView password,
      FormInputTextView passwordRepeat, FormInputTextPhoneView phone,
      FormInputTextSelectSingleView role, ScrollView scrollView,
      FormInputTextSelectSingleView timeZone, MaterialToolbar topAppBar,
      FormInputTextView username) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.appBarLayout = appBarLayout;
    this.contextView = contextView;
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
   * An implementation has to store the value in mHasItems for getHasItems to return it, and to
   * schedule a rebind for the views to follow.
   */
  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Inflates fragment_document_detail under parent, attaching the root only when attachToParent is
   * true.
   */
  @NonNull
  public static FragmentDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding typed as this class.
    return ViewDataBinding.<FragmentDocumentDetailBinding>inflateInternal(inflater, R.layout.fragment_document_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentDetailBinding>inflateInternal(inflater, R.layout.fragment_document_detail, null, false, component);
  }

  /**
   * For a view already inflated from fragment_document_detail; uses the default component.
   */
  public static FragmentDocumentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is narrowed to this type for the layout id
    // given.
    return (FragmentDocumentDetailBinding)bind(component, view, R.layout.fragment_document_detail);
  }
}
