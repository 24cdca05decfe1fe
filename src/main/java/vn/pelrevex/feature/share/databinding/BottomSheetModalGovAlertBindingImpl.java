/*
 * Implements the gov-alert bottom sheet binding with a bit set of dirty flags. A bit is set when
 * hasItems, the view model or one of the view model's three Boolean LiveData values changes, and
 * each binding pass recomputes only the views whose inputs are dirty. setViewModel and setHasItems
 * mark their bit and request a rebind, while observed LiveData changes arrive through
 * onFieldChange, which marks the bit for that value. executeBindings takes and clears the flags
 * under the object lock, re-registers observers on the current LiveData instances and then updates
 * the request button, the check-all row, the check-all box and the loading indicator.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.pelrevex.feature.share.BR;
import vn.pelrevex.feature.share.R;

public class BottomSheetModalGovAlertBindingImpl extends BottomSheetModalGovAlertBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to their slot in the bindings array; slots 0 to 5 belong to views
        // that carry binding expressions and are found by tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.topAppBar, 7);
        sViewsWithIds.put(R.id.searchLayout, 8);
        sViewsWithIds.put(R.id.searchView, 9);
        sViewsWithIds.put(R.id.textSearchInputLayout, 10);
        sViewsWithIds.put(R.id.textSearchInput, 11);
        sViewsWithIds.put(R.id.btnClearSearch, 12);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 13);
        sViewsWithIds.put(R.id.deviceList, 14);
        sViewsWithIds.put(R.id.emptyView, 15);
        sViewsWithIds.put(R.id.emptyImage, 16);
        sViewsWithIds.put(R.id.emptyText, 17);
    }
    // views
    @NonNull
    private final vn.pelrevex.common.views.LoadingIndicatorView mboundView5;

    public BottomSheetModalGovAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, covering every slot from 0 to 17 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BottomSheetModalGovAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local observable slots 0 to 2 for isLoading, isCheckAll and isEnableBtn;
        // each bindings index here must match the slot given in sViewsWithIds or by the view's
        // tag.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            );
        // Clears the lookup tags on expression-bound views once they have been resolved into
        // fields.
        this.bottomSheetLayout.setTag(null);
        this.btnRequestExtension.setTag(null);
        this.checkAllLayout.setTag(null);
        this.checkBoxAll.setTag(null);
        // The loading indicator has no id in sViewsWithIds and no field in the base class, so it
        // is reachable only through this private field.
        this.mboundView5 = (vn.pelrevex.common.views.LoadingIndicatorView) bindings[5];
        this.mboundView5.setTag(null);
        this.separatorLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x20 is part of every mask tested in executeBindings (0x28, 0x31, 0x32, 0x34, 0x37),
        // so setting it alone makes the next pass recompute every bound view.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including one set by a LiveData change, means executeBindings still has
        // work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id and returns false for ids this layout does not declare. The hasItems
        // branch unboxes the argument, so a null value there throws instead of being ignored.
        boolean variableSet = true;
        if (BR.hasItems == variableId) {
            setHasItems((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices.GovAlertDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasItems(boolean HasItems) {
        this.mHasItems = HasItems;
        // Bit 0x8 drives only the check-all row and the separator; the view model inputs are not
        // read again.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasItems);
        super.requestRebind();
    }
    public void setViewModel(@Nullable vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices.GovAlertDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model causes all three
            // LiveData values to be read and their observers to move to the new instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; any other slot returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCheckAll((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEnableBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // LiveData changes are reported with BR._all; returning true tells the base class to
        // schedule a rebind once the bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckAll(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCheckAll, int fieldId) {
        // Sets bit 0x2, so only the check-all box is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnableBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnableBtn, int fieldId) {
        // Sets bit 0x4, so only the enabled state of the request button is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically, so a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasItems = this.mHasItems;
        vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices.GovAlertDeviceViewModel viewModel = this.mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnableBtn = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCheckAll = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean hasItemsNot = false;
        boolean viewModelIsLoadingGetValueNot = false;
        boolean viewModelIsLoadingGetValueNotBoxingSafeUnboxViewModelIsLoadingGetValueNot = false;
        boolean viewModelIsEnableBtnGetValueBoxingSafeUnboxViewModelIsEnableBtnGetValueNot = false;
        boolean viewModelIsCheckAllGetValue = false;
        java.lang.Boolean viewModelIsEnableBtnGetValueNot = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        java.lang.Boolean viewModelIsCheckAllGetValue_ = null;

        // Example: hasItems false gives hasItemsNot true, which is passed to bindIsGone for both
        // the check-all row and the separator.
        if ((dirtyFlags & 0x28L) != 0) {
                    if (hasItems) {
                            hasItemsNot = false;
                    }
                    else {
                            hasItemsNot = true;
                    }
        }
        if ((dirtyFlags & 0x37L) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isLoading();
                        }
                        // Runs even when viewModel is null, so slot 0 receives null and the
                        // observer on the previous view model's LiveData is dropped.
                        updateLiveDataRegistration(0, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.getValue()
                            viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                        }


                        // read (!viewModel.isLoading.getValue())
                        viewModelIsLoadingGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox((!viewModel.isLoading.getValue()))
                    viewModelIsLoadingGetValueNotBoxingSafeUnboxViewModelIsLoadingGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsLoadingGetValueNot));
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isCheckAll
                            viewModelIsCheckAll = viewModel.isCheckAll();
                        }
                        // Slot 1 must match case 1 in onFieldChange.
                        updateLiveDataRegistration(1, viewModelIsCheckAll);


                        // A null LiveData or value leaves the box unchecked after safeUnbox.
                        if (viewModelIsCheckAll != null) {
                            // read viewModel.isCheckAll.getValue()
                            viewModelIsCheckAllGetValue_ = viewModelIsCheckAll.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCheckAll.getValue())
                        viewModelIsCheckAllGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCheckAllGetValue_);
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isEnableBtn
                            viewModelIsEnableBtn = viewModel.isEnableBtn();
                        }
                        // Slot 2 must match case 2 in onFieldChange.
                        updateLiveDataRegistration(2, viewModelIsEnableBtn);


                        // A null view model, LiveData or value ends as false, so the button is
                        // disabled by default.
                        if (viewModelIsEnableBtn != null) {
                            // read viewModel.isEnableBtn.getValue()
                            viewModelIsEnableBtnGetValueNot = viewModelIsEnableBtn.getValue();
                        }


                        // read (viewModel.isEnableBtn.getValue())
                        viewModelIsEnableBtnGetValueBoxingSafeUnboxViewModelIsEnableBtnGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableBtnGetValueNot);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // The button is enabled exactly when isEnableBtn holds true.
            this.btnRequestExtension.setEnabled(viewModelIsEnableBtnGetValueBoxingSafeUnboxViewModelIsEnableBtnGetValueNot);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Both views receive the same flag, so the separator is always shown or hidden
            // together with the check-all row.
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.checkAllLayout, hasItemsNot);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.separatorLine, hasItemsNot);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The adapter skips setChecked when the box already has this state, so a rebind with
            // an unchanged value does not fire the box's change listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxAll, viewModelIsCheckAllGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives true unless isLoading holds true, as traced above.
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView5, viewModelIsLoadingGetValueNotBoxingSafeUnboxViewModelIsLoadingGetValueNot);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.isCheckAll
        flag 2 (0x4L): viewModel.isEnableBtn
        flag 3 (0x8L): hasItems
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
