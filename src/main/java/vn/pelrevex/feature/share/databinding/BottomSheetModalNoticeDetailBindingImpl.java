/*
 * Binds a notice-detail bottom sheet layout to two boolean variables, of which only isLoading
 * drives a view: the loading indicator's visibility. setIsLoading stores the value, sets bit 0x2
 * in mDirtyFlags and requests a rebind. executeBindings reads and clears the bits under the object
 * lock and updates the indicator when bit 0x2 or the invalidate-all bit 0x4 is set. The
 * constructor calls invalidateAll, so the first pass applies the default value.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.common.base.adapters.BindingAdaptersKt;
import vn.pelrevex.feature.share.BR;
import vn.pelrevex.feature.share.R;

public class BottomSheetModalNoticeDetailBindingImpl extends BottomSheetModalNoticeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contextView, 2);
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(R.id.iconNotice, 4);
        sViewsWithIds.put(R.id.textTitle, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.title2, 8);
        sViewsWithIds.put(R.id.createdTime, 9);
        sViewsWithIds.put(R.id.bannerImage, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.bottomDivider, 12);
        sViewsWithIds.put(R.id.bottomView, 13);
        sViewsWithIds.put(R.id.btnMarkAsRead, 14);
        sViewsWithIds.put(R.id.btnClose, 15);
    }

    public BottomSheetModalNoticeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the 16 slots, slot 0 (root layout) and slot 1 (loading indicator) come from views
        // tagged for expressions, and sViewsWithIds fills slots 2 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomSheetModalNoticeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.divider.MaterialDivider) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.webkit.WebView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
            , (android.widget.ScrollView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // The two tagged views needed their tags only for mapping, so the tags are cleared here.
        this.bottomSheetLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches mask 0x6 in executeBindings, so this bit alone forces the
                // indicator update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a null variable fails with an exception when the cast
        // unboxes it.
        if (BR.hasItems == variableId) {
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

    @Override
    public void setHasItems(boolean HasItems) {
        // Only stores the value: executeBindings never reads mHasItems, so no bit is set and no
        // rebind is requested.
        this.mHasItems = HasItems;
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x2 is the isLoading bit in the flag mapping at the end of the class.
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
        // Taking the snapshot and clearing together means a concurrent setIsLoading marks the next
        // pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean notIsLoading = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // read !isLoading
                notIsLoading = !isLoading;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes !isLoading; for example, after setIsLoading(true), 0x2 & 0x6 is nonzero and
            // false is passed.
            BindingAdaptersKt.bindIsGone(this.loadingIndicator, notIsLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasItems
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
