/*
 * Holds the root of the fragment_video_live_jimi layout, which the camera module's data-binding mapper
 * names; no screen of the tree inflates it. It declares no variables.
 */
package vn.pelrevex.feature.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.camera.R;

public abstract class FragmentVideoLiveJimiBinding extends ViewDataBinding {
  protected FragmentVideoLiveJimiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentVideoLiveJimiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentVideoLiveJimiBinding>inflateInternal(inflater, R.layout.fragment_video_live_jimi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
