/*
 * Holds typed references to the four form inputs of the reminder-by-date layout: an enable switch,
 * previous and next date selectors and a remind-before value with a unit. inflate attaches the
 * layout to a required parent and binds that parent. bind checks the ids in a fixed order and
 * throws on the first one it cannot find, so a returned holder always has all four views set.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.pelrevex.feature.account.R;
import vn.pelrevex.feature.share.form.FormInputSwitchView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextUnitView;

public final class ViewReminderByDateBinding implements ViewBinding {
  /**
   * After inflate this is the parent ViewGroup, because bind receives the parent rather than the
   * inflated root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FormInputSwitchView isEnable;

  @NonNull
  public final FormInputTextSelectSingleView nextDate;

  @NonNull
  public final FormInputTextSelectSingleView previousDate;

  @NonNull
  public final FormInputTextUnitView remindBefore;

  /**
   * Only bind calls this constructor, after all four lookups have succeeded.
   */
  private ViewReminderByDateBinding(@NonNull View rootView, @NonNull FormInputSwitchView isEnable,
      @NonNull FormInputTextSelectSingleView nextDate,
      @NonNull FormInputTextSelectSingleView previousDate,
      @NonNull FormInputTextUnitView remindBefore) {
    this.rootView = rootView;
    this.isEnable = isEnable;
    this.nextDate = nextDate;
    this.previousDate = previousDate;
    this.remindBefore = remindBefore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReminderByDateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the views are attached to it and then
    // looked up under it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_reminder_by_date, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReminderByDateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any missing view breaks to the throw below with id naming that view; success returns from
    // inside the block.
    missingId: {
      // If several views are missing, only the first in this order (isEnable, nextDate,
      // previousDate, remindBefore) is reported.
      id = R.id.isEnable;
      FormInputSwitchView isEnable = ViewBindings.findChildViewById(rootView, id);
      if (isEnable == null) {
        break missingId;
      }

      id = R.id.nextDate;
      FormInputTextSelectSingleView nextDate = ViewBindings.findChildViewById(rootView, id);
      if (nextDate == null) {
        break missingId;
      }

      id = R.id.previousDate;
      FormInputTextSelectSingleView previousDate = ViewBindings.findChildViewById(rootView, id);
      if (previousDate == null) {
        break missingId;
      }

      id = R.id.remindBefore;
      FormInputTextUnitView remindBefore = ViewBindings.findChildViewById(rootView, id);
      if (remindBefore == null) {
        break missingId;
      }

      return new ViewReminderByDateBinding(rootView, isEnable, nextDate, previousDate,
          remindBefore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, which itself throws if the id is
    // unknown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
