/*
 * Passes seven boolean flags of the device edit screen, each negated, to bindIsGone on seven
 * views, and tracks which flags changed in a bitmask. Each setter stores its flag, ORs one bit
 * into mDirtyFlags, notifies listeners for its BR id and requests a rebind. executeBindings takes
 * and clears the whole mask under the object lock. It then re-applies only the views whose own
 * bit, or the shared bit 0x80, is set. The constructor unpacks a 19-slot view array into the
 * parent and calls invalidateAll, so the first pass touches every bound view.
 */
package vn.pelrevex.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.pelrevex.feature.device.BR;
import vn.pelrevex.feature.device.R;

public class FragmentDeviceEditBindingImpl extends FragmentDeviceEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slots 8 through 18 of the bindings array are located by view id. Slots 0 to 7 are the
        // views whose tags the constructor clears, and all of them except slot 0 later receive
        // bindIsGone calls.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.topAppBar, 9);
        sViewsWithIds.put(R.id.contextView, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.name, 12);
        sViewsWithIds.put(R.id.iconSelect, 13);
        sViewsWithIds.put(R.id.alertSpeedEnable, 14);
        sViewsWithIds.put(R.id.alertForgetEnable, 15);
        sViewsWithIds.put(R.id.qcvnEnable, 16);
        sViewsWithIds.put(R.id.qcvnTransportType, 17);
        sViewsWithIds.put(R.id.btnSave, 18);
    }
    /**
     * Root layout from slot 0. It is held only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * LinearLayout from slot 5, held here so executeBindings can pass it the negated isCanSendGov.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * mapBindings walks root and fills an array of 19 entries, indices 0 through 18, which the
     * private constructor then casts and unpacks.
     */
    public FragmentDeviceEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields given to the base class, which is why
        // onFieldChange has nothing to react to. Each cast must match the real view type at its
        // slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (vn.pelrevex.feature.share.form.FormInputTextUnitView) bindings[4]
            , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[15]
            , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[14]
            , (vn.pelrevex.feature.share.form.FormInputTextUnitView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (vn.pelrevex.feature.share.form.FormInputIconSelectView) bindings[13]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[7]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[12]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[1]
            , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[16]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[6]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[17]
            , (android.widget.ScrollView) bindings[11]
            , (vn.pelrevex.feature.share.form.FormInputTextNumberView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[9]
            );
        // Clears the tag on each view from slots 0 to 7, the ones found by tag rather than through
        // sViewsWithIds.
        this.alertForgetDuration.setTag(null);
        this.alertSpeedValue.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.plate.setTag(null);
        this.qcvnProvince.setTag(null);
        this.simNo.setTag(null);
        // Attaches this binding to root before the first rebind is requested.
        setRootTag(root);
        // Sets only bit 0x80. Because 0x80 is part of every mask tested in executeBindings, the
        // first pass applies all seven bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x80 alone already forces every block in
                // executeBindings to run, so the per-flag bits add nothing here.
                mDirtyFlags = 0x80L;
        }
        // Only schedules a pass. The flags are read when executeBindings runs, not at this point.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including 0x80, means a pass is still owed. executeBindings resets
            // the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its BR id to the matching setter and returns false, changing nothing,
        // for an id this layout does not use. Each value is cast to boolean, so passing null for a
        // known id throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (BR.isSpeedEditEnable == variableId) {
            setIsSpeedEditEnable((boolean) variable);
        }
        else if (BR.isCanEditPlate == variableId) {
            setIsCanEditPlate((boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (BR.isCanSendGov == variableId) {
            setIsCanSendGov((boolean) variable);
        }
        else if (BR.isCanEditSimNo == variableId) {
            setIsCanEditSimNo((boolean) variable);
        }
        else if (BR.isSendGovEnable == variableId) {
            setIsSendGovEnable((boolean) variable);
        }
        else if (BR.isLockEditEnable == variableId) {
            setIsLockEditEnable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * listeners, then request a rebind. For example, setIsSpeedEditEnable(true) sets 0x1, and the
     * next pass passes false to bindIsGone for alertSpeedValue.
     */
    public void setIsSpeedEditEnable(boolean IsSpeedEditEnable) {
        this.mIsSpeedEditEnable = IsSpeedEditEnable;
        synchronized(this) {
            // The bit is ORed in, so several setters called before one pass are all applied
            // together in that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSpeedEditEnable);
        super.requestRebind();
    }
    /**
     * Bit 0x2 affects only the plate view.
     */
    public void setIsCanEditPlate(boolean IsCanEditPlate) {
        this.mIsCanEditPlate = IsCanEditPlate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCanEditPlate);
        super.requestRebind();
    }
    /**
     * Bit 0x4 affects only loadingIndicator.
     */
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    /**
     * Bit 0x8 affects only the slot 5 LinearLayout held in mboundView5.
     */
    public void setIsCanSendGov(boolean IsCanSendGov) {
        this.mIsCanSendGov = IsCanSendGov;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isCanSendGov);
        super.requestRebind();
    }
    /**
     * Bit 0x10 affects only simNo.
     */
    public void setIsCanEditSimNo(boolean IsCanEditSimNo) {
        this.mIsCanEditSimNo = IsCanEditSimNo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isCanEditSimNo);
        super.requestRebind();
    }
    /**
     * Bit 0x20 affects only qcvnProvince.
     */
    public void setIsSendGovEnable(boolean IsSendGovEnable) {
        this.mIsSendGovEnable = IsSendGovEnable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isSendGovEnable);
        super.requestRebind();
    }
    /**
     * Bit 0x40 affects only alertForgetDuration.
     */
    public void setIsLockEditEnable(boolean IsLockEditEnable) {
        this.mIsLockEditEnable = IsLockEditEnable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isLockEditEnable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, matching the zero observable local fields given to the
        // base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A setter running during this pass then
        // marks the fresh mask and gets a later pass of its own, rather than having its bit wiped
        // here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All seven values are read once up front. A block below uses its value only when that
        // value's bit or 0x80 was set.
        boolean isSpeedEditEnable = mIsSpeedEditEnable;
        boolean isCanEditPlate = mIsCanEditPlate;
        boolean isLoading = mIsLoading;
        boolean isCanSendGov = mIsCanSendGov;
        boolean isCanEditSimNo = mIsCanEditSimNo;
        boolean isSendGovEnable = mIsSendGovEnable;
        boolean isLockEditEnable = mIsLockEditEnable;
        // 0xc0 is bit 0x40 (isLockEditEnable) or bit 0x80 (invalidateAll), so either one reaches
        // alertForgetDuration.
        if ((dirtyFlags & 0xc0L) != 0) {
            // The primitive is boxed into a Boolean and then negated by unboxing. It cannot be
            // null, because it comes from a primitive local.
            java.lang.Boolean isLockEditEnableJavaLangObjectNull = null;
        // read isLockEditEnable
        isLockEditEnableJavaLangObjectNull = isLockEditEnable;
            java.lang.Boolean isLockEditEnableJavaLangObjectNullNotIsLockEditEnable = null;
        // read !(isLockEditEnable)
        isLockEditEnableJavaLangObjectNullNotIsLockEditEnable = !(isLockEditEnableJavaLangObjectNull);


            if ((dirtyFlags & 0xc0L) != 0) {

                    // alertForgetDuration receives the negated flag: isLockEditEnable true gives
                    // bindIsGone the value false.
                    vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.alertForgetDuration, isLockEditEnableJavaLangObjectNullNotIsLockEditEnable);
            }
        }
        // 0x81 is isSpeedEditEnable's bit 0x1 or the all-views bit 0x80.
        if ((dirtyFlags & 0x81L) != 0) {
            java.lang.Boolean isSpeedEditEnableFalseJavaLangObjectNull = null;
        // read isSpeedEditEnable
        isSpeedEditEnableFalseJavaLangObjectNull = isSpeedEditEnable;
            java.lang.Boolean isSpeedEditEnableFalseJavaLangObjectNullNotIsSpeedEditEnable = null;
        // read !(isSpeedEditEnable)
        isSpeedEditEnableFalseJavaLangObjectNullNotIsSpeedEditEnable = !(isSpeedEditEnableFalseJavaLangObjectNull);


            if ((dirtyFlags & 0x81L) != 0) {

                    // alertSpeedValue receives !isSpeedEditEnable.
                    vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.alertSpeedValue, isSpeedEditEnableFalseJavaLangObjectNullNotIsSpeedEditEnable);
            }
        }
        // Example: setIsLoading(true) sets 0x4. Since 0x4 & 0x84 is nonzero, loadingIndicator
        // receives false.
        if ((dirtyFlags & 0x84L) != 0) {
            java.lang.Boolean isLoadingJavaLangObjectNull = null;
        // read isLoading
        isLoadingJavaLangObjectNull = isLoading;
            java.lang.Boolean isLoadingJavaLangObjectNullNotIsLoading = null;
        // read !(isLoading)
        isLoadingJavaLangObjectNullNotIsLoading = !(isLoadingJavaLangObjectNull);


            if ((dirtyFlags & 0x84L) != 0) {

                    vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.loadingIndicator, isLoadingJavaLangObjectNullNotIsLoading);
            }
        }
        // 0x88 covers isCanSendGov, and the target is the LinearLayout from slot 5.
        if ((dirtyFlags & 0x88L) != 0) {
            java.lang.Boolean isCanSendGovJavaLangObjectNull = null;
        // read isCanSendGov
        isCanSendGovJavaLangObjectNull = isCanSendGov;
            java.lang.Boolean isCanSendGovJavaLangObjectNullNotIsCanSendGov = null;
        // read !(isCanSendGov)
        isCanSendGovJavaLangObjectNullNotIsCanSendGov = !(isCanSendGovJavaLangObjectNull);


            if ((dirtyFlags & 0x88L) != 0) {

                    vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView5, isCanSendGovJavaLangObjectNullNotIsCanSendGov);
            }
        }
        // 0x82 covers isCanEditPlate, and plate receives its negation.
        if ((dirtyFlags & 0x82L) != 0) {
            java.lang.Boolean isCanEditPlateJavaLangObjectNull = null;
        // read isCanEditPlate
        isCanEditPlateJavaLangObjectNull = isCanEditPlate;
            java.lang.Boolean isCanEditPlateJavaLangObjectNullNotIsCanEditPlate = null;
        // read !(isCanEditPlate)
        isCanEditPlateJavaLangObjectNullNotIsCanEditPlate = !(isCanEditPlateJavaLangObjectNull);


            if ((dirtyFlags & 0x82L) != 0) {

                    vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.plate, isCanEditPlateJavaLangObjectNullNotIsCanEditPlate);
            }
        }
        // 0xa0 is 0x20 (isSendGovEnable) or 0x80, and qcvnProvince takes the negated value.
        if ((dirtyFlags & 0xa0L) != 0) {
            java.lang.Boolean isSendGovEnableJavaLangObjectNull = null;
        // read isSendGovEnable
        isSendGovEnableJavaLangObjectNull = isSendGovEnable;
            java.lang.Boolean isSendGovEnableJavaLangObjectNullNotIsSendGovEnable = null;
        // read !(isSendGovEnable)
        isSendGovEnableJavaLangObjectNullNotIsSendGovEnable = !(isSendGovEnableJavaLangObjectNull);


            if ((dirtyFlags & 0xa0L) != 0) {

                    vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.qcvnProvince, isSendGovEnableJavaLangObjectNullNotIsSendGovEnable);
            }
        }
        // 0x90 covers isCanEditSimNo for simNo. Blocks whose bits were clear in this pass leave
        // their views exactly as the previous pass set them.
        if ((dirtyFlags & 0x90L) != 0) {
            java.lang.Boolean isCanEditSimNoJavaLangObjectNull = null;
        // read isCanEditSimNo
        isCanEditSimNoJavaLangObjectNull = isCanEditSimNo;
            java.lang.Boolean isCanEditSimNoJavaLangObjectNullNotIsCanEditSimNo = null;
        // read !(isCanEditSimNo)
        isCanEditSimNoJavaLangObjectNullNotIsCanEditSimNo = !(isCanEditSimNoJavaLangObjectNull);


            if ((dirtyFlags & 0x90L) != 0) {

                    vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.simNo, isCanEditSimNoJavaLangObjectNullNotIsCanEditSimNo);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSpeedEditEnable
        flag 1 (0x2L): isCanEditPlate
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): isCanSendGov
        flag 4 (0x10L): isCanEditSimNo
        flag 5 (0x20L): isSendGovEnable
        flag 6 (0x40L): isLockEditEnable
        flag 7 (0x80L): null
    flag mapping end*/
}
