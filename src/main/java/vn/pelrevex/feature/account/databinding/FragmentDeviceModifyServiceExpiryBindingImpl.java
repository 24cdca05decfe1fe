/*
 * Binds three nullable Boolean inputs, isShowDevice, isLoading and isShowFee, to whether form
 * views in a fragment are passed to bindIsGone as gone or not. Each setter stores its value, sets
 * one dirty bit under the object's lock and requests a rebind. executeBindings later takes and
 * clears all bits in one locked step. It then recomputes and applies only the values whose input
 * bit, or the invalidate-all bit 0x8, is set. A null input is unboxed as false, so null and false
 * give the same result.
 */
package vn.pelrevex.feature.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.BR;
import vn.pelrevex.feature.account.R;

public class FragmentDeviceModifyServiceExpiryBindingImpl extends FragmentDeviceModifyServiceExpiryBinding {

    /**
     * Null because no included layouts are bound; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array: slots 7 to 13 are views found by id,
        // while slots 0 to 6 hold the root and the views that take part in binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.topAppBar, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.accountSelect, 10);
        sViewsWithIds.put(R.id.deviceSelect, 11);
        sViewsWithIds.put(R.id.dateSelect, 12);
        sViewsWithIds.put(R.id.btnSubmit, 13);
    }
    /**
     * Root RelativeLayout from slot 0, kept so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDeviceModifyServiceExpiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 14-slot array; each slot index
        // must match the cast and position used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceModifyServiceExpiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (vn.pelrevex.feature.share.form.FormInputTextUnitView) bindings[5]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[12]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[11]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[2]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[6]
            , (android.widget.ScrollView) bindings[9]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[1]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[3]
            );
        // Clears the tags mapBindings used to find these views, after the superclass has stored
        // them in its fields.
        this.changeFee.setTag(null);
        this.expiredDate.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.servicePackage.setTag(null);
        this.status.setTag(null);
        this.updateTime.setTag(null);
        setRootTag(root);
        // The first pass binds every view even if no setter was called; with all inputs still
        // null, each bindIsGone call in that pass receives true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; 0x8 lies in all three
                // masks (0x9, 0xa, 0xc), so every value is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters and executeBindings use to change the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id and returns false for an unknown id. The cast accepts null, which
        // later unboxes to false; a non-Boolean value throws ClassCastException.
        if (BR.isShowDevice == variableId) {
            setIsShowDevice((java.lang.Boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (BR.isShowFee == variableId) {
            setIsShowFee((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowDevice(@Nullable java.lang.Boolean IsShowDevice) {
        this.mIsShowDevice = IsShowDevice;
        synchronized(this) {
            // ORed so bits still pending from other setters are kept until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShowDevice);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    public void setIsShowFee(@Nullable java.lang.Boolean IsShowFee) {
        this.mIsShowFee = IsShowFee;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShowFee);
        super.requestRebind();
    }

    /**
     * Always false, because the superclass was given a local field count of 0 and no observable
     * fields are watched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter that runs during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowDevice = mIsShowDevice;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean isShowFee = mIsShowFee;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowDevice = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
        boolean isGone = false;

        // Mask 0x9 means isShowDevice changed or everything was invalidated. Example: isShowDevice
        // TRUE unboxes to true and is negated to false; null unboxes to false and becomes true.
        if ((dirtyFlags & 0x9L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowDevice)
            androidxDatabindingViewDataBindingSafeUnboxIsShowDevice = androidx.databinding.ViewDataBinding.safeUnbox(isShowDevice);


            // read !androidx.databinding.ViewDataBinding.safeUnbox(isShowDevice)
            androidxDatabindingViewDataBindingSafeUnboxIsShowDevice = !androidxDatabindingViewDataBindingSafeUnboxIsShowDevice;
        }
        // Mask 0xa covers isLoading or invalidate-all; the loading view gets the negation, so
        // isLoading TRUE passes false and null or FALSE passes true.
        if ((dirtyFlags & 0xaL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
            androidxDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);


            // read !androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
            androidxDatabindingViewDataBindingSafeUnboxIsLoading = !androidxDatabindingViewDataBindingSafeUnboxIsLoading;
        }
        // Mask 0xc covers isShowFee or invalidate-all; isGone ends up true unless isShowFee is
        // TRUE.
        if ((dirtyFlags & 0xcL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowFee)
            isGone = androidx.databinding.ViewDataBinding.safeUnbox(isShowFee);


            // read !androidx.databinding.ViewDataBinding.safeUnbox(isShowFee)
            isGone = !isGone;
        }
        // Views are updated with the same masks used above, so a view is touched only when its own
        // input changed.
        if ((dirtyFlags & 0xcL) != 0) {

            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.changeFee, isGone);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.expiredDate, androidxDatabindingViewDataBindingSafeUnboxIsShowDevice);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.servicePackage, androidxDatabindingViewDataBindingSafeUnboxIsShowDevice);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.status, androidxDatabindingViewDataBindingSafeUnboxIsShowDevice);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.updateTime, androidxDatabindingViewDataBindingSafeUnboxIsShowDevice);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.loading, androidxDatabindingViewDataBindingSafeUnboxIsLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowDevice
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): isShowFee
        flag 3 (0x8L): null
    flag mapping end*/
}
