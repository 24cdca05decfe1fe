/*
 * Binds the activity_report_summary_by_days layout: a ConstraintLayout root (main) that holds one
 * FragmentContainerView, nav_host, the NavHostFragment that shows the screen's fragments. bind
 * checks that nav_host exists and otherwise throws with its resource name. main and getRoot both
 * refer to the root view.
 */
package vn.pelrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.android.R;

/**
 * Gives typed access to one inflated layout. The inflate overloads build the view tree and pass it
 * to bind, which casts the root, looks up the one required child by id, and returns a binding or
 * throws naming the absent id.
 */
public final class ActivityReportSummaryByDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FragmentContainerView navHost;

  private ActivityReportSummaryByDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull FragmentContainerView navHost) {
    this.rootView = rootView;
    this.main = main;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSummaryByDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSummaryByDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, which is
    // what bind needs; attaching by hand requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_summary_by_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSummaryByDaysBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failing id remains in scope after the break.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before the lookup;
      // main and rootView are the same object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nav_host;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      return new ActivityReportSummaryByDaysBinding((ConstraintLayout) rootView, main, navHost);
    }
    // Gives the package:type/entry name of the missing id; this local and the label share a name
    // legally, as Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
