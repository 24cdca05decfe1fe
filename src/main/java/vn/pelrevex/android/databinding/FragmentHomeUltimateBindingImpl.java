/*
 * Concrete binding for fragment_home_ultimate. It resolves the layout's views into an array by
 * index, then keeps the two booleans and the screen in step. Each setter stores its value, sets
 * one bit in mDirtyFlags and queues a rebind. executeBindings later copies and clears those bits,
 * then updates only the views whose inputs changed: balanceView from cardsIsEmpty, and
 * loadingIndicator from the negated isLoading. Every read and write of mDirtyFlags happens under
 * the instance lock, so a setter and a rebind pass never see a half-updated mask.
 */
package vn.pelrevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.android.R;

public class FragmentHomeUltimateBindingImpl extends FragmentHomeUltimateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that carry no binding expression.
        // Slots 1 and 2 are not listed here because those two views are found by their binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.topAppBar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.accountSelector, 6);
        sViewsWithIds.put(R.id.overView, 7);
        sViewsWithIds.put(R.id.menuList, 8);
        sViewsWithIds.put(R.id.noticeTitle, 9);
        sViewsWithIds.put(R.id.seeAllButton, 10);
        sViewsWithIds.put(R.id.notificationList, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeUltimateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the two bound views at 1 and 2, and the id-mapped views at
        // 3 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeUltimateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (vn.pelrevex.feature.share.views.business.BalanceView) bindings[1]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (vn.pelrevex.feature.share.views.business.DashBoardView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.balanceView.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass to write both views even though no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. Both masks in executeBindings (0x5 and 0x6)
                // include 0x4, so this single bit updates every bound view.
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
        // These ids match the ones the setters send through notifyPropertyChanged. A null or
        // non-Boolean value throws on the unboxing cast, and an unknown id returns false without
        // changing anything.
        if (1 == variableId) {
            setCardsIsEmpty((boolean) variable);
        }
        else if (20 == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardsIsEmpty(boolean CardsIsEmpty) {
        this.mCardsIsEmpty = CardsIsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change at once, but the views themselves change only
        // later, inside executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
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
            // Copying and clearing under the lock means a bit set by a setter during the view
            // updates is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cardsIsEmpty = mCardsIsEmpty;
        boolean isLoading = mIsLoading;
        boolean notIsLoading = false;

        if ((dirtyFlags & 0x6L) != 0) {
                // read !isLoading
                notIsLoading = !isLoading;
        }
        // Example: after only setCardsIsEmpty(true) the mask is 0x1. Since 0x1 & 0x5 is nonzero,
        // balanceView is updated; since 0x1 & 0x6 is zero, the loading indicator is left
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.balanceView, cardsIsEmpty);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Receives the negation, so isLoading true passes false to bindIsGone.
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.loadingIndicator, notIsLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardsIsEmpty
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
