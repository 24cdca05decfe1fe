/*
 * Holds typed references to the views of the view_item_favorite_feature_selectable layout and its
 * bindable variables clickListener. Each setter is abstract;
 * ViewItemFavoriteFeatureSelectableBindingImpl stores the value and schedules a rebind.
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

import vn.pelrevex.android.R;

/**
 * Holds four views and one bindable variable, clickListener, which is the only value the Impl
 * applies to a view.
 */
public abstract class ViewItemFavoriteFeatureSelectableBinding extends ViewDataBinding {
  /**
   * Root card, taken from slot 0 of the bindings array; it is the view that receives
   * clickListener.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  /**
   * menuCheckbox, menuIcon and menuName come from id-mapped slots, and the binding only references
   * them without ever writing to them.
   */
  @NonNull
  public final com.google.android.material.checkbox.MaterialCheckBox menuCheckbox;

  @NonNull
  public final android.widget.ImageView menuIcon;

  @NonNull
  public final android.widget.TextView menuName;

  /**
   * Null until setClickListener is called; the getter returns it as stored.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Argument order is contentView, menuCheckbox, menuIcon, menuName; the Impl supplies slots 0, 3,
   * 1 and 2 in that order.
   */
  protected ViewItemFavoriteFeatureSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , com.google.android.material.checkbox.MaterialCheckBox menuCheckbox
      , android.widget.ImageView menuIcon
      , android.widget.TextView menuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.menuCheckbox = menuCheckbox;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
  }

  /**
   * The Impl marks bit 0x1 dirty and requests a rebind, so contentView picks up the listener on
   * the next pass.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Fills in the default component, which may be null.
   */
  @NonNull
  public static ViewItemFavoriteFeatureSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root, and the returned value is still
   * this binding, not the parent.
   */
  @NonNull
  @Deprecated
  public static ViewItemFavoriteFeatureSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemFavoriteFeatureSelectableBinding>inflateInternal(inflater, R.layout.view_item_favorite_feature_selectable, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static ViewItemFavoriteFeatureSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemFavoriteFeatureSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewItemFavoriteFeatureSelectableBinding>inflateInternal(inflater, R.layout.view_item_favorite_feature_selectable, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_item_favorite_feature_selectable; a view from any
   * other layout does not yield this type.
   */
  @NonNull
  public static ViewItemFavoriteFeatureSelectableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemFavoriteFeatureSelectableBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemFavoriteFeatureSelectableBinding)bind(component, view, R.layout.view_item_favorite_feature_selectable);
  }
}
