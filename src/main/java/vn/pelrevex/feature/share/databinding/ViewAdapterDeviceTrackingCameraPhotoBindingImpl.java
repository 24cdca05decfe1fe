/*
 * Binds view_adapter_device_tracking_camera_photo: maps its views into slots (the root by its
 * layout tag, the others by id), and rebinds on each setter: clickListener goes to the root view.
 * It only stores viewModel, which no view reads.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.share.BR;
import vn.pelrevex.feature.share.R;

public class ViewAdapterDeviceTrackingCameraPhotoBindingImpl extends ViewAdapterDeviceTrackingCameraPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag, so only the photo view needs an id entry.
        // It takes slot 1, which the constructor casts to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewAdapterDeviceTrackingCameraPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the slot count: root at index 0 and photo at index 1. sIncludes is null because
        // the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewAdapterDeviceTrackingCameraPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag that mapBindings used to find the root keeps it from being read again.
        // setRootTag then ties root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no variable is ever set, so the root gets its listener, null
        // at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag mapped to no variable, and executeBindings' mask 0x5 includes
                // it. A full invalidate therefore reapplies the listener. Assigning rather than
                // OR-ing drops any pending bits, which is harmless because 0x4 already covers
                // every binding.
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
        // Unknown ids return false, not an error. A value of the wrong type for a known id throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((vn.pelrevex.domain.models.photo.TrackingPhoto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // The listener is not applied here. requestRebind schedules executeBindings, which reads
        // mClickListener at that later time.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable vn.pelrevex.domain.models.photo.TrackingPhoto ViewModel) {
        // No dirty bit is set and no rebind is requested, so changing the view model never touches
        // any view.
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
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x5 is 0x1 (listener set) or 0x4 (full invalidate). For example, after setClickListener
        // the flags are 0x1 and 0x1 & 0x5 is nonzero, so the listener is applied. After only
        // setViewModel the flags stay 0 and nothing runs.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
