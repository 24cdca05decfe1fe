/*
 * Binds the device move screen to a single variable, isLoading, which decides whether the loading
 * indicator is visible. The constructor fills a 7-slot view array, passes the views to the base
 * class and schedules a first pass through invalidateAll. Changes are recorded as bits in
 * mDirtyFlags under the object's lock. executeBindings consumes those bits and applies bindIsGone
 * to the indicator. Nothing else in the layout carries a binding expression.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.pelrevex.common.base.adapters.BindingAdaptersKt;

public class FragmentBusinessDeviceMoveBindingImpl extends FragmentBusinessDeviceMoveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root RelativeLayout and slot 1 is the loading indicator, which has no
        // entry here. The ids fill slots 2 to 6, so mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(vn.pelrevex.feature.account.R.id.appBarLayout, 2);
        sViewsWithIds.put(vn.pelrevex.feature.account.R.id.topAppBar, 3);
        sViewsWithIds.put(vn.pelrevex.feature.account.R.id.moveDevice, 4);
        sViewsWithIds.put(vn.pelrevex.feature.account.R.id.targetAccount, 5);
        sViewsWithIds.put(vn.pelrevex.feature.account.R.id.btnMove, 6);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBusinessDeviceMoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBusinessDeviceMoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order: btnMove comes from slot 6,
        // moveDevice from slot 4 and targetAccount from slot 5.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
                , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[4]
                , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[5]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        );
        // Removes the layout tags from the indicator and root once both are resolved to fields.
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this call the indicator would keep its layout default until setIsLoading was
        // first called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the full-refresh bit; a pending isLoading bit can be dropped
            // because either bit triggers the same work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work for any set bit, including the all-ones start value before the
            // constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A null value fails when unboxed, and a non-Boolean fails the
        // cast.
        if (vn.pelrevex.feature.account.BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsLoading(boolean IsLoading) {
        // Storing first and then setting bit 0 under the lock means the next pass always sees this
        // value.
        this.mIsLoading = IsLoading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(vn.pelrevex.feature.account.BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only one primitive variable is bound and no observable fields exist, so nothing is ever
        // re-evaluated here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together, so a concurrent setIsLoading re-marks the flags for
        // a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsLoading = mIsLoading;
        boolean isLoadingLoadingIndicatorViewIsGoneBoolean = false;

        // Either bit selects this branch. For example, setIsLoading(true) gives flags 0x1 and gone
        // = false, so the indicator shows.
        if ((dirtyFlags & 0x3L) != 0) {
            // the indicator is gone while nothing is loading
            isLoadingLoadingIndicatorViewIsGoneBoolean = !IsLoading;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.bindIsGone(this.loadingIndicator, isLoadingLoadingIndicatorViewIsGoneBoolean);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
