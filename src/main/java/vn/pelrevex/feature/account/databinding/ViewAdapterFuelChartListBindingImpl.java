/*
 * Binds the fuel chart list item layout to its data-binding base class. A static table gives each
 * of five view ids a slot from 1 to 5 in the array that mapBindings fills, and slot 0 holds the
 * root LinearLayout. The public constructor resolves those views, passes them to the superclass
 * and then marks the binding dirty so that a rebind is requested. The viewModel variable is stored
 * but no view reads it, so executeBindings only clears the dirty flags.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.pelrevex.feature.account.BR;
import vn.pelrevex.feature.account.R;

@SuppressWarnings("unchecked")
public class ViewAdapterFuelChartListBindingImpl extends ViewAdapterFuelChartListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the index the private constructor casts. For example,
        // tvSensorName sits in slot 1, which is passed as the MaterialTextView argument, so
        // swapping two entries would cast a view to the wrong type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSensorName, 1);
        sViewsWithIds.put(R.id.fuelChart, 2);
        sViewsWithIds.put(R.id.fuelSummary, 3);
        sViewsWithIds.put(R.id.llFuelChangeContainer, 4);
        sViewsWithIds.put(R.id.rvFuelChanges, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewAdapterFuelChartListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 is the root at index 0 plus the five ids registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewAdapterFuelChartListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[2]
            , (vn.pelrevex.feature.account.views.FuelChartSummaryView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the first rebind request comes only after every field and tag is in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only flag bit this binding sets. Any nonzero value makes
                // hasPendingBindings report true until executeBindings resets the flags to zero.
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
        // Only BR.viewModel is accepted, and any other id returns false. The cast throws
        // ClassCastException if the object is not a FuelChartSensor.
        if (BR.viewModel == variableId) {
            setViewModel((vn.pelrevex.domain.models.sensor.fuel.FuelChartSensor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable vn.pelrevex.domain.models.sensor.fuel.FuelChartSensor ViewModel) {
        // Only the field is assigned: no dirty bit is set and no rebind is requested, since no
        // view depends on the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; a rebind only resets the flags so that
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
