/*
 * Binds the view_menu_pager layout by adding it into a required parent and then finding container,
 * contentView and itemList under that parent. The parent becomes the binding root, and bind
 * returns a binding only when all three views exist.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import vn.pelrevex.common.R;

public final class ViewMenuPagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * container and contentView are both MaterialCardViews, told apart only by resource id.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final RecyclerView itemList;

  private ViewMenuPagerBinding(@NonNull View rootView, @NonNull MaterialCardView container,
      @NonNull MaterialCardView contentView, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.container = container;
    this.contentView = contentView;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuPagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the @NonNull parent at run time; without a parent there would be nothing to attach
    // the layout to or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is discarded because the content now sits inside parent, which the lookups
    // below use.
    inflater.inflate(R.layout.view_menu_pager, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMenuPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentView;
      MaterialCardView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      return new ViewMenuPagerBinding(rootView, container, contentView, itemList);
    }
    // id holds whichever lookup broke out first; a missing itemList with both cards present gives
    // a message naming itemList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
