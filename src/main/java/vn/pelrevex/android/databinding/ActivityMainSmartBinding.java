/*
 * Holds typed references to the views of the activity_main_smart layout: the frame container that
 * the tab fragments are added to and the bottom navigation bar with its tabs, inside a
 * RelativeLayout root. bind looks up each child by id and fails at the first one that is absent.
 * The root is exposed twice, through getRoot and as main.
 */
package vn.pelrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import vn.pelrevex.android.R;

public final class ActivityMainSmartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout main;

  private ActivityMainSmartBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout container,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.container = container;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSmartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_smart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSmartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityMainSmartBinding((RelativeLayout) rootView, bottomNav, container, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
