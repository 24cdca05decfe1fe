/*
 * Binds the reminder-detail bottom sheet layout to its typed base class and keeps one view in step
 * with state: the loading indicator. The constructor maps the inflated view tree into a 17-slot
 * array, passes the slots to the superclass as typed view fields, clears the binding tags and
 * calls invalidateAll. Setters and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, and when the isLoading
 * bit or the full-refresh bit is set it passes the negated loading flag to bindIsGone for the
 * indicator.
 */
package vn.pelrevex.feature.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.BR;
import vn.pelrevex.feature.account.R;

public class BottomSheetModalReminderDetailBindingImpl extends BottomSheetModalReminderDetailBinding  {

    /**
     * Null because the layout includes no other binding layouts, so there are no child bindings to
     * map or refresh.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 0 and 1 (the root layout and
        // the loading indicator) have no entry because mapBindings places those views by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.topAppBar, 3);
        sViewsWithIds.put(R.id.contextView, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.device, 7);
        sViewsWithIds.put(R.id.reminderType, 8);
        sViewsWithIds.put(R.id.dateBegin, 9);
        sViewsWithIds.put(R.id.dateEnd, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.isNotify, 12);
        sViewsWithIds.put(R.id.isAutoRepeat, 13);
        sViewsWithIds.put(R.id.dateView, 14);
        sViewsWithIds.put(R.id.distanceView, 15);
        sViewsWithIds.put(R.id.engineHourView, 16);
    }

    public BottomSheetModalReminderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count, 17, is one more than the highest index used (16), so every mapped view
        // fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BottomSheetModalReminderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange has no cases. Each cast reads a fixed slot, for example dateBegin from
        // slot 9, and the arguments must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[9]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[10]
            , (vn.pelrevex.feature.account.ui.reminder.view.ReminderByDateView) bindings[14]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[11]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[7]
            , (vn.pelrevex.feature.account.ui.reminder.view.ReminderByDistanceView) bindings[15]
            , (vn.pelrevex.feature.account.ui.reminder.view.ReminderByEngineHourView) bindings[16]
            , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[13]
            , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[12]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[6]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[8]
            , (android.widget.ScrollView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, then setRootTag stores this
        // binding on the root so a later bind on the same view can return it.
        this.bottomSheetLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the initial loading state to
        // the indicator.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-refresh bit, 0x4, which belongs to no variable.
                // Since 0x4 & 0x6 = 0x4, the next pass always refreshes the indicator.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because there are no included child
            // bindings.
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
            // The cast unboxes the Object, so a null value throws NullPointerException and a
            // non-Boolean throws ClassCastException.
            setHasItems((boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            // Returning false tells the caller that the ID is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasItems(boolean HasItems) {
        this.mHasItems = HasItems;
    }
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // ORs in the isLoading bit so that bits already pending for the next pass are kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because no observable fields were registered, so a field change never requests
        // a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // sets a fresh bit and gets another pass, and its bit is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean bindIsGoneIsLoading = false;

        // For example, setIsLoading(true) leaves flags at 0x2, and 0x2 & 0x6 is nonzero, so
        // bindIsGoneIsLoading becomes false. With no relevant bit set, the indicator is not
        // touched.
        if ((dirtyFlags & 0x6L) != 0) {
            bindIsGoneIsLoading = !isLoading;
        }


        if ((dirtyFlags & 0x6L) != 0) {

            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.loadingIndicator, bindIsGoneIsLoading);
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
