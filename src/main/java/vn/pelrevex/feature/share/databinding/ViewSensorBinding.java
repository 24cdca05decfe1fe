/*
 * Binds the sensor layout, whose views are placed straight inside a caller-supplied parent. The
 * parent, not an inflated root, then serves as getRoot(). inflate adds the layout to the parent
 * and binds the parent. bind finds the icon, percentage bar, name and value by id and throws,
 * naming the first id missing.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.feature.share.R;
import vn.pelrevex.feature.share.views.common.sensorCustomView.SensorBarPercentView;

public final class ViewSensorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SensorBarPercentView remainingPercentageView;

  @NonNull
  public final TextView sensorName;

  @NonNull
  public final TextView sensorValue;

  private ViewSensorBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull SensorBarPercentView remainingPercentageView, @NonNull TextView sensorName,
      @NonNull TextView sensorValue) {
    this.rootView = rootView;
    this.icon = icon;
    this.remainingPercentageView = remainingPercentageView;
    this.sensorName = sensorName;
    this.sensorValue = sensorValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSensorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // plain message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so the layout's views are added into it and no
    // separate root is returned.
    inflater.inflate(R.layout.view_sensor, parent);
    // The parent is bound, so lookups search beneath it and getRoot() returns the parent itself.
    return bind(parent);
  }

  @NonNull
  public static ViewSensorBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing: icon, then
    // remainingPercentageView, sensorName and sensorValue.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.remainingPercentageView;
      SensorBarPercentView remainingPercentageView = ViewBindings.findChildViewById(rootView, id);
      if (remainingPercentageView == null) {
        break missingId;
      }

      id = R.id.sensorName;
      TextView sensorName = ViewBindings.findChildViewById(rootView, id);
      if (sensorName == null) {
        break missingId;
      }

      id = R.id.sensorValue;
      TextView sensorValue = ViewBindings.findChildViewById(rootView, id);
      if (sensorValue == null) {
        break missingId;
      }

      return new ViewSensorBinding(rootView, icon, remainingPercentageView, sensorName,
          sensorValue);
    }
    // id still holds the id that failed, e.g. R.id.sensorName if only the name text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
