/*
 * Binds the view_adapter_speed_chart_list layout: mapBindings finds the root by its layout tag, the
 * bound views by their binding_N tags and the others by id. viewModel is only stored for the code
 * that reads it back.
 */
package vn.pelrevex.feature.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.BR;
import vn.pelrevex.feature.account.R;

/**
 * Concrete speed-chart row with no bound expressions, so each pass only clears the flags. The base
 * class has no field for the root, so it is kept privately here.
 */
public class ViewAdapterSpeedChartListBindingImpl extends ViewAdapterSpeedChartListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids take slots 1 to 3. Slot 0 is the root LinearLayout, found by its layout tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvSensorName, 1);
    sViewsWithIds.put(R.id.tvSensorUnit, 2);
    sViewsWithIds.put(R.id.sensorChart, 3);
  }

  /**
   * Root LinearLayout, kept so its layout tag can be cleared. No public field exposes it.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewAdapterSpeedChartListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewAdapterSpeedChartListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the chart and slots 1 and 2 are the labels, passed in the super constructor's
    // parameter order.
    super(bindingComponent, root, 0
        , (com.github.mikephil.charting.charts.LineChart) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag now that the root is bound. setRootTag then attaches this binding to
    // it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-rebind flag. Bit 0x1 is for viewModel, which setViewModel never sets.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only viewModel is accepted. Any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((vn.pelrevex.domain.models.sensor.speed.SpeedChartSensor) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable vn.pelrevex.domain.models.sensor.speed.SpeedChartSensor ViewModel) {
    // Stores the value only: no flag, no notifyPropertyChanged and no pass.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Nothing reads dirtyFlags after this. The pass only resets the pending state, so
      // hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }

  /**
   * Overwritten with 0x2 by invalidateAll in the constructor.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
