/*
 * Binds the views of fragment_login_z18 to typed fields (found by id, the root and the loading indicator by
 * their tags) and keeps isLoading in step with the loading indicator.
 */
package vn.pelrevex.feature.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.auth.R;

public class FragmentLoginZ18BindingImpl extends FragmentLoginZ18Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 11 are found by id. Slot 0 (the root) and slot 1 (the loading indicator) are
        // found by their tags, so they are absent from this map.
        sViewsWithIds.put(R.id.txtAccount, 2);
        sViewsWithIds.put(R.id.txtPassword, 3);
        sViewsWithIds.put(R.id.btnLogin, 4);
        sViewsWithIds.put(R.id.btnForgot, 5);
        sViewsWithIds.put(R.id.btnScanLogin, 6);
        sViewsWithIds.put(R.id.btnSwitchAccount, 7);
        sViewsWithIds.put(R.id.btnHotlineTechnical, 8);
        sViewsWithIds.put(R.id.contactPhoneView, 9);
        sViewsWithIds.put(R.id.contactWebsiteView, 10);
        sViewsWithIds.put(R.id.textViewVersion, 11);
    }

    public FragmentLoginZ18BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 12 slots, indices 0 to 11. A view missing from the inflated layout leaves a
        // null slot, which then reaches a field marked @NonNull.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginZ18BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 5 (btnForgot) first, then 8 for the
        // technical hotline, then 4, 6 and 7, then the two contact views at 9 and 10, then the
        // root at 0 and the indicator at 1, and finally 11, 2 and 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (vn.pelrevex.feature.auth.common.ContactPhoneView) bindings[9]
            , (vn.pelrevex.feature.auth.common.ContactWebsiteView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        // Both tagged views have their mapping tags cleared once they have been found.
        this.contextView.setTag(null);
        this.loadingIndicator.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Leaves bit 0x2 set, so the first executeBindings applies the indicator state even if no
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending isLoading bit. Nothing is lost, because the 0x3 mask in
                // executeBindings covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the bits, and again after each
            // setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and drops to false for any id other than BR.isLoading.
        boolean variableSet = true;
        if (vn.pelrevex.feature.auth.BR.isLoading == variableId) {
            // The boolean cast unboxes the value, so passing null throws NullPointerException.
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(boolean IsLoading) {
        // Stored before the bit is set. A pass that is already running may not see it, but the bit
        // set next guarantees a later pass.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once; the indicator changes only at the rebind that
        // follows.
        notifyPropertyChanged(vn.pelrevex.feature.auth.BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a setter never loses
            // its bit to this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean isLoadingNot = false;
        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a bare invalidateAll sets only 0x2, which still reaches this line; with
                // the default false, isLoadingNot is true.
                isLoadingNot = !(isLoading);
        }
        // Uses the same mask as the test above, so the adapter runs exactly when isLoadingNot was
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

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
