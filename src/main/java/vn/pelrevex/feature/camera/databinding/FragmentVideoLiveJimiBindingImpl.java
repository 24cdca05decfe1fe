/*
 * Binds the fragment_video_live_jimi layout: its root is found by the layout tag; nothing to rebind.
 */
package vn.pelrevex.feature.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentVideoLiveJimiBindingImpl extends FragmentVideoLiveJimiBinding {

  public FragmentVideoLiveJimiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Local field count 0: the layout observes no fields and declares no variables, so there is no
    // mapBindings step.
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // With no dirty flags to set, this only schedules a pass, and since executeBindings is empty,
    // that pass changes nothing.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, since nothing can be pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always false, because the layout declares no variable under any id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
