/*
 * Binds the document-detail screen's views and keeps the loading indicator's gone state in step
 * with an isLoading flag. The constructor fills all sixteen view slots through mapBindings, hands
 * them to the parent's fields and then calls invalidateAll, which schedules a first
 * executeBindings pass. A setter records its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes the flags out under the lock and updates only the views
 * whose bits are set. Bit 0x2 means isLoading changed, and bit 0x4 means everything is invalid.
 */
package vn.pelrevex.feature.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.BR;
import vn.pelrevex.feature.account.R;

public class FragmentDocumentDetailBindingImpl extends FragmentDocumentDetailBinding  {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is the loading
     * indicator, which is found by its tag rather than by id, so the id-mapped slots start at 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.topAppBar, 3);
        sViewsWithIds.put(R.id.contextView, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.parentAccount, 6);
        sViewsWithIds.put(R.id.username, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.password, 9);
        sViewsWithIds.put(R.id.passwordRepeat, 10);
        sViewsWithIds.put(R.id.timeZone, 11);
        sViewsWithIds.put(R.id.role, 12);
        sViewsWithIds.put(R.id.phone, 13);
        sViewsWithIds.put(R.id.address, 14);
        sViewsWithIds.put(R.id.description, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Sixteen matches the slot count: the root, the tagged indicator and fourteen id-mapped views.
     */
    public FragmentDocumentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDocumentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[14]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[15]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[8]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[6]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[9]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[10]
            , (vn.pelrevex.feature.share.form.FormInputTextPhoneView) bindings[13]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[12]
            , (android.widget.ScrollView) bindings[5]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[7]
        );
        // Clears the tag that mapBindings used to find the indicator.
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the indicator even if isLoading is never
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x4 alone passes the 0x6 mask in
                // executeBindings, so the indicator is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits that no expression reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // hasItems and isLoading are the only accepted variables. Any other id changes nothing and
        // returns false.
        if (BR.hasItems == variableId) {
            // The cast unboxes the value, so a null variable throws NullPointerException.
            setHasItems((boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasItems(boolean HasItems) {
        // Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.mHasItems = HasItems;
    }
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // ORs in the isLoading bit under the lock, so a concurrent executeBindings either sees
            // it now or leaves it for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so bits set after this point wait for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean isLoadingNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
        // isLoading is already a primitive, so safeUnbox returns it unchanged.
        androidxDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
        isLoadingNot = !androidxDatabindingViewDataBindingSafeUnboxIsLoading;

        // Example: after setIsLoading(true) the flags are 0x2, and 0x2 & 0x6 is nonzero, so
        // isLoadingNot is false and bindIsGone receives false. With flags of 0x1 alone, the
        // indicator is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.loadingIndicator, isLoadingNot);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
