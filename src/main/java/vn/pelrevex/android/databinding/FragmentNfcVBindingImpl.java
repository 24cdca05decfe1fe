/*
 * Concrete binding for fragment_nfc_v. It locates twelve views by tag or id, then mirrors
 * showLoading and isNewDriver onto them. Setters store the value, set a dirty bit and queue a
 * rebind. executeBindings copies and clears the bits, then updates the checkbox, the driver
 * spinner and the name field from isNewDriver, and the loading indicator from the negated
 * showLoading. The spinner and the name field always receive opposite values, so for any
 * isNewDriver exactly one of them is passed true.
 */
package vn.pelrevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.android.R;

public class FragmentNfcVBindingImpl extends FragmentNfcVBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-mapped slots 5 to 11 hold the views that have no binding expressions. Slots 1 to 4
        // are the bound views, which are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.topAppBar, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.helperText, 8);
        sViewsWithIds.put(R.id.etDriverLicenseNumber, 9);
        sViewsWithIds.put(R.id.btnReadCard, 10);
        sViewsWithIds.put(R.id.btnWriteCard, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNfcVBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 12 is the highest slot, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNfcVBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[2]
            , (vn.pelrevex.feature.share.form.FormInputTextNumberView) bindings[9]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            );
        // Clears the tags that were used only to find these views during mapBindings.
        this.checkBoxNewDriver.setTag(null);
        this.driverSpinner.setTag(null);
        this.etDriverName.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a full first pass so the views show the default false values before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks used by executeBindings, so this one bit refreshes
                // every bound view.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // These ids correspond to the notifyPropertyChanged calls in the setters. Passing null or
        // a non-Boolean throws on the cast, and any other id returns false.
        if (36 == variableId) {
            setShowLoading((boolean) variable);
        }
        else if (22 == variableId) {
            setIsNewDriver((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        // Setters called in a row before the pass runs merge into one pass, because their bits add
        // up in mDirtyFlags.
        super.requestRebind();
    }
    public void setIsNewDriver(boolean IsNewDriver) {
        this.mIsNewDriver = IsNewDriver;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears under the lock, so a setter running during this pass leaves
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        boolean isNewDriver = mIsNewDriver;
        boolean notShowLoading = false;
        boolean isIsNewDriver = false;
        boolean notIsNewDriver = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // read !showLoading
            notShowLoading = !showLoading;
        }
        // Example: setIsNewDriver(true) alone gives a mask of 0x2. Since 0x2 & 0x6 is nonzero,
        // notIsNewDriver becomes false and isIsNewDriver true; since 0x2 & 0x5 is zero, the
        // loading indicator is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // read !isNewDriver
            notIsNewDriver = !isNewDriver;
            // read isNewDriver
            isIsNewDriver = isNewDriver;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Gets the field's own value, which is the same value isIsNewDriver holds at this
            // point.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxNewDriver, isNewDriver);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.driverSpinner, isIsNewDriver);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.etDriverName, notIsNewDriver);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Receives !showLoading, so showLoading true passes false to bindIsGone.
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.loadingIndicator, notShowLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLoading
        flag 1 (0x2L): isNewDriver
        flag 2 (0x4L): null
    flag mapping end*/
}
