/*
 * Holds typed references to the views of R.layout.view_item_user_tree_list, one account of a user
 * tree level (UserTreeListAdapter): its type icon, name and login, and the button that opens its
 * sub-accounts. Its variables are the User shown and the click and long-click listeners of the row.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.domain.models.user.User;
import vn.pelrevex.feature.share.R;

/**
 * Declares the binding's public surface: four view fields set once in the constructor, three
 * bindable variables held in protected fields, and static factories that inflate or bind the
 * layout. The getters read the protected fields directly, while the setters are abstract, so the
 * concrete subclass decides what a change triggers. Each overload without a component passes
 * DataBindingUtil's default component to its counterpart, and those hand off to the data binding
 * library, which builds the concrete binding for R.layout.view_item_user_tree_list.
 */
public abstract class ViewItemUserTreeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnShowMore;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userUsername;

  @Bindable
  protected OnClickListener mClickListener;

  @Bindable
  protected OnLongClickListener mLongClickListener;

  @Bindable
  protected User mViewModel;

  /**
   * The views arrive already looked up by the subclass, and _localFieldCount tells ViewDataBinding
   * how many observable fields it must track.
   */
  protected ViewItemUserTreeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnShowMore, ImageView userIcon, TextView userName, TextView userUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowMore = btnShowMore;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userUsername = userUsername;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind that puts it on the
   * root view.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setLongClickListener(@Nullable OnLongClickListener longClickListener);

  @Nullable
  public OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  /**
   * Abstract like the listener setters, so whether setting a User changes any view is up to the
   * subclass.
   */
  public abstract void setViewModel(@Nullable User viewModel);

  @Nullable
  public User getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static ViewItemUserTreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemUserTreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemUserTreeListBinding>inflateInternal(inflater, R.layout.view_item_user_tree_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ViewItemUserTreeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemUserTreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemUserTreeListBinding>inflateInternal(inflater, R.layout.view_item_user_tree_list, null, false, component);
  }

  /**
   * Takes a view already inflated from this layout, not a new one; the library finds the binding
   * for it from the view's layout tag.
   */
  public static ViewItemUserTreeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemUserTreeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the binding for this layout id.
    return (ViewItemUserTreeListBinding)bind(component, view, R.layout.view_item_user_tree_list);
  }
}
