/*
 * Binds the view_item_info layout, a merge inflated into ItemInfoView: a tappable row with an icon,
 * a title and its value. inflate attaches the views to the parent, which becomes the root; bind
 * throws with the resource name of the first view it cannot find.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.feature.share.R;

public final class ViewItemInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private ViewItemInfoBinding(@NonNull View rootView, @NonNull LinearLayout contentView,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.icon = icon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views go straight into parent, which then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_item_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemInfoBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ViewItemInfoBinding(rootView, contentView, icon, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
