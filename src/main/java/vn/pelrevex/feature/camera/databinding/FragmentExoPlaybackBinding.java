/*
 * Holds typed references to the views of the fragment_exo_playback layout and its bindable
 * variables hasItems, isLoading and isBabel. Each setter is abstract;
 * FragmentExoPlaybackBindingImpl stores the value and schedules a rebind.
 */
package vn.pelrevex.feature.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.camera.R;

/**
 * Fragments hold this type for fragment_exo_playback. It declares three variables and the view
 * fields, and FragmentExoPlaybackBindingImpl supplies the setters and the pass that toggles the
 * two player views.
 */
public abstract class FragmentExoPlaybackBinding extends ViewDataBinding {
  /**
   * The nine view fields are final; playbackView and babelView are also changed by the binding
   * pass, while the rest are only exposed.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final vn.pelrevex.feature.camera.views.babelPlayback.BabelPlaybackView babelView;

  @NonNull
  public final vn.pelrevex.feature.camera.views.channelFilter.ChannelFilterView channelFilter;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final vn.pelrevex.common.views.datetime.DateTimePickerView dateTimePickerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @NonNull
  public final vn.pelrevex.feature.camera.views.exoPlayback.ExoPlaybackView playbackView;

  @NonNull
  public final android.widget.LinearLayout recordListLayout;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @Bindable
  protected boolean mHasItems;

  @Bindable
  protected boolean mIsLoading;

  /**
   * Defaults to false, so the first pass passes true to bindIsGone for babelView and false for
   * playbackView.
   */
  @Bindable
  protected boolean mIsBabel;

  /**
   * Receives 0 local fields and the nine views cast from their bindings slots, in parameter order.
   */
  protected FragmentExoPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , vn.pelrevex.feature.camera.views.babelPlayback.BabelPlaybackView babelView
      , vn.pelrevex.feature.camera.views.channelFilter.ChannelFilterView channelFilter
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , vn.pelrevex.common.views.datetime.DateTimePickerView dateTimePickerView
      , androidx.recyclerview.widget.RecyclerView itemList
      , vn.pelrevex.feature.camera.views.exoPlayback.ExoPlaybackView playbackView
      , android.widget.LinearLayout recordListLayout
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.babelView = babelView;
    this.channelFilter = channelFilter;
    this.contextView = contextView;
    this.dateTimePickerView = dateTimePickerView;
    this.itemList = itemList;
    this.playbackView = playbackView;
    this.recordListLayout = recordListLayout;
    this.topAppBar = topAppBar;
  }

  /**
   * Each abstract setter is implemented in the subclass by storing the value, raising its own
   * dirty bit and requesting a rebind.
   */
  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  /**
   * Returns the stored value, which can differ from what the views show while a pass is pending.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * The subclass raises bit 0x4, which only the player-view branch of executeBindings tests.
   */
  public abstract void setIsBabel(boolean isBabel);

  /**
   * False until setIsBabel runs.
   */
  public boolean getIsBabel() {
    return mIsBabel;
  }

  /**
   * Inflates fragment_exo_playback with the default component; root is attached to only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentExoPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component and the layout id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentExoPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExoPlaybackBinding>inflateInternal(inflater, R.layout.fragment_exo_playback, root, attachToRoot, component);
  }

  /**
   * With no parent and no attach, the caller must add the returned root itself.
   */
  @NonNull
  public static FragmentExoPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExoPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentExoPlaybackBinding>inflateInternal(inflater, R.layout.fragment_exo_playback, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_exo_playback, using the default component.
   */
  @NonNull
  public static FragmentExoPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks the binding class that bind creates, and the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentExoPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExoPlaybackBinding)bind(component, view, R.layout.fragment_exo_playback);
  }
}
