/*
 * Binds the activity_manager layout: a FrameLayout root holding the progress spinner the launcher
 * shows while it hands on. bind throws when the spinner is absent, so no field is ever null.
 */
package vn.pelrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.android.R;

/**
 * Gives typed access to one inflated layout. The inflate overloads build the view tree and pass it
 * to bind, which casts the root, looks up the single required child by id, and either returns the
 * binding or throws naming the absent id.
 */
public final class ActivityManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ProgressBar progress;

  private ActivityManagerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.main = main;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent, and
    // bind needs that root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failing id is still in scope after the break.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout, before any child lookup; main
      // and rootView are the same object.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityManagerBinding((FrameLayout) rootView, main, progress);
    }
    // Yields the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
