/*
 * Binds the tracking-share detail bottom sheet by mapping 29 layout views into the base binding's
 * fields. It then keeps three boolean variables, isCreate, isLoading and isSingleDevice, in step
 * with the views that depend on them. Each setter stores its value, sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates only the views tied to a set bit. Bit 0x8 means a full refresh, so the first pass after
 * construction updates every dependent view.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.share.BR;
import vn.pelrevex.feature.share.R;

public class BottomSheetModalTrackingShareDetailBindingImpl extends BottomSheetModalTrackingShareDetailBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps view ids to slots 13–28 of the bindings array. Slots 0–12 have no entry here and
        // are filled by mapBindings another way, so the two ranges must not overlap and every slot
        // must stay below the array size of 29 given in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 13);
        sViewsWithIds.put(R.id.topAppBar, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.infoCard, 16);
        sViewsWithIds.put(R.id.name, 17);
        sViewsWithIds.put(R.id.type, 18);
        sViewsWithIds.put(R.id.groupSelector, 19);
        sViewsWithIds.put(R.id.status, 20);
        sViewsWithIds.put(R.id.description, 21);
        sViewsWithIds.put(R.id.extraInfoCard, 22);
        sViewsWithIds.put(R.id.languageSelector, 23);
        sViewsWithIds.put(R.id.dayOfWeekSelector, 24);
        sViewsWithIds.put(R.id.sharingDateTime, 25);
        sViewsWithIds.put(R.id.activeDateTimeCard, 26);
        sViewsWithIds.put(R.id.activeRangeTime, 27);
        sViewsWithIds.put(R.id.btnSave, 28);
    }
    // views
    @NonNull
    private final vn.pelrevex.common.views.LoadingIndicatorView mboundView12;

    /**
     * Builds the 29-slot bindings array from root and hands it on; the count must cover the
     * highest slot used, 28.
     */
    public BottomSheetModalTrackingShareDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private BottomSheetModalTrackingShareDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views to the base constructor by position, each cast from its slot. The order
        // must match the base parameters and each slot's real view type, or the cast throws
        // ClassCastException while binding. The 0 is the number of observable fields watched,
        // which agrees with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[26]
            , (vn.pelrevex.feature.share.form.FormSelectTimeRangeView) bindings[27]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (vn.pelrevex.feature.share.form.FormTrackingSelectDateTimeView) bindings[24]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[21]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectMultiView) bindings[1]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectMultiView) bindings[19]
            , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[4]
            , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[7]
            , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[6]
            , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[23]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[10]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (vn.pelrevex.feature.share.form.FormSelectTimeRangeView) bindings[25]
            , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[14]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[18]
            );
        // Clears the tags on the views held in slots 0–12, the ones located without an id-table
        // entry, and then tags the root for this binding.
        this.bottomSheetLayout.setTag(null);
        this.btnShowLink.setTag(null);
        this.hasCamera.setTag(null);
        this.hasDriver.setTag(null);
        this.hasExtra.setTag(null);
        this.hasSensor.setTag(null);
        this.link.setTag(null);
        // Slot 12 is kept only in this class because the base constructor does not receive it, yet
        // executeBindings still updates it.
        this.mboundView12 = (vn.pelrevex.common.views.LoadingIndicatorView) bindings[12];
        this.mboundView12.setTag(null);
        this.timeShareRangeCard.setTag(null);
        this.deviceSelector.setTag(null);
        this.deviceSelectorOne.setTag(null);
        this.extraInfoTitle.setTag(null);
        this.dateTimeShareRangeCard.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so every dependent view gets its initial state before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, which also drops the all-ones start value.
                // Every mask in executeBindings includes 0x8, so all dependent views refresh on
                // the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll ran after the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the three known variable ids; any other id changes nothing and
        // returns false so the caller knows it was not applied.
        boolean variableSet = true;
        if (BR.isCreate == variableId) {
            setIsCreate((java.lang.Boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (BR.isSingleDevice == variableId) {
            setIsSingleDevice((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsCreate(@Nullable boolean IsCreate) {
        // Stores the value before raising the bit so the next executeBindings reads it. Bit 0x1
        // alone limits that pass to the two isCreate views: 0x1 & 0x9 is nonzero, while 0x1 & 0xa
        // and 0x1 & 0xc are both 0.
        this.mIsCreate = IsCreate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCreate);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable boolean IsLoading) {
        // Bit 0x2 passes only the 0xa checks, so the next pass updates just the slot 12 indicator.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    public void setIsSingleDevice(@Nullable boolean IsSingleDevice) {
        // Bit 0x4 passes only the 0xc checks, so the next pass updates just the nine views tied to
        // isSingleDevice.
        this.mIsSingleDevice = IsSingleDevice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSingleDevice);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever triggers a rebind; updates
        // arrive only through the setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs while binding is in
        // progress then sets a fresh bit for the following pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three values are read on every pass, but each is applied only where its own bit or
        // the full-refresh bit 0x8 is set.
        boolean isCreate = mIsCreate;
        boolean isLoading = mIsLoading;
        boolean isSingleDevice = mIsSingleDevice;
        boolean isLoadingNot = false;
        boolean isSingleDeviceNot = false;

        // 0xa is isLoading (0x2) plus full refresh (0x8). For example, after only setIsLoading the
        // flags are 0x2: 0x2 & 0xa = 0x2, so this branch runs, while 0x2 & 0x9 = 0 skips the
        // isCreate branch.
        if ((dirtyFlags & 0xaL) != 0) {
            // read !isLoading
            isLoadingNot = !isLoading;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read !isSingleDevice
            isSingleDeviceNot = !isSingleDevice;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The link button and link view receive isCreate unchanged.
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.btnShowLink, isCreate);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.link, isCreate);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Seven views receive isSingleDevice and the last two receive its negation, so the two
            // groups always get opposite values. With isSingleDevice true, the first seven get
            // true and dateTimeShareRangeCard and deviceSelectorOne get false.
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.hasCamera, isSingleDevice);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.hasDriver, isSingleDevice);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.hasExtra, isSingleDevice);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.hasSensor, isSingleDevice);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.timeShareRangeCard, isSingleDevice);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.deviceSelector, isSingleDevice);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.extraInfoTitle, isSingleDevice);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.dateTimeShareRangeCard, isSingleDeviceNot);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.deviceSelectorOne, isSingleDeviceNot);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The slot 12 view gets the negation of isLoading, the opposite sense from the other
            // calls: isLoading true passes false.
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView12, isLoadingNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCreate
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): isSingleDevice
        flag 3 (0x8L): null
    flag mapping end*/
}
