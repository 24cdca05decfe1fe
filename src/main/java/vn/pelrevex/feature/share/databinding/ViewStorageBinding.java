/*
 * Binds the storage layout, a title text and a RecyclerView, placed directly inside a
 * caller-supplied parent. That parent becomes getRoot(). inflate adds the layout to the parent,
 * then binds the parent. bind resolves both children by id or throws, naming the first missing id.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.feature.share.R;

public final class ViewStorageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView sensorTitle;

  private ViewStorageBinding(@NonNull View rootView, @NonNull RecyclerView itemList,
      @NonNull TextView sensorTitle) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.sensorTitle = sensorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStorageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime check; the @NonNull annotation alone doesn't stop a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the layout's views to it, so there is no separate root
    // view.
    inflater.inflate(R.layout.view_storage, parent);
    // The parent is bound, so getRoot() returns it and lookups search under it.
    return bind(parent);
  }

  @NonNull
  public static ViewStorageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemList is checked first, so it is the id reported when both views are missing.
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.sensorTitle;
      TextView sensorTitle = ViewBindings.findChildViewById(rootView, id);
      if (sensorTitle == null) {
        break missingId;
      }

      return new ViewStorageBinding(rootView, itemList, sensorTitle);
    }
    // The message carries the full resource name of the id that failed, e.g. R.id.sensorTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
