/*
 * Holds typed references to the views of R.layout.fragment_user_tree, the account tree screen: the
 * toolbar, the current-account header with its icon and name, the level-up button, the search box
 * with its clear button and the sub-account list, under the contextView root that snackbars attach
 * to. isLoading shows the loading indicator; hasItems switches between the list and the empty view.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.R;

/**
 * Abstract base that callers hold; FragmentUserTreeBindingImpl fills the view fields from its
 * binding slots and implements both setters, and the static inflate and bind methods return that
 * concrete type through ViewDataBinding.
 */
public abstract class FragmentUserTreeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnClearSearch;

  @NonNull
  public final MaterialButton btnLevelUp;

  /**
   * contextView is the layout's root view: the Impl fills it from slot 0, the view found by its
   * layout tag.
   */
  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final ImageView currentAccountIcon;

  @NonNull
  public final TextView currentAccountText;

  @NonNull
  public final MaterialCardView currentAccountView;

  /**
   * itemList's visibility follows hasItems. It and loadingIndicator are the only fields here that
   * the Impl changes on a rebind; the other views are only located by id.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextInputEditText textSearchInput;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Written by setHasItems before the rebind is flagged and scheduled, so getHasItems returns the
   * new value at once. It starts false, and the first binding pass applies that value.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * Written by setIsLoading in the same order as mHasItems; the first pass applies its starting
   * value of false.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The Impl passes 0
   * because both variables are plain booleans.
   */
  protected FragmentUserTreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnClearSearch, MaterialButton btnLevelUp, ConstraintLayout contextView,
      ImageView currentAccountIcon, TextView currentAccountText,
      MaterialCardView currentAccountView, RecyclerView itemList,
      LoadingIndicatorView loadingIndicator, TextInputEditText textSearchInput,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearSearch = btnClearSearch;
    this.btnLevelUp = btnLevelUp;
    this.contextView = contextView;
    this.currentAccountIcon = currentAccountIcon;
    this.currentAccountText = currentAccountText;
    this.currentAccountView = currentAccountView;
    this.itemList = itemList;
    this.loadingIndicator = loadingIndicator;
    this.textSearchInput = textSearchInput;
    this.topAppBar = topAppBar;
  }

  /**
   * The Impl stores the value, marks it dirty and requests a rebind on every call, even when the
   * value is unchanged.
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
   * Uses the default binding component. When root is given, the inflated root takes layout params
   * from it; it is added to root only if attachToRoot is true.
   */
  @NonNull
  public static FragmentUserTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserTreeBinding>inflateInternal(inflater, R.layout.fragment_user_tree, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Has no parent and never attaches, so the root's layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  @Deprecated
  public static FragmentUserTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserTreeBinding>inflateInternal(inflater, R.layout.fragment_user_tree, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_user_tree, and the result is cast to this type.
   */
  public static FragmentUserTreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserTreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserTreeBinding)bind(component, view, R.layout.fragment_user_tree);
  }
}
