/*
 * Holds typed references to the views of the view_item_landmark_list layout (one landmark row:
 * icon, name, description). It has no bindable variables.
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
 * Each public field is final and set once from the constructor; the Impl supplies them from the
 * views it maps, with the card as the layout's root.
 */
public abstract class ViewItemLandmarkListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView landmarkContentView;

  @NonNull
  public final android.widget.TextView landmarkDescription;

  @NonNull
  public final android.widget.ImageView landmarkIcon;

  @NonNull
  public final android.widget.TextView landmarkName;

  /**
   * Parameters come in alphabetical order of the field names; the Impl must pass each mapped view
   * into the matching parameter or its cast fails.
   */
  protected ViewItemLandmarkListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView landmarkContentView
      , android.widget.TextView landmarkDescription
      , android.widget.ImageView landmarkIcon
      , android.widget.TextView landmarkName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.landmarkContentView = landmarkContentView;
    this.landmarkDescription = landmarkDescription;
    this.landmarkIcon = landmarkIcon;
    this.landmarkName = landmarkName;
  }

  /**
   * With attachToRoot true the row is added to root at once; the returned binding still covers
   * only this layout's views.
   */
  @NonNull
  public static ViewItemLandmarkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because the component is meant to be set once through
   * DataBindingUtil.setDefaultComponent, which the other overloads read.
   */
  @NonNull
  @Deprecated
  public static ViewItemLandmarkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemLandmarkListBinding>inflateInternal(inflater, R.layout.view_item_landmark_list, root, attachToRoot, component);
  }

  /**
   * Without a parent the card's layout_ attributes from the XML are ignored, so a caller adding
   * the view must give LayoutParams itself.
   */
  @NonNull
  public static ViewItemLandmarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemLandmarkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewItemLandmarkListBinding>inflateInternal(inflater, R.layout.view_item_landmark_list, null, false, component);
  }

  /**
   * Wraps a card already inflated from view_item_landmark_list, so a holder can keep the binding
   * instead of looking up each view again.
   */
  @NonNull
  public static ViewItemLandmarkListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemLandmarkListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemLandmarkListBinding)bind(component, view, R.layout.view_item_landmark_list);
  }
}
