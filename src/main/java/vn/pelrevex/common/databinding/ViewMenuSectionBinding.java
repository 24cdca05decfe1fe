/*
 * Binds the view_menu_section layout: inflate adds its content into a required parent, and bind
 * finds btnExtra, contentView, menuPager and title under that parent, which also serves as the
 * root. menuPager is a MenuPagerView, the same view type that ViewItemMenuPagerBinding exposes.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.common.R;
import vn.pelrevex.common.views.menu.MenuPagerView;

/**
 * Each field is final and non-null once constructed, because bind calls the constructor only after
 * all four lookups return a view.
 */
public final class ViewMenuSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView btnExtra;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final MenuPagerView menuPager;

  @NonNull
  public final MaterialTextView title;

  private ViewMenuSectionBinding(@NonNull View rootView, @NonNull MaterialTextView btnExtra,
      @NonNull MaterialCardView contentView, @NonNull MenuPagerView menuPager,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.btnExtra = btnExtra;
    this.contentView = contentView;
    this.menuPager = menuPager;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws an NPE with message "parent" when the annotation is ignored, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflation: the content goes into parent and the returned view is dropped.
    inflater.inflate(R.layout.view_menu_section, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMenuSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnExtra;
      MaterialTextView btnExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnExtra == null) {
        break missingId;
      }

      id = R.id.contentView;
      MaterialCardView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to MenuPagerView on assignment; a view
      // of another type under this id fails with ClassCastException.
      id = R.id.menuPager;
      MenuPagerView menuPager = ViewBindings.findChildViewById(rootView, id);
      if (menuPager == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewMenuSectionBinding(rootView, btnExtra, contentView, menuPager, title);
    }
    // Lookups run btnExtra, contentView, menuPager, then title; the message names the first absent
    // one, for example menuPager if only it is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
