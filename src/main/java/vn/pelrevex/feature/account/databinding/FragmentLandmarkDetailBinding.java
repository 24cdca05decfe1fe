/*
 * Holds typed references to the views of the fragment_landmark_detail layout (the landmark form:
 * name, description, icon list, cancel and save). It has no bindable variables.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.R;

public abstract class FragmentLandmarkDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnCancel;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSave;

  @NonNull
  public final android.widget.LinearLayout contextView;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText desc;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView iconList;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText name;

  protected FragmentLandmarkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.button.MaterialButton btnCancel
      , com.google.android.material.button.MaterialButton btnSave
      , android.widget.LinearLayout contextView
      , com.google.android.material.textfield.TextInputEditText desc
      , androidx.recyclerview.widget.RecyclerView iconList
      , com.google.android.material.textfield.TextInputEditText name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.contextView = contextView;
    this.desc = desc;
    this.iconList = iconList;
    this.name = name;
  }

  @NonNull
  public static FragmentLandmarkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandmarkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLandmarkDetailBinding>inflateInternal(inflater, R.layout.fragment_landmark_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLandmarkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandmarkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLandmarkDetailBinding>inflateInternal(inflater, R.layout.fragment_landmark_detail, null, false, component);
  }

  @NonNull
  public static FragmentLandmarkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandmarkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLandmarkDetailBinding)bind(component, view, R.layout.fragment_landmark_detail);
  }
}
