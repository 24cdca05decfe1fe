/*
 * Binds the move-point screen, which has no binding expressions. The constructor locates ten views
 * through mapBindings, passes nine of them to the parent's fields and keeps the root privately.
 * Its dirty flag only records that a pass is pending. executeBindings clears the flag without
 * touching any view, so hasPendingBindings turns false after the first pass.
 */
package vn.pelrevex.feature.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.R;

public class FragmentMovePointBindingImpl extends FragmentMovePointBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is the root. No view is found by tag, so the id-mapped views fill slots 1 through 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.sourceAccount, 4);
        sViewsWithIds.put(R.id.targetAccount, 5);
        sViewsWithIds.put(R.id.numberOfPoint, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
        sViewsWithIds.put(R.id.loading, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMovePointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMovePointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (vn.pelrevex.feature.share.form.FormInputRichTextView) bindings[7]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[9]
            , (vn.pelrevex.feature.share.form.FormInputTextNumberView) bindings[6]
            , (android.widget.ScrollView) bindings[3]
            , (vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView) bindings[4]
            , (vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single invalidation bit so that the first pass runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a pass just resets the flags; nothing is read or updated.
        synchronized(this) {
            mDirtyFlags = 0;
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
