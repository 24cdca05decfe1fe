/*
 * Binds the views of bottom_sheet_modal_forgot_password to typed fields (found by id, the root and the loading indicator by
 * their tags) and keeps isLoading in step with the loading indicator.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.share.R;

/**
 * Pending work lives in mDirtyFlags, guarded by synchronized(this); setIsLoading and invalidateAll
 * raise bits, and executeBindings clears them and updates the loading indicator.
 */
public class BottomSheetModalForgotPasswordBindingImpl extends BottomSheetModalForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2, 3 and 4 are found by view id here; the returned array has five slots, with 0
        // the root and 1 the loading indicator.
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.txtEmail, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
    }

    public BottomSheetModalForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetModalForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the close button is slot 2, the e-mail field
        // slot 3, the submit button slot 4.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        // Tags are cleared only on slots 0 and 1.
        this.bottomSheetLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        // Queues a first pass so bindIsGone gets true for the loading indicator before any
        // setIsLoading call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2 alone, which the 0x3 mask in executeBindings
                // includes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from setIsLoading or invalidateAll until executeBindings zeroes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (vn.pelrevex.feature.share.BR.isLoading == variableId) {
            // Unboxing cast: null throws NullPointerException, a non-Boolean a ClassCastException.
            setIsLoading((boolean) variable);
        }
        else {
            // False tells the caller the layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Set before the rebind request; repeated calls before the pass leave one bit, and the
            // pass reads the latest mIsLoading.
            mDirtyFlags |= 0x1L;
        }
        // Only notifies property-change callbacks on this binding; the indicator changes later, in
        // executeBindings.
        notifyPropertyChanged(vn.pelrevex.feature.share.BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setter during this pass set a
            // fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean isLoadingNot = false;
        // 0x3 covers both bits, so the branch runs after either a setter call or invalidateAll,
        // and is skipped only when the bits were 0.
        if ((dirtyFlags & 0x3L) != 0) {

                isLoadingNot = !(isLoading);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // bindIsGone receives true while isLoading is false.
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.loadingIndicator, isLoadingNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
