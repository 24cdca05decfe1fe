/*
 * Declares the typed handle for the fragment_home_ultimate layout: eleven view fields set once
 * through the constructor, two bindable booleans for the loading state and for whether the cards
 * are empty, and static methods that either inflate the layout or attach to a view that is already
 * inflated. Callers get an instance from inflate or bind, then drive the screen through
 * setIsLoading and setCardsIsEmpty, whose bodies live in FragmentHomeUltimateBindingImpl. The
 * getters only read the protected fields that those setters write.
 */
package vn.pelrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.android.R;
import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.views.business.BalanceView;
import vn.pelrevex.feature.share.views.business.DashBoardView;

public abstract class FragmentHomeUltimateBinding extends ViewDataBinding {
  @NonNull
  public final FormInputTextSelectSingleView accountSelector;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final MaterialTextView noticeTitle;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final DashBoardView overView;

  @NonNull
  public final MaterialTextView seeAllButton;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Starts false and is written only by the subclass setter, so getIsLoading returns whatever
   * value was last passed to setIsLoading.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mCardsIsEmpty;

  /**
   * Each view arrives already located and cast to its type. The int is handed unchanged to
   * ViewDataBinding as the count of local observable fields the binding tracks.
   */
  protected FragmentHomeUltimateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FormInputTextSelectSingleView accountSelector, AppBarLayout appBarLayout,
      BalanceView balanceView, LoadingIndicatorView loadingIndicator, RecyclerView menuList,
      MaterialTextView noticeTitle, RecyclerView notificationList, DashBoardView overView,
      MaterialTextView seeAllButton, MaterialTextView title, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSelector = accountSelector;
    this.appBarLayout = appBarLayout;
    this.balanceView = balanceView;
    this.loadingIndicator = loadingIndicator;
    this.menuList = menuList;
    this.noticeTitle = noticeTitle;
    this.notificationList = notificationList;
    this.overView = overView;
    this.seeAllButton = seeAllButton;
    this.title = title;
    this.topAppBar = topAppBar;
  }

  /**
   * Abstract so that the concrete binding can both store the value and mark the dependent views
   * for a refresh.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setCardsIsEmpty(boolean cardsIsEmpty);

  public boolean getCardsIsEmpty() {
    return mCardsIsEmpty;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil. The root argument supplies layout
   * params, and the caller gets back the binding rather than the root view.
   */
  @NonNull
  public static FragmentHomeUltimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeUltimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A single library call, keyed by the layout id, both inflates the tree and builds its
    // binding, so the result is the binding the library maps to fragment_home_ultimate.
    return ViewDataBinding.<FragmentHomeUltimateBinding>inflateInternal(inflater, R.layout.fragment_home_ultimate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the returned root view is not attached
   * to anything and the caller must add it.
   */
  @NonNull
  public static FragmentHomeUltimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeUltimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeUltimateBinding>inflateInternal(inflater, R.layout.fragment_home_ultimate, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_home_ultimate instead of inflating a new
   * tree.
   */
  public static FragmentHomeUltimateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeUltimateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding that was created for this layout id.
    return (FragmentHomeUltimateBinding)bind(component, view, R.layout.fragment_home_ultimate);
  }
}
