/*
 * Holds typed references to the views of the view_item_landmark_icon_list layout (one landmark
 * icon choice: picture and name). It has no bindable variables.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.R;

/**
 * Abstract so that each inflate and bind factory can return this type while the data binding
 * library builds the concrete class for R.layout.view_item_landmark_icon_list.
 */
public abstract class ViewItemLandmarkIconListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView landmarkIconImage;

  /**
   * The root view of the layout, so it is the same view getRoot returns.
   */
  @NonNull
  public final android.widget.LinearLayout landmarkIconItem;

  @NonNull
  public final android.widget.TextView landmarkIconName;

  /**
   * _localFieldCount counts the observable fields the subclass tracks; the Impl passes 0 because
   * the layout binds no variables.
   */
  protected ViewItemLandmarkIconListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView landmarkIconImage
      , android.widget.LinearLayout landmarkIconItem
      , android.widget.TextView landmarkIconName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.landmarkIconImage = landmarkIconImage;
    this.landmarkIconItem = landmarkIconItem;
    this.landmarkIconName = landmarkIconName;
  }

  /**
   * A non-null root supplies LayoutParams for the inflated root even when attachToRoot is false;
   * the binding wraps the inflated layout, not root.
   */
  @NonNull
  public static ViewItemLandmarkIconListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemLandmarkIconListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemLandmarkIconListBinding>inflateInternal(inflater, R.layout.view_item_landmark_icon_list, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root's layout_ attributes from the XML are not applied until the
   * caller adds the view with its own LayoutParams.
   */
  @NonNull
  public static ViewItemLandmarkIconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemLandmarkIconListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewItemLandmarkIconListBinding>inflateInternal(inflater, R.layout.view_item_landmark_icon_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the layout id passed along selects which binding
   * class is built for it.
   */
  @NonNull
  public static ViewItemLandmarkIconListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemLandmarkIconListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemLandmarkIconListBinding)bind(component, view, R.layout.view_item_landmark_icon_list);
  }
}
