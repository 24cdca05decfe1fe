/*
 * Holds typed references to the views of R.layout.fragment_notification, the notifications tab: the
 * toolbar, the tab bar and the pager that holds the device and transaction pages. It has no
 * bindable variables.
 */
package vn.pelrevex.feature.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import vn.pelrevex.feature.notification.R;

/**
 * Gives typed, final access to the tab bar, toolbar and pager of fragment_notification, and
 * provides the static entry points that create or attach the binding. The overloads without a
 * component argument forward to their deprecated twins with DataBindingUtil's default component.
 * Those twins pass this layout's id to ViewDataBinding.inflateInternal or to bind. The constructor
 * only stores the views it is handed, so a subclass must locate them first and pass them in the
 * declared order: tab bar, toolbar, pager.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The local field count goes straight to ViewDataBinding; the views are stored once and, being
   * final, cannot be replaced later.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, MaterialToolbar topAppBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.topAppBar = topAppBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect, because LayoutInflater needs a parent to
    // attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view unattached, with no layout params taken from a
    // parent.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id and casts the library's general binding to this layout's type.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
