/*
 * Binds the view_item_wallet_card_picker layout, one row of the wallet card picker: the service
 * package icon and name, the card type and the number of cards. bind throws with the resource name
 * of the first view it cannot find.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.feature.share.R;

/**
 * Looks up each child view once, in bind, and keeps the results in final fields so callers reach
 * them without searching again. Both inflate overloads end in bind. bind tries the four ids in a
 * fixed order and leaves the labelled block at the first miss. Only then does it turn that id into
 * a resource name for the exception. The root is cast to LinearLayout and returned by getRoot.
 */
public final class ViewItemWalletCardPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardQuantityValue;

  @NonNull
  public final TextView cardTypeValue;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView servicePackageName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ViewItemWalletCardPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardQuantityValue, @NonNull TextView cardTypeValue, @NonNull ImageView icon,
      @NonNull TextView servicePackageName) {
    this.rootView = rootView;
    this.cardQuantityValue = cardQuantityValue;
    this.cardTypeValue = cardTypeValue;
    this.icon = icon;
    this.servicePackageName = servicePackageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemWalletCardPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemWalletCardPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the inflated layout itself rather than
    // parent; if attachToParent is true it is added by hand, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_item_wallet_card_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemWalletCardPickerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    // Any miss jumps past the return to the throw below, with id still holding the view that was
    // not found; for example, if icon is missing the first two lookups succeed and the message
    // names icon's resource.
    missingId: {
      id = R.id.cardQuantityValue;
      TextView cardQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (cardQuantityValue == null) {
        break missingId;
      }

      id = R.id.cardTypeValue;
      TextView cardTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeValue == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.servicePackageName;
      TextView servicePackageName = ViewBindings.findChildViewById(rootView, id);
      if (servicePackageName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ViewItemWalletCardPickerBinding((LinearLayout) rootView, cardQuantityValue,
          cardTypeValue, icon, servicePackageName);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // missing view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
