/*
 * Holds direct references to the views of the send-ticket bottom sheet layout, whose root is a
 * RelativeLayout. Both inflate overloads create the layout and end in bind. bind looks up every
 * required child by id and throws with the missing id's resource name if any lookup returns null.
 * Once built, the object only hands out the views it found and keeps no other state.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.pelrevex.feature.share.R;

public final class BottomSheetPersistenceSendTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView asterisk;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final MaterialButton btnContactSupplier;

  @NonNull
  public final MaterialButton btnSendRequest;

  @NonNull
  public final TextInputEditText contentText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; rootView and
   * bottomSheet receive the same object.
   */
  private BottomSheetPersistenceSendTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView asterisk,
      @NonNull RelativeLayout bottomSheet, @NonNull MaterialButton btnContactSupplier,
      @NonNull MaterialButton btnSendRequest, @NonNull TextInputEditText contentText,
      @NonNull LinearLayout contentView, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView title, @NonNull LinearLayout titleView,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.asterisk = asterisk;
    this.bottomSheet = bottomSheet;
    this.btnContactSupplier = btnContactSupplier;
    this.btnSendRequest = btnSendRequest;
    this.contentText = contentText;
    this.contentView = contentView;
    this.textInputLayout = textInputLayout;
    this.title = title;
    this.titleView = titleView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no container's layout parameters are applied to
   * the root.
   */
  @NonNull
  public static BottomSheetPersistenceSendTicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPersistenceSendTicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand when asked, so bind receives the
    // inflated root itself rather than parent. With attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_persistence_send_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPersistenceSendTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the missing id. Lookups run in this order, so when several views are absent only the first
    // is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.asterisk;
      TextView asterisk = ViewBindings.findChildViewById(rootView, id);
      if (asterisk == null) {
        break missingId;
      }

      // The bottom sheet is the root itself rather than a child, so no lookup is needed; a root
      // that is not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      id = R.id.btnContactSupplier;
      MaterialButton btnContactSupplier = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupplier == null) {
        break missingId;
      }

      id = R.id.btnSendRequest;
      MaterialButton btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextInputEditText contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new BottomSheetPersistenceSendTicketBinding((RelativeLayout) rootView, appBarLayout,
          asterisk, bottomSheet, btnContactSupplier, btnSendRequest, contentText, contentView,
          textInputLayout, title, titleView, topAppBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
