/*
 * Binds the login layout's views to typed fields and keeps one variable, isLoading, in step with
 * the loading indicator. The constructor resolves every view into a 23-slot array, passes the
 * slots to the superclass, then marks everything dirty so a first bind pass runs. setVariable and
 * setIsLoading store the value, set a dirty bit and request a rebind. Later, executeBindings takes
 * and clears the bits under the instance lock and applies the change through bindIsGone.
 */
package vn.pelrevex.feature.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.auth.R;

public class FragmentLoginSevenBindingImpl extends FragmentLoginSevenBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 (root) and 1 (loading
        // indicator) have no entry here, so they are not found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logoView, 2);
        sViewsWithIds.put(R.id.imgLogo, 3);
        sViewsWithIds.put(R.id.txtError, 4);
        sViewsWithIds.put(R.id.loginStack, 5);
        sViewsWithIds.put(R.id.textInputLayoutAccount, 6);
        sViewsWithIds.put(R.id.txtAccount, 7);
        sViewsWithIds.put(R.id.textInputLayoutPassword, 8);
        sViewsWithIds.put(R.id.txtPassword, 9);
        sViewsWithIds.put(R.id.btnLogin, 10);
        sViewsWithIds.put(R.id.assistantSection, 11);
        sViewsWithIds.put(R.id.btnForgot, 12);
        sViewsWithIds.put(R.id.btnScanLogin, 13);
        sViewsWithIds.put(R.id.btn_switch_account, 14);
        sViewsWithIds.put(R.id.contactView, 15);
        sViewsWithIds.put(R.id.contactDescription, 16);
        sViewsWithIds.put(R.id.contactPhoneView, 17);
        sViewsWithIds.put(R.id.contactWebsiteView, 18);
        sViewsWithIds.put(R.id.contactAddressView, 19);
        sViewsWithIds.put(R.id.contactSocialView, 20);
        sViewsWithIds.put(R.id.btnFacebook, 21);
        sViewsWithIds.put(R.id.textViewVersion, 22);
    }

    public FragmentLoginSevenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: indices 0 through 22, where 22 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentLoginSevenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to handle.
        // Each cast must match the view type at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (vn.pelrevex.feature.auth.common.ContactAddressView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (vn.pelrevex.feature.auth.common.ContactPhoneView) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (vn.pelrevex.feature.auth.common.ContactWebsiteView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            );
        // Clears the tags on the only two views that are not found through sViewsWithIds.
        this.contextView.setTag(null);
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        // Sets the bits to 0x2 and requests a rebind. The first pass then applies isLoading's
        // default of false, so isLoadingNot becomes true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already pending are replaced. 0x2 lies
                // inside the 0x3 mask, so every binding reruns.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // each setIsLoading.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isLoading id is accepted; any other id returns false and leaves state
        // unchanged. The cast unboxes, so a null value throws NullPointerException and a
        // non-Boolean throws ClassCastException.
        if (vn.pelrevex.feature.auth.BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(boolean IsLoading) {
        // The field is written outside the lock. executeBindings reads it only after taking its
        // flag snapshot, so a pass sees the value stored before the bit that triggered it.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(vn.pelrevex.feature.auth.BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id because no observable fields are registered; the superclass
        // was given a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setIsLoading that lands during the pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean isLoading = mIsLoading;
        boolean isLoadingNot = false;
        // Mask 0x3 covers bit 0x1 (isLoading changed) and bit 0x2 (full invalidation). Example:
        // after setIsLoading(true) the flags are 0x1, isLoadingNot is false, and bindIsGone
        // receives false.
        if ((dirtyFlags & 0x3L) != 0) {

                isLoadingNot = !(isLoading);
        }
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
