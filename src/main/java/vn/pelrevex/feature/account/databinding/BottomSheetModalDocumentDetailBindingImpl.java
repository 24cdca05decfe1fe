/*
 * Implements the document-detail binding. The constructor locates all sixteen views once, and a
 * dirty-bit field then keeps the views in step with the bindable flags. Setters record a bit and
 * request a rebind; executeBindings takes and clears the bits under a lock and applies only the
 * changes those bits mark. Only mIsLoading reaches the views, where it sets the visibility of the
 * loading indicator.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.BR;
import vn.pelrevex.feature.account.R;

public class BottomSheetModalDocumentDetailBindingImpl extends BottomSheetModalDocumentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the array that mapBindings builds; slots 0 and 1, the root
     * layout and the loading indicator, are absent from the map because they are found through
     * their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.topAppBar, 3);
        sViewsWithIds.put(R.id.contextView, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.device, 7);
        sViewsWithIds.put(R.id.documentType, 8);
        sViewsWithIds.put(R.id.documentNo, 9);
        sViewsWithIds.put(R.id.issuedBy, 10);
        sViewsWithIds.put(R.id.issuedDate, 11);
        sViewsWithIds.put(R.id.expiredDate, 12);
        sViewsWithIds.put(R.id.description, 13);
        sViewsWithIds.put(R.id.isRemind, 14);
        sViewsWithIds.put(R.id.remindBeforeDays, 15);
    }

    public BottomSheetModalDocumentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-slot array, one slot per view, using
        // the ID map and the tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomSheetModalDocumentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent constructor's parameters, so slot 13 becomes
        // description and slot 15 becomes remindBeforeDays; 0 observable local fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[13]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[7]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[9]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[8]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[12]
            , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[14]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[10]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[11]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[6]
            , (vn.pelrevex.feature.share.form.FormInputTextUnitView) bindings[15]
            , (android.widget.ScrollView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        // Clears the tags that were used to find these two views during mapping, so only the root
        // tag set below remains.
        this.bottomSheetLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit so that the first executeBindings applies the loading state
        // even though no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it lies inside the 0x6 mask that
                // executeBindings tests.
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
        if (BR.hasItems == variableId) {
            // The cast unboxes the value, so a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setHasItems((boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            // An unknown ID returns false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasItems(boolean HasItems) {
        // Stores the value only for getHasItems; no dirty bit is set and no rebind is requested.
        this.mHasItems = HasItems;
    }

    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // 0x2 marks isLoading as changed; this bit falls inside the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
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
            // Copying and clearing the bits under the lock means that a setter running during
            // binding leaves a new bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean isLoading1 = false;

        // The 0x6 mask covers the isLoading bit 0x2 and the refresh bit 0x4. For example, after
        // construction the flags are 0x4, and 0x4 & 0x6 = 0x4 is nonzero, so the indicator is
        // updated; with isLoading false it receives true.
        if ((dirtyFlags & 0x6L) != 0) {
            isLoading1 = isLoading?false:true;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.loadingIndicator, isLoading1);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
