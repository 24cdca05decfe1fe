/*
 * Supplies the concrete binding for the fragment_account layout, and the only state it keeps in
 * step with a view is the loading flag. The constructor maps the inflated tree into 29 slots,
 * passes 28 of them to FragmentAccountBinding as typed fields, keeps the root itself, clears the
 * binding tags and marks everything dirty. setIsLoading and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the bits under the object lock and
 * passes the negated loading flag to bindIsGone for the indicator.
 */
package vn.pelrevex.feature.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.BR;
import vn.pelrevex.feature.account.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 2 through 28. The root (slot 0) and the loading indicator (slot
        // 1) are located by their binding tags, so they have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.topAppBar, 3);
        sViewsWithIds.put(R.id.contextView, 4);
        sViewsWithIds.put(R.id.profileView, 5);
        sViewsWithIds.put(R.id.sectionBusiness, 6);
        sViewsWithIds.put(R.id.menuUpdate, 7);
        sViewsWithIds.put(R.id.menuBusiness, 8);
        sViewsWithIds.put(R.id.menuStatusReport, 9);
        sViewsWithIds.put(R.id.sectionManage, 10);
        sViewsWithIds.put(R.id.menuLandmark, 11);
        sViewsWithIds.put(R.id.menuFence, 12);
        sViewsWithIds.put(R.id.menuLocationShare, 13);
        sViewsWithIds.put(R.id.menuManagementDriver, 14);
        sViewsWithIds.put(R.id.menuSetting, 15);
        sViewsWithIds.put(R.id.menuWriteDriverCard, 16);
        sViewsWithIds.put(R.id.menuWriteDriverCardByNFC, 17);
        sViewsWithIds.put(R.id.menuReminder, 18);
        sViewsWithIds.put(R.id.menuDocument, 19);
        sViewsWithIds.put(R.id.menuDownloadVideo, 20);
        sViewsWithIds.put(R.id.sectionSupport, 21);
        sViewsWithIds.put(R.id.menuNotice, 22);
        sViewsWithIds.put(R.id.menuTicket, 23);
        sViewsWithIds.put(R.id.menuRateApp, 24);
        sViewsWithIds.put(R.id.menuShareApp, 25);
        sViewsWithIds.put(R.id.menuContactSupplier, 26);
        sViewsWithIds.put(R.id.btnSignOut, 27);
        sViewsWithIds.put(R.id.tvVersionName, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count, 29, covers indices 0 through 28, the highest index being tvVersionName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds assigned, for example btnSignOut from slot
        // 27. The order must match the parameter order of FragmentAccountBinding, not the slot
        // order, which is why the indices jump about.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[8]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[26]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[19]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[20]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[12]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[11]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[13]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[14]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[22]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[24]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[18]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[15]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[25]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[9]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[23]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[7]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[16]
            , (vn.pelrevex.feature.share.views.menu.MenuItemView) bindings[17]
            , (vn.pelrevex.common.views.account.AccountProfileCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the tags that were used to locate the two tag-mapped views. setRootTag then
        // records this binding on the root so a later bind can find it.
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass applies the default loading state, false, to
        // the indicator.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the bit tied to no variable. Because 0x2 & 0x3 is nonzero, the next
                // executeBindings always refreshes the indicator.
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
        if (BR.isLoading == variableId) {
            // The cast unboxes the value, so null throws NullPointerException. Any other variable
            // ID makes the method return false.
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // ORs in bit 0x1, so a full refresh that is already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.isLoading are notified before the rebind is requested; the view update
        // itself waits for executeBindings.
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Has no cases because the local field count is 0, so no observable field can trigger a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter that runs during this pass
            // sets a bit for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean bindIsGoneIsLoading = false;

        // For example, after setIsLoading(true) the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // bindIsGone receives false. After a bare invalidateAll with mIsLoading false, it receives
        // true.
        if ((dirtyFlags & 0x3L) != 0) {
            bindIsGoneIsLoading = !isLoading;
        }


        if ((dirtyFlags & 0x3L) != 0) {

            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.loadingIndicator, bindIsGoneIsLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
