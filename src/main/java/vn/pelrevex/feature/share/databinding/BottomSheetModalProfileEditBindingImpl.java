/*
 * Binds the profile-edit bottom sheet's layout to two boolean variables, config and isLoading, and
 * applies them to three views. The constructor maps the inflated view tree into a 26-slot array,
 * passes the slots to the superclass fields, then calls invalidateAll so the first pass applies
 * everything. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later swaps the flags for zero under the object lock and updates only the views
 * whose bits are set. Bit 0x1 is config, 0x2 is isLoading and 0x4 marks a full refresh.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.pelrevex.common.base.adapters.BindingAdaptersKt;
import vn.pelrevex.feature.share.BR;

public class BottomSheetModalProfileEditBindingImpl extends BottomSheetModalProfileEditBinding {

    /**
     * There are no included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are absent here
        // because those views are found by the tags they carry in the layout instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.appBarLayout, 4);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.topAppBar, 5);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.btnAvatarChange, 7);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.avatarImage, 8);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.btnCamera, 9);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.profileAccount, 10);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.profileNameHelpText, 11);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.profileName, 12);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.profilePhoneHelpText, 13);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.profilePhone, 14);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.profileEmailHelpText, 15);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.profileEmail, 16);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.profileAddress, 17);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.timeZone, 18);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.dateFormat, 19);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.timeFormat, 20);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.firstDayOfWeek, 21);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.distance, 22);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.temperature, 23);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.fuel, 24);
        sViewsWithIds.put(vn.pelrevex.feature.share.R.id.btnSave, 25);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    /**
     * The two cards in slots 1 and 2 are kept in this class because the superclass has no field
     * for them; executeBindings toggles both from config.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView2;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * 26 is the slot count, indices 0 through 25, with btnSave at 25. mDirtyFlags starts at -1,
     * all bits set, so the binding reports pending work even before invalidateAll narrows it to
     * 0x4.
     */
    public BottomSheetModalProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BottomSheetModalProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameter order. Each cast
        // fixes a slot's view type, so a layout whose view at a slot has another type fails here
        // with ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[19]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[22]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[21]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[24]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[3]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[10]
            , (vn.pelrevex.feature.share.form.FormInputRichTextView) bindings[17]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (vn.pelrevex.feature.share.form.FormInputTextPhoneView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[23]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[20]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[18]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            );
        // Clears the tags that located slots 0 to 3 during mapping.
        this.bottomSheetLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view back to this binding so the data binding library can find the
        // binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x4 alone matches both
                // masks, 0x5 and 0x6, in executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a set or invalidate has not yet been applied; with no included
            // layouts there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was ignored. The casts unbox, so null throws NullPointerException and a non-Boolean
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.config == variableId) {
            setConfig((boolean) variable);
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
     * Stores the value first, then marks bit 0x1 under the same lock executeBindings uses to read
     * and clear the flags, notifies observers of BR.config and schedules a rebind. Several calls
     * before the next pass coalesce into one.
     */
    public void setConfig(boolean Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }
    /**
     * Same sequence as setConfig, using bit 0x2 and BR.isLoading.
     */
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a setter running during this pass sets
        // a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the swap without the lock. A concurrent setter may already show
        // here; its pending bit then only repeats the pass with the same values.
        boolean config = mConfig;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
        androidxDatabindingViewDataBindingSafeUnboxIsLoading = mIsLoading;
        boolean androidxDatabindingViewDataBindingSafeUnboxConfig = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxConfigConfig12 = false;

        // 0x5 covers a config change or a full refresh. Example: setConfig(false) leaves flags
        // 0x1; 0x1 & 0x5 is nonzero, so the inverted value becomes true, while 0x1 & 0x6 is zero
        // and the loading indicator is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // read config
            androidxDatabindingViewDataBindingSafeUnboxConfig = config;
            // read !config
            androidxDatabindingViewDataBindingSafeUnboxConfigConfig12 = !androidxDatabindingViewDataBindingSafeUnboxConfig;
        }
        // 0x6 covers an isLoading change or a full refresh. The value is inverted, so isLoading
        // true passes false to bindIsGone.
        if ((dirtyFlags & 0x6L) != 0) {

                // read !isLoading
                androidxDatabindingViewDataBindingSafeUnboxIsLoading = !androidxDatabindingViewDataBindingSafeUnboxIsLoading;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdaptersKt.bindIsGone(this.loadingIndicator, androidxDatabindingViewDataBindingSafeUnboxIsLoading);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both cards get the same inverted config value, so they always change together.
            BindingAdaptersKt.bindIsGone(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxConfigConfig12);
            BindingAdaptersKt.bindIsGone(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxConfigConfig12);
        }
    }
}
