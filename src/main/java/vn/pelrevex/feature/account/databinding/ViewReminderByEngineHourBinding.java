/*
 * Holds typed references to the four form inputs of the reminder-by-engine-hour layout: an enable
 * switch, the previous and next values and a remind-before value, each with a unit. inflate
 * attaches the layout to a required parent and binds that parent. bind checks the ids in a fixed
 * order and throws on the first one it cannot find.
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
import vn.pelrevex.feature.share.form.FormInputTextUnitView;

public final class ViewReminderByEngineHourBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FormInputSwitchView isEnable;

  @NonNull
  public final FormInputTextUnitView nextHour;

  @NonNull
  public final FormInputTextUnitView previousHour;

  @NonNull
  public final FormInputTextUnitView remindBefore;

  private ViewReminderByEngineHourBinding(@NonNull View rootView,
      @NonNull FormInputSwitchView isEnable, @NonNull FormInputTextUnitView nextHour,
      @NonNull FormInputTextUnitView previousHour, @NonNull FormInputTextUnitView remindBefore) {
    this.rootView = rootView;
    this.isEnable = isEnable;
    this.nextHour = nextHour;
    this.previousHour = previousHour;
    this.remindBefore = remindBefore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReminderByEngineHourBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_reminder_by_engine_hour, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReminderByEngineHourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.isEnable;
      FormInputSwitchView isEnable = ViewBindings.findChildViewById(rootView, id);
      if (isEnable == null) {
        break missingId;
      }

      id = R.id.nextHour;
      FormInputTextUnitView nextHour = ViewBindings.findChildViewById(rootView, id);
      if (nextHour == null) {
        break missingId;
      }

      id = R.id.previousHour;
      FormInputTextUnitView previousHour = ViewBindings.findChildViewById(rootView, id);
      if (previousHour == null) {
        break missingId;
      }

      id = R.id.remindBefore;
      FormInputTextUnitView remindBefore = ViewBindings.findChildViewById(rootView, id);
      if (remindBefore == null) {
        break missingId;
      }

      return new ViewReminderByEngineHourBinding(rootView, isEnable, nextHour, previousHour,
          remindBefore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
