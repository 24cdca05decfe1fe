/*
 * Binds the device-add screen's layout to one boolean variable, isHasServicePackage, whose inverse
 * is passed to bindIsGone for the deviceAddFee field. Construction maps the inflated view tree
 * into a 14-slot array, hands the slots to the parent class, then invalidates everything so the
 * first rebind runs. The setter records the change as a bit in mDirtyFlags under the object's lock
 * and requests a rebind. executeBindings later takes and clears those bits and applies only the
 * updates they select.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.pelrevex.feature.account.BR;
import vn.pelrevex.feature.account.R;

public class FragmentDeviceAddBindingImpl extends FragmentDeviceAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for views found by id. Slots 0 and 1 are not listed; they are the root and
        // deviceAddFee, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.topAppBar, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.sourceAccount, 5);
        sViewsWithIds.put(R.id.servicePackSelector, 6);
        sViewsWithIds.put(R.id.targetAccount, 7);
        sViewsWithIds.put(R.id.typeSelector, 8);
        sViewsWithIds.put(R.id.iconSelector, 9);
        sViewsWithIds.put(R.id.timeZoneSelector, 10);
        sViewsWithIds.put(R.id.imei, 11);
        sViewsWithIds.put(R.id.btnSubmit, 12);
        sViewsWithIds.put(R.id.loading, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDeviceAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one past the highest index used (13, loading).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (vn.pelrevex.feature.share.form.FormInputTextUnitView) bindings[1]
            , (vn.pelrevex.feature.share.form.FormInputIconSelectView) bindings[9]
            , (vn.pelrevex.feature.share.form.FormInputRichTextView) bindings[11]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[13]
            , (android.widget.ScrollView) bindings[4]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[6]
            , (vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView) bindings[5]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[7]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[8]
            );
        // Tags on deviceAddFee and the root are cleared, and setRootTag then ties the root view to
        // this binding.
        this.deviceAddFee.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings pass pushes the current variable
        // value into deviceAddFee.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the invalidate-all flag. It replaces the flags rather than ORing
                // into them, which is enough because the only update mask below, 0x3, includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isHasServicePackage is recognised; other ids return false so the caller can tell
        // the variable is not in this layout. The cast unboxes, so a null value throws
        // NullPointerException.
        if (BR.isHasServicePackage == variableId) {
            setIsHasServicePackage((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHasServicePackage(boolean IsHasServicePackage) {
        this.mIsHasServicePackage = IsHasServicePackage;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so it cannot be lost
            // between that method's read of the flags and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isHasServicePackage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields (its local field count is 0), so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock. A setter that runs after this
            // point sets its bit again and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isHasServicePackage = mIsHasServicePackage;
        boolean isHasServicePackageIsGone0 = false;

        // Mask 0x3 covers bit 0 (the variable) and bit 1 (invalidate all). Example: after
        // setIsHasServicePackage(false) the flags are 0x1, the test passes, and bindIsGone
        // receives true; after a call with true it receives false.
        if ((dirtyFlags & 0x3L) != 0) {

                isHasServicePackageIsGone0 = !isHasServicePackage;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.deviceAddFee, isHasServicePackageIsGone0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isHasServicePackage
        flag 1 (0x2L): null
    flag mapping end*/
}
