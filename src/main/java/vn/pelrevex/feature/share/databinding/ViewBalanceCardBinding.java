/*
 * Binds the view_balance_card layout, a merge inflated into BalanceCardView: a title row with icon,
 * then the counters of new activation cards and renewal cards. inflate attaches the views to the
 * parent, which becomes the root; bind throws with the resource name of the first view it cannot
 * find.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.feature.share.R;
import vn.pelrevex.feature.share.views.business.BalanceRowView;

public final class ViewBalanceCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BalanceRowView newCounterView;

  @NonNull
  public final BalanceRowView renewalCounterView;

  @NonNull
  public final BalanceRowView titleView;

  private ViewBalanceCardBinding(@NonNull View rootView, @NonNull BalanceRowView newCounterView,
      @NonNull BalanceRowView renewalCounterView, @NonNull BalanceRowView titleView) {
    this.rootView = rootView;
    this.newCounterView = newCounterView;
    this.renewalCounterView = renewalCounterView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBalanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views go straight into parent, which then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_balance_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBalanceCardBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    missingId: {
      id = R.id.newCounterView;
      BalanceRowView newCounterView = ViewBindings.findChildViewById(rootView, id);
      if (newCounterView == null) {
        break missingId;
      }

      id = R.id.renewalCounterView;
      BalanceRowView renewalCounterView = ViewBindings.findChildViewById(rootView, id);
      if (renewalCounterView == null) {
        break missingId;
      }

      id = R.id.titleView;
      BalanceRowView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewBalanceCardBinding(rootView, newCounterView, renewalCounterView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
