/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_photo_detail, one tracking
 * camera's photos paged full screen in the photo detail sheet: the sheet's root, its close button
 * and the pager list of pages (view_photo_detail_page).
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import vn.pelrevex.feature.share.R;

/**
 * Callers get instances through inflate or bind. The three view references are set once in the
 * constructor and never change.
 */
public abstract class BottomSheetModalPhotoDetailBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final RecyclerView itemList;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * BottomSheetModalPhotoDetailBindingImpl passes 0. The views arrive already cast by the
   * subclass.
   */
  protected BottomSheetModalPhotoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetLayout, MaterialButton btnClose,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnClose = btnClose;
    this.itemList = itemList;
  }

  /**
   * With a non-null parent, LayoutInflater resolves the root's layout params against it. Passing
   * attachToRoot true also adds the inflated view to that parent.
   */
  @NonNull
  public static BottomSheetModalPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These deprecated overloads take an explicit binding component. The other overloads pass
   * DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static BottomSheetModalPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalPhotoDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_photo_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach. LayoutInflater then has no parent to resolve the
   * root's XML layout params against.
   */
  @NonNull
  public static BottomSheetModalPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalPhotoDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_photo_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must be the root inflated from
   * bottom_sheet_modal_photo_detail, since the lookup and the cast use that layout id.
   */
  public static BottomSheetModalPhotoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalPhotoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetModalPhotoDetailBinding)bind(component, view, R.layout.bottom_sheet_modal_photo_detail);
  }
}
