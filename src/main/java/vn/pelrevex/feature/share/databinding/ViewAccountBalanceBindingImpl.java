/*
 * Concrete binding for view_account_balance that shows the balance title, unit and value only when
 * isHasValue is true. Setting the variable, either directly or through setVariable, stores it,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the lock and pushes the state to the three views through bindIsGone. On construction, the
 * layout's views are mapped into eight slots and passed to the base class, and a full bind is
 * forced so the views reflect the default false.
 */
package vn.pelrevex.feature.share.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.common.base.adapters.BindingAdaptersKt;
import vn.pelrevex.feature.share.BR;
import vn.pelrevex.feature.share.R;

public class ViewAccountBalanceBindingImpl extends ViewAccountBalanceBinding {

    /**
     * The layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slot numbers 4 to 7 to views that have an ID but no binding expression; slots 0 to 3
     * hold the bound views, as the constructor's casts show.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.asterisk, 4);
        sViewsWithIds.put(R.id.accountTitle, 5);
        sViewsWithIds.put(R.id.userName, 6);
        sViewsWithIds.put(R.id.disclosureIcon, 7);
    }
    // flag 0x1: isHasValue changed, flag 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ViewAccountBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an eight-slot array, one slot for each index from 0 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewAccountBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: 5 becomes accountTitle, 4 asterisk, 1
        // balanceTitle, 3 balanceUnit, 2 balanceValue, 0 contentView, 7 disclosureIcon and 6
        // userName.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (MaterialCardView) bindings[0]
            , (ImageView) bindings[7]
            , (MaterialTextView) bindings[6]
            );
        // Clears the tags of the four views that have slots 0 to 3, after mapBindings has used
        // them to locate those views.
        this.balanceTitle.setTag(null);
        this.balanceUnit.setTag(null);
        this.balanceValue.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply the default false, which drives the three
        // balance views' visibility before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x2 full-rebind bit already makes
                // executeBindings apply every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial -1, means a bind is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isHasValue is recognised; any other ID returns false so the caller knows nothing
        // was set.
        if (BR.isHasValue == variableId) {
            setIsHasValue((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHasValue(boolean IsHasValue) {
        this.mIsHasValue = IsHasValue;
        synchronized(this) {
            // The field is written before the bit is set, so a pass that sees the bit also reads
            // the new value.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of BR.isHasValue; this is separate from the view update that
        // requestRebind schedules.
        notifyPropertyChanged(BR.isHasValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a field change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isHasValue = mIsHasValue;
        boolean isHasValueGone = false;

        // 0x3 matches either flag; e.g. after setIsHasValue(true) the flags are 0x1, so
        // isHasValueGone becomes false.
        if ((dirtyFlags & 0x3L) != 0) {
                // read !isHasValue
                isHasValueGone = !isHasValue;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each of the three balance views receives the same isHasValueGone, the negation of
            // isHasValue, so they always change together.
            BindingAdaptersKt.bindIsGone(this.balanceTitle, isHasValueGone);
            BindingAdaptersKt.bindIsGone(this.balanceUnit, isHasValueGone);
            BindingAdaptersKt.bindIsGone(this.balanceValue, isHasValueGone);
        }
    }
}
