/*
 * Holds direct references to the nine text views of the fuel chart summary layout, so callers can
 * fill them without looking each one up again. inflate attaches the layout to a required parent
 * and then calls bind on that parent, so the views are searched under the parent. bind looks up
 * each id in a fixed order and stops at the first one that is absent, throwing an exception that
 * names the missing resource. The immutable holder is built only when all nine views are found.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import vn.pelrevex.feature.account.R;

public final class ViewFuelChartSummaryBinding implements ViewBinding {
  /**
   * This is the view given to bind. After inflate it is the parent ViewGroup rather than the root
   * of the inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView tvConsumeOnDistance;

  @NonNull
  public final MaterialTextView tvConsumeOnDistanceTitle;

  @NonNull
  public final MaterialTextView tvConsumption;

  @NonNull
  public final MaterialTextView tvDistance;

  @NonNull
  public final MaterialTextView tvDrain;

  @NonNull
  public final MaterialTextView tvFill;

  @NonNull
  public final MaterialTextView tvHeader;

  @NonNull
  public final MaterialTextView tvRemain;

  @NonNull
  public final MaterialTextView tvStart;

  /**
   * The constructor is private, so instances come only from bind, and only after every view has
   * been checked for null.
   */
  private ViewFuelChartSummaryBinding(@NonNull View rootView,
      @NonNull MaterialTextView tvConsumeOnDistance,
      @NonNull MaterialTextView tvConsumeOnDistanceTitle, @NonNull MaterialTextView tvConsumption,
      @NonNull MaterialTextView tvDistance, @NonNull MaterialTextView tvDrain,
      @NonNull MaterialTextView tvFill, @NonNull MaterialTextView tvHeader,
      @NonNull MaterialTextView tvRemain, @NonNull MaterialTextView tvStart) {
    this.rootView = rootView;
    this.tvConsumeOnDistance = tvConsumeOnDistance;
    this.tvConsumeOnDistanceTitle = tvConsumeOnDistanceTitle;
    this.tvConsumption = tvConsumption;
    this.tvDistance = tvDistance;
    this.tvDrain = tvDrain;
    this.tvFill = tvFill;
    this.tvHeader = tvHeader;
    this.tvRemain = tvRemain;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuelChartSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the layout must be attached to
    // it and bind then searches it.
    Objects.requireNonNull(parent, "parent");
    // Passing a non-null parent with no third argument attaches the inflated views to that parent,
    // which is why bind can find them under it.
    inflater.inflate(R.layout.view_fuel_chart_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFuelChartSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, with id still holding the
    // missing view's id. A full set of views returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      // The lookup order decides which id is reported. If both tvConsumeOnDistance and tvStart
      // were missing, only tvConsumeOnDistance would be named.
      id = R.id.tvConsumeOnDistance;
      MaterialTextView tvConsumeOnDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeOnDistance == null) {
        break missingId;
      }

      id = R.id.tvConsumeOnDistanceTitle;
      MaterialTextView tvConsumeOnDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeOnDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tvConsumption;
      MaterialTextView tvConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumption == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      MaterialTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDrain;
      MaterialTextView tvDrain = ViewBindings.findChildViewById(rootView, id);
      if (tvDrain == null) {
        break missingId;
      }

      id = R.id.tvFill;
      MaterialTextView tvFill = ViewBindings.findChildViewById(rootView, id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      MaterialTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvRemain;
      MaterialTextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tvStart;
      MaterialTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ViewFuelChartSummaryBinding(rootView, tvConsumeOnDistance,
          tvConsumeOnDistanceTitle, tvConsumption, tvDistance, tvDrain, tvFill, tvHeader, tvRemain,
          tvStart);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a holder with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
