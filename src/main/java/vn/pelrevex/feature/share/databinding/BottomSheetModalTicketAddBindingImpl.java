/*
 * Implements the ticket-add binding. It maps the inflated layout into ten slots, fills the base
 * fields and drives the loading indicator from isLoading. setIsLoading stores the value, sets
 * dirty bit 0x2 and requests a rebind, while invalidateAll sets 0x4. executeBindings takes and
 * clears the flags under the lock and, when either bit is set, passes the inverted isLoading to
 * bindIsGone. hasItems is accepted by setVariable and stored without marking anything dirty.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.pelrevex.common.base.adapters.BindingAdaptersKt;
import vn.pelrevex.feature.share.BR;
import vn.pelrevex.feature.share.R;

public class BottomSheetModalTicketAddBindingImpl extends BottomSheetModalTicketAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 9 are found by id. Slot 0, the root layout, and slot 1, the loading
        // indicator, come from layout tags, which is why only those two have their tags cleared
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.topAppBar, 3);
        sViewsWithIds.put(R.id.contextView, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.department, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
    }
    // variables
    private long mDirtyFlags = -1L;
    public BottomSheetModalTicketAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, indices 0 to 9. Because mDirtyFlags starts at -1, pending work is
        // reported until the first pass runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetModalTicketAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass parameter order, and each cast must match
        // the view type at that slot.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (vn.pelrevex.feature.share.form.FormInputRichTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[6]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        this.bottomSheetLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the mask 0x6 in executeBindings, so a full refresh updates the
                // loading indicator.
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
        // Returns false for unknown ids. The casts unbox, so null throws NullPointerException.
        boolean variableSet = true;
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

    /**
     * Only stores the field: no dirty bit, notification or rebind request follows, so this call
     * alone changes nothing on screen.
     */
    public void setHasItems(boolean HasItems) {
        this.mHasItems = HasItems;
    }
    public void setIsLoading(boolean IsLoading) {
        // Stores the value before marking bit 0x2, so the pass that reads it sees the new value.
        this.mIsLoading = IsLoading;
        synchronized(this) {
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
        // Reads and zeroes the flags in one locked step, so a setter racing with this pass gets a
        // pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
        androidxDatabindingViewDataBindingSafeUnboxIsLoading = mIsLoading;

        // Example: setIsLoading(true) leaves flags 0x2; 0x2 & 0x6 is nonzero, so bindIsGone
        // receives false. With neither bit set, the stored value is left unapplied.
        if ((dirtyFlags & 0x6L) != 0) {

                // read !isLoading
                androidxDatabindingViewDataBindingSafeUnboxIsLoading = !androidxDatabindingViewDataBindingSafeUnboxIsLoading;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdaptersKt.bindIsGone(this.loadingIndicator, androidxDatabindingViewDataBindingSafeUnboxIsLoading);
        }
    }
}
