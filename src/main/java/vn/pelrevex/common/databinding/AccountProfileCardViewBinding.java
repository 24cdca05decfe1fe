/*
 * Maps the account_profile_card_view layout onto typed fields. inflate adds the layout's content
 * into a caller-supplied parent, and bind then looks up eight required children under that parent,
 * which becomes the root. bind either returns a binding with every field set or throws naming the
 * first view it could not find, so callers never see a partly filled binding.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.common.R;

/**
 * Instances come only from bind, through the private constructor, and keep their views in final
 * fields that are never reassigned.
 */
public final class AccountProfileCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final MaterialTextView profileGmail;

  @NonNull
  public final LinearLayout profileGmailLayout;

  @NonNull
  public final MaterialTextView profileName;

  @NonNull
  public final MaterialTextView profilePhone;

  @NonNull
  public final LinearLayout profilePhoneLayout;

  private AccountProfileCardViewBinding(@NonNull View rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull MaterialButton btnEdit,
      @NonNull MaterialCardView contentView, @NonNull MaterialTextView profileGmail,
      @NonNull LinearLayout profileGmailLayout, @NonNull MaterialTextView profileName,
      @NonNull MaterialTextView profilePhone, @NonNull LinearLayout profilePhoneLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.btnEdit = btnEdit;
    this.contentView = contentView;
    this.profileGmail = profileGmail;
    this.profileGmailLayout = profileGmailLayout;
    this.profileName = profileName;
    this.profilePhone = profilePhone;
    this.profilePhoneLayout = profilePhoneLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind; after inflate that is the caller's parent, not a view
    // created from the layout.
    return rootView;
  }

  @NonNull
  public static AccountProfileCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this guard turns a null parent into an NPE tagged
    // "parent" before anything is inflated; the parent is needed because the layout is added into
    // it and then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent; its return value is dropped and
    // parent serves as the root instead.
    inflater.inflate(R.layout.account_profile_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AccountProfileCardViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the view it was seeking.
    missingId: {
      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.contentView;
      MaterialCardView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.profileGmail;
      MaterialTextView profileGmail = ViewBindings.findChildViewById(rootView, id);
      if (profileGmail == null) {
        break missingId;
      }

      id = R.id.profileGmailLayout;
      LinearLayout profileGmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileGmailLayout == null) {
        break missingId;
      }

      id = R.id.profileName;
      MaterialTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profilePhone;
      MaterialTextView profilePhone = ViewBindings.findChildViewById(rootView, id);
      if (profilePhone == null) {
        break missingId;
      }

      id = R.id.profilePhoneLayout;
      LinearLayout profilePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneLayout == null) {
        break missingId;
      }

      return new AccountProfileCardViewBinding(rootView, avatarImage, btnEdit, contentView,
          profileGmail, profileGmailLayout, profileName, profilePhone, profilePhoneLayout);
    }
    // Checks stop at the first null, so id names only that view; if btnEdit and profileName were
    // both absent, the message reports btnEdit. getResourceName turns the int id into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
