/*
 * Binds the move-card screen and drives the cardType field from isEnoughInfo. mapBindings fills
 * eleven view slots, which go to the parent's fields, and the constructor then forces a first
 * pass. setIsEnoughInfo sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings clears the flags under the lock and, if either bit was set, passes the negated
 * flag to bindIsGone for cardType.
 */
package vn.pelrevex.feature.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.BR;
import vn.pelrevex.feature.account.R;

public class FragmentMoveCardBindingImpl extends FragmentMoveCardBinding  {

    /**
     * There are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is the root and slot 1 is cardType, which is found by its tag, so the id-mapped views
     * begin at slot 2 and end with loading at slot 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.topAppBar, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.sourceAccount, 5);
        sViewsWithIds.put(R.id.servicePackSelector, 6);
        sViewsWithIds.put(R.id.targetAccount, 7);
        sViewsWithIds.put(R.id.numberOfCard, 8);
        sViewsWithIds.put(R.id.btnSubmit, 9);
        sViewsWithIds.put(R.id.loading, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMoveCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the tagged cardType and nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMoveCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[1]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[10]
            , (vn.pelrevex.feature.share.form.FormInputTextNumberView) bindings[8]
            , (android.widget.ScrollView) bindings[4]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[6]
            , (vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView) bindings[5]
            , (vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        );
        // Clears the lookup tag that mapBindings left on cardType.
        this.cardType.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind cardType from the default false value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask, so a full invalidation rebinds cardType.
                mDirtyFlags = 0x2L;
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
        // isEnoughInfo is the only accepted variable. Other ids return false and change nothing.
        if (BR.isEnoughInfo == variableId) {
            // A null value throws on unboxing.
            setIsEnoughInfo((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsEnoughInfo(boolean IsEnoughInfo) {
        this.mIsEnoughInfo = IsEnoughInfo;
        synchronized(this) {
            // Set under the lock so the bit cannot be lost between executeBindings reading the
            // flags and clearing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEnoughInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together means any setter that runs after this line schedules a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEnoughInfo = mIsEnoughInfo;
        boolean isEnoughInfoNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEnoughInfo = false;
        androidxDatabindingViewDataBindingSafeUnboxIsEnoughInfo = androidx.databinding.ViewDataBinding.safeUnbox(isEnoughInfo);
        // Example: setIsEnoughInfo(false) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so
        // isEnoughInfoNot becomes true and bindIsGone receives true for cardType. A later
        // setIsEnoughInfo(true) passes false instead.
        isEnoughInfoNot = !androidxDatabindingViewDataBindingSafeUnboxIsEnoughInfo;

        if ((dirtyFlags & 0x3L) != 0) {
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.cardType, isEnoughInfoNot);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
