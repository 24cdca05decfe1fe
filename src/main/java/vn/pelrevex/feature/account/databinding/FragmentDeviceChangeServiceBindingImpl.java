/*
 * Implements the change-service binding, in which each of three boolean variables controls,
 * through bindIsGone, the visibility of a group of form views. isDisplayDeviceDetail drives
 * expiredDate and servicePackage, and isDisplayServiceDetail drives changeFee and newExpiredDate.
 * isLoading drives the loading indicator, and in every case the inverse of the variable is passed.
 * Each setter sets its own bit in mDirtyFlags under the lock and requests a rebind.
 * executeBindings then takes and clears the bits and touches only the views whose bit, or the
 * invalidate-all bit, is set.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.pelrevex.feature.account.BR;
import vn.pelrevex.feature.account.R;

public class FragmentDeviceChangeServiceBindingImpl extends FragmentDeviceChangeServiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in slots 6 to 12 are found by id. The root at slot 0 and slots 1 to 5 are the
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.topAppBar, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.accountSelect, 9);
        sViewsWithIds.put(R.id.deviceSelect, 10);
        sViewsWithIds.put(R.id.servicePackageSelect, 11);
        sViewsWithIds.put(R.id.btnSubmit, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDeviceChangeServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceChangeServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed up in the parent constructor's parameter order. That is why bindings[9]
        // (accountSelect) comes first even though it is not the lowest slot.
        super(bindingComponent, root, 0
            , (vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (vn.pelrevex.feature.share.form.FormInputTextUnitView) bindings[3]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[10]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[2]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[5]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[4]
            , (android.widget.ScrollView) bindings[8]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[1]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            );
        this.changeFee.setTag(null);
        this.expiredDate.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newExpiredDate.setTag(null);
        this.servicePackage.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass applies all three variables to their
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. The masks 0x9, 0xa and 0xc each include it, so
                // every view group is rebound.
                mDirtyFlags = 0x8L;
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
        // Dispatches by variable id, and unknown ids return false with nothing changed. Each cast
        // unboxes, so a null value throws NullPointerException.
        boolean variableSet = true;
        if (BR.isDisplayDeviceDetail == variableId) {
            setIsDisplayDeviceDetail((boolean) variable);
        }
        else if (BR.isDisplayServiceDetail == variableId) {
            setIsDisplayServiceDetail((boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDisplayDeviceDetail(boolean IsDisplayDeviceDetail) {
        this.mIsDisplayDeviceDetail = IsDisplayDeviceDetail;
        synchronized(this) {
            // Each setter owns one bit: 0x1 here, 0x2 for isDisplayServiceDetail and 0x4 for
            // isLoading. Changing one variable therefore leaves the other groups' views alone on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDisplayDeviceDetail);
        super.requestRebind();
    }
    @Override
    public void setIsDisplayServiceDetail(boolean IsDisplayServiceDetail) {
        this.mIsDisplayServiceDetail = IsDisplayServiceDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDisplayServiceDetail);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field change callbacks never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during a pass
        // re-sets its bit and gets another pass, instead of having it cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDisplayDeviceDetail = mIsDisplayDeviceDetail;
        boolean isDisplayServiceDetail = mIsDisplayServiceDetail;
        boolean isLoading = mIsLoading;
        // These start false and are computed only when their group is dirty. When a group is not
        // dirty its value goes unused, because the matching update below is skipped.
        boolean isDisplayDeviceDetailIsGone0 = false;
        boolean isDisplayServiceDetailIsGone1 = false;
        boolean isLoadingIsGone2 = false;

        // Each mask pairs one variable bit with 0x8: 0x9 for device detail, 0xa for service detail
        // and 0xc for loading. Example: setIsLoading(true) alone leaves the flags at 0x4. Then 0x4
        // & 0x9 and 0x4 & 0xa are 0 while 0x4 & 0xc is 4, so only loading is updated, with
        // isLoadingIsGone2 false.
        if ((dirtyFlags & 0x9L) != 0) {

                isDisplayDeviceDetailIsGone0 = !isDisplayDeviceDetail;
        }
        if ((dirtyFlags & 0xaL) != 0) {

                isDisplayServiceDetailIsGone1 = !isDisplayServiceDetail;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                isLoadingIsGone2 = !isLoading;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The two service-detail views always receive the same visibility value.
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.changeFee, isDisplayServiceDetailIsGone1);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.newExpiredDate, isDisplayServiceDetailIsGone1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Expiry date and service package are hidden or shown together, driven only by
            // isDisplayDeviceDetail.
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.expiredDate, isDisplayDeviceDetailIsGone0);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.servicePackage, isDisplayDeviceDetailIsGone0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.loading, isLoadingIsGone2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDisplayDeviceDetail
        flag 1 (0x2L): isDisplayServiceDetail
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
