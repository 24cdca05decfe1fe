/*
 * Concrete binding for the device status picker item. It maps four views into slots (root card 0,
 * statusColor 1, deviceStatus 2, separator 3) and tracks pending work in a bit mask: 0x1 for a new
 * click listener, 0x4 for a full invalidation. executeBindings takes and clears the mask under a
 * lock, then applies the click listener to contentView when either bit is set; the view model is
 * stored but not read there.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.share.BR;
import vn.pelrevex.feature.share.R;

public class ViewItemDeviceStatusPickerListBindingImpl extends ViewItemDeviceStatusPickerListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes must agree with the bindings[] positions the private constructor reads; slot 0
        // is the root and is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusColor, 1);
        sViewsWithIds.put(R.id.deviceStatus, 2);
        sViewsWithIds.put(R.id.separator, 3);
    }

    public ViewItemDeviceStatusPickerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemDeviceStatusPickerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.divider.MaterialDivider) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            );
        // Clears the tag on the root card; setRootTag then links this binding to root.
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Called from the constructor, this replaces the all-ones starting value, so the first
            // pass sees only the full-invalidation bit.
            mDirtyFlags = 0x4L;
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
        // Example: setVariable(BR.clickListener, l) goes to setClickListener and returns true; an
        // id that matches neither variable leaves the binding unchanged and returns false.
        if (BR.clickListener == variableId) {
            setClickListener((OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((vn.pelrevex.common.models.device.DeviceStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets only the listener bit, then notifies observers of this bindable property and
            // schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable vn.pelrevex.common.models.device.DeviceStatus ViewModel) {
        // No dirty bit or notification is raised, so hasPendingBindings is unchanged by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter on another thread either lands in
        // this pass or sets a bit for the next one; its update is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so this pass applies one consistent value.
        OnClickListener clickListener = mClickListener;

        // 0x5 combines the listener bit 0x1 and the invalidation bit 0x4. After construction the
        // flags are 0x4, and 0x4 & 0x5 = 0x4, so the listener is applied, null if none was set.
        // After setClickListener the flags contain 0x1 and the new listener replaces the old one.
        if ((dirtyFlags & 0x5L) != 0) {
                this.contentView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
