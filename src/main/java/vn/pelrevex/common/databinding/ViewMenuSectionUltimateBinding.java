/*
 * Binds the view_menu_section_ultimate layout to typed fields, so callers reach its title, extra
 * button and icon, pager list and previous and next arrows without doing their own lookups.
 * inflate adds the layout's views straight into the given parent and then binds against that
 * parent, so the parent becomes the root. bind resolves each child by ID in a fixed order and
 * builds an instance only when all eight are found; otherwise it throws with the name of the first
 * missing ID.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.common.R;

public final class ViewMenuSectionUltimateBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the parent group, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout btnExtra;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final ImageView iconExtra;

  @NonNull
  public final RecyclerView menuPagers;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final MaterialTextView textExtra;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private so that instances come only from bind, once every lookup has returned a view.
   */
  private ViewMenuSectionUltimateBinding(@NonNull View rootView, @NonNull LinearLayout btnExtra,
      @NonNull MaterialCardView contentView, @NonNull ImageView iconExtra,
      @NonNull RecyclerView menuPagers, @NonNull ImageView nextButton,
      @NonNull ImageView previousButton, @NonNull MaterialTextView textExtra,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.btnExtra = btnExtra;
    this.contentView = contentView;
    this.iconExtra = iconExtra;
    this.menuPagers = menuPagers;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.textExtra = textExtra;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuSectionUltimateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are added directly into parent, which then serves as the root, so a null
    // parent leaves nothing to attach to or bind; the check fails early with the argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the result to parent; the returned view
    // is ignored because bind runs on parent itself.
    inflater.inflate(R.layout.view_menu_section_ultimate, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMenuSectionUltimateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming the view that was
    // not found, which skips the return at the end of the block.
    missingId: {
      id = R.id.btnExtra;
      LinearLayout btnExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnExtra == null) {
        break missingId;
      }

      id = R.id.contentView;
      MaterialCardView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iconExtra;
      ImageView iconExtra = ViewBindings.findChildViewById(rootView, id);
      if (iconExtra == null) {
        break missingId;
      }

      id = R.id.menuPagers;
      RecyclerView menuPagers = ViewBindings.findChildViewById(rootView, id);
      if (menuPagers == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.textExtra;
      MaterialTextView textExtra = ViewBindings.findChildViewById(rootView, id);
      if (textExtra == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewMenuSectionUltimateBinding(rootView, btnExtra, contentView, iconExtra,
          menuPagers, nextButton, previousButton, textExtra, title);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name of
    // the form package:id/title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
