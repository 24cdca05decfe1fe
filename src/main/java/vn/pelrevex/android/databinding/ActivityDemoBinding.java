/*
 * Holds typed references to the views of the activity_demo layout: four menu rows (write driver
 * card, driver management, status report, profile), a time-range picker and the sign-out button, in
 * a scrolling column under a toolbar. bind looks up each view by id and throws at the first one
 * missing.
 */
package vn.pelrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import vn.pelrevex.android.R;
import vn.pelrevex.feature.share.form.FormSelectTimeRangeView;
import vn.pelrevex.feature.share.views.menu.MenuItemView;

/**
 * The constructor is private, so an instance comes only from inflate or bind, and every field is
 * final and set once there.
 */
public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MenuItemView menuDriverManager;

  @NonNull
  public final MenuItemView menuStatusReport;

  @NonNull
  public final MenuItemView menuWriteCard;

  @NonNull
  public final MenuItemView profileEdit;

  @NonNull
  public final FormSelectTimeRangeView timeRangePicker;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * bind passes the same object as both rootView and main.
   */
  private ActivityDemoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLogout,
      @NonNull LinearLayout main, @NonNull MenuItemView menuDriverManager,
      @NonNull MenuItemView menuStatusReport, @NonNull MenuItemView menuWriteCard,
      @NonNull MenuItemView profileEdit, @NonNull FormSelectTimeRangeView timeRangePicker,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.main = main;
    this.menuDriverManager = menuDriverManager;
    this.menuStatusReport = menuStatusReport;
    this.menuWriteCard = menuWriteCard;
    this.profileEdit = profileEdit;
    this.timeRangePicker = timeRangePicker;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that main holds.
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a parent, and the root stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because inflate would otherwise return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after any break it holds the id of the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in a fixed order: btnLogout, then menuDriverManager, menuStatusReport,
      // menuWriteCard, profileEdit, timeRangePicker and topAppBar. If both menuWriteCard and
      // topAppBar are absent, only menuWriteCard is named.
      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // This cast comes after the btnLogout check, so a root without btnLogout throws
      // NullPointerException before a root that is not a LinearLayout would throw
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.menuDriverManager;
      MenuItemView menuDriverManager = ViewBindings.findChildViewById(rootView, id);
      if (menuDriverManager == null) {
        break missingId;
      }

      id = R.id.menuStatusReport;
      MenuItemView menuStatusReport = ViewBindings.findChildViewById(rootView, id);
      if (menuStatusReport == null) {
        break missingId;
      }

      id = R.id.menuWriteCard;
      MenuItemView menuWriteCard = ViewBindings.findChildViewById(rootView, id);
      if (menuWriteCard == null) {
        break missingId;
      }

      id = R.id.profileEdit;
      MenuItemView profileEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.timeRangePicker;
      FormSelectTimeRangeView timeRangePicker = ViewBindings.findChildViewById(rootView, id);
      if (timeRangePicker == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The root is cast a second time here and is the same object as main.
      return new ActivityDemoBinding((LinearLayout) rootView, btnLogout, main, menuDriverManager,
          menuStatusReport, menuWriteCard, profileEdit, timeRangePicker, topAppBar);
    }
    // Reached only by a break. getResourceName turns id into a full name such as
    // package:id/menuWriteCard for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
