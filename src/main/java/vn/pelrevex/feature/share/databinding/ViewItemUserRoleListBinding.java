/*
 * Holds typed references to the views of R.layout.view_item_user_role_list, one row of the role
 * picker: the role icon and name. Its variables are the UserRole shown and the click listener of
 * the row.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.domain.models.user.UserRole;
import vn.pelrevex.feature.share.R;

/**
 * Abstract binding for one role row. The subclass maps roleIcon and roleName and handles both
 * variables, and callers obtain it from inflate or bind.
 */
public abstract class ViewItemUserRoleListBinding extends ViewDataBinding {
  /**
   * Final and marked non-null. It is taken from slot 1, and executeBindings never writes to it.
   */
  @NonNull
  public final ImageView roleIcon;

  /**
   * Final and marked non-null. It is taken from slot 2 and gets no text from the binding.
   */
  @NonNull
  public final TextView roleName;

  /**
   * Last listener given to setClickListener, possibly null. The subclass puts it on the row's root
   * view.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Last UserRole given to setViewModel. getViewModel returns it unchanged.
   */
  @Bindable
  protected UserRole mViewModel;

  /**
   * Views arrive in the order roleIcon, then roleName; _localFieldCount is 0 from the subclass.
   */
  protected ViewItemUserRoleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView roleIcon, TextView roleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roleIcon = roleIcon;
    this.roleName = roleName;
  }

  /**
   * Abstract so the subclass can flag the change and schedule a rebind.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable UserRole viewModel);

  @Nullable
  public UserRole getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. A non-null root with attachToRoot false only lends layout
   * params.
   */
  @NonNull
  public static ViewItemUserRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemUserRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemUserRoleListBinding>inflateInternal(inflater, R.layout.view_item_user_role_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemUserRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout params in the row's XML are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemUserRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemUserRoleListBinding>inflateInternal(inflater, R.layout.view_item_user_role_list, null, false, component);
  }

  /**
   * view must be the root view of this layout, already inflated.
   */
  public static ViewItemUserRoleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemUserRoleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemUserRoleListBinding)bind(component, view, R.layout.view_item_user_role_list);
  }
}
