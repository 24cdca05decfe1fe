/*
 * Binds the activity_move_wallet_card layout: a ConstraintLayout root (main) that holds one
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
 * Gives typed access to one inflated layout. Both inflate overloads end in bind, which casts the
 * root, finds the one required child by id, and then either builds the binding or reports the
 * absent id.
 */
public final class ActivityMoveWalletCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FragmentContainerView navHost;

  private ActivityMoveWalletCardBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMoveWalletCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate hands back the layout root itself, not the parent,
    // which is what bind expects; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_move_wallet_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoveWalletCardBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so the id that failed is still readable after the break.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before the lookup;
      // main and rootView then hold the same object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nav_host;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      return new ActivityMoveWalletCardBinding((ConstraintLayout) rootView, main, navHost);
    }
    // Turns the numeric id into its package:type/entry name; the label and this local share a name
    // without clashing, since Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
