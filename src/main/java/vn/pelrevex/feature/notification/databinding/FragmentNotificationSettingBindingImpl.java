/*
 * Binds fragment_notification_setting: maps its views into slots (the root by its layout tag, bound
 * views by their binding_N tags, the others by id), and rebinds on each setter: isLoading shows or
 * hides loadingIndicator.
 */
package vn.pelrevex.feature.notification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.common.base.adapters.BindingAdaptersKt;
import vn.pelrevex.feature.notification.BR;
import vn.pelrevex.feature.notification.R;

/**
 * Finds the settings layout's views and keeps the loading indicator in step with isLoading.
 * mapBindings fills ten slots: the root in 0, the indicator in 1 and the eight id-mapped views in
 * 2 to 9, which the private constructor casts into the base fields. setIsLoading stores the value,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies and
 * clears the flags under the lock; if either bit is set, it passes the negated flag to bindIsGone.
 */
public class FragmentNotificationSettingBindingImpl extends FragmentNotificationSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is taken by the loading indicator, which has no entry here, so the id-mapped
        // views start at 2. Each number must match the index cast in the private constructor.
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.fieldIsReceived, 3);
        sViewsWithIds.put(R.id.fieldIsReceivedAllDay, 4);
        sViewsWithIds.put(R.id.fieldStartTime, 5);
        sViewsWithIds.put(R.id.fieldEndTime, 6);
        sViewsWithIds.put(R.id.fieldWeekday, 7);
        sViewsWithIds.put(R.id.alertOptions, 8);
        sViewsWithIds.put(R.id.remindSendGov, 9);
    }

    public FragmentNotificationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the indicator and the eight views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (vn.pelrevex.common.views.form.FormTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (vn.pelrevex.common.views.form.FormTextButtonView) bindings[6]
            , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[3]
            , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[4]
            , (vn.pelrevex.common.views.form.FormTextButtonView) bindings[5]
            , (vn.pelrevex.common.views.form.FormTextView) bindings[7]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
            , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.contextView.setTag(null);
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1, which loses nothing because
                // executeBindings tests both bits with one mask.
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
        if (BR.isLoading == variableId) {
            // Only BR.isLoading is accepted. Unboxing a null value throws NullPointerException,
            // and a non-Boolean throws ClassCastException.
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs after this
            // point sets a fresh flag and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        // The false default never reaches the view, because it is replaced and used only under the
        // same mask test.
        boolean isLoadingNot = false;

        if ((dirtyFlags & 0x3L) != 0) {

                isLoadingNot = !(isLoading);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: setIsLoading(true) sets 0x1, so 0x1 & 0x3 is nonzero, isLoadingNot
            // becomes false and bindIsGone gets false. With no flag set, both blocks are skipped.
            BindingAdaptersKt.bindIsGone(this.loadingIndicator, isLoadingNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
