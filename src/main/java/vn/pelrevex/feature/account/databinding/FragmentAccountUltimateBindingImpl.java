/*
 * Binds the account screen layout to a single variable, isLoading, which controls whether the
 * loading indicator is shown. The constructor resolves the layout's views into numbered slots,
 * passes them to the base class, and calls invalidateAll so a first binding pass is scheduled.
 * setIsLoading and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object's lock, then pushes the
 * indicator's visibility through bindIsGone. No other variable or observable field is bound.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.pelrevex.common.base.adapters.BindingAdaptersKt;
import vn.pelrevex.feature.account.BR;
import vn.pelrevex.feature.account.R;

public class FragmentAccountUltimateBindingImpl extends FragmentAccountUltimateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view that has an id to its slot in the array that mapBindings fills. Slot 0 is
        // the root and slot 1 is the loading indicator, which has no entry here. The ids therefore
        // run from 2 to 15, and the array needs 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.topAppBar, 3);
        sViewsWithIds.put(R.id.contextView, 4);
        sViewsWithIds.put(R.id.profileView, 5);
        sViewsWithIds.put(R.id.sectionBusiness, 6);
        sViewsWithIds.put(R.id.menuUpdate, 7);
        sViewsWithIds.put(R.id.sectionSupport, 8);
        sViewsWithIds.put(R.id.menuSetting, 9);
        sViewsWithIds.put(R.id.menuTicket, 10);
        sViewsWithIds.put(R.id.menuRateApp, 11);
        sViewsWithIds.put(R.id.menuShareApp, 12);
        sViewsWithIds.put(R.id.menuContactSupplier, 13);
        sViewsWithIds.put(R.id.btnSignOut, 14);
        sViewsWithIds.put(R.id.tvVersionName, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccountUltimateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAccountUltimateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching parameter. Arguments follow the base
        // constructor's order, not slot order, so btnSignOut comes from slot 14 and appBarLayout
        // from slot 2. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[13]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[11]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[9]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[12]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[10]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[7]
            , (vn.pelrevex.common.views.account.AccountProfileCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the layout tag on the indicator and on the root once both are held in fields.
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Ensures the indicator's visibility is set on the first pass even if setIsLoading is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full refresh. It overwrites rather than ORs, so a pending
                // isLoading bit is dropped, and executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setIsLoading or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isLoading is recognised; any other id returns false. The cast unboxes, so a null
        // value throws NullPointerException and a non-Boolean value throws ClassCastException.
        if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(boolean IsLoading) {
        // The value is stored before bit 0 is set, so a pass that is already scheduled reads the
        // new value. The view itself changes only when the rebind runs, not here.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setIsLoading that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsLoading = mIsLoading;
        boolean isLoadingLoadingIndicatorViewIsGoneBoolean = false;

        // Mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the branch runs; with isLoading still false, the indicator is marked gone.
        if ((dirtyFlags & 0x3L) != 0) {
            // the indicator is gone while nothing is loading
            isLoadingLoadingIndicatorViewIsGoneBoolean = !IsLoading;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.bindIsGone(this.loadingIndicator, isLoadingLoadingIndicatorViewIsGoneBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
