/*
 * Drives the device-renewal form from two booleans, isShowExtension and isShowCard. Setters set a
 * dirty bit and request a rebind. executeBindings snapshots and clears the bits, derives values
 * only for inputs that changed, then updates only the views those inputs feed. isShowExtension
 * alone decides the value passed to bindIsGone for seven detail fields. isShowCard picks the card
 * or point option text for paymentMethod and renewalFee, and together with isShowExtension decides
 * the value for correspondingCard.
 */
package vn.pelrevex.feature.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.BR;
import vn.pelrevex.feature.account.R;

public class FragmentDeviceRenewalBindingImpl extends FragmentDeviceRenewalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 17 of the 18-slot bindings array are views found by id; slots 0 to 9 hold
        // the root and the views used by binding expressions.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.topAppBar, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.accountSelect, 13);
        sViewsWithIds.put(R.id.deviceSelect, 14);
        sViewsWithIds.put(R.id.description, 15);
        sViewsWithIds.put(R.id.btnSubmit, 16);
        sViewsWithIds.put(R.id.loading, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDeviceRenewalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 18 and the slot indices must agree with the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceRenewalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (vn.pelrevex.feature.share.form.FormInputTextUnitView) bindings[1]
            , (vn.pelrevex.feature.share.form.FormInputRichTextView) bindings[15]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[14]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[4]
            , (vn.pelrevex.feature.share.form.FormInputTextUnitView) bindings[7]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[17]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[9]
            , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[2]
            , (vn.pelrevex.feature.share.form.FormInputTextUnitView) bindings[8]
            , (android.widget.ScrollView) bindings[12]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[3]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[11]
            , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[5]
            );
        // Clears the tags mapBindings used to find each bound view once the superclass holds it.
        this.correspondingCard.setTag(null);
        this.expiredDate.setTag(null);
        this.extendFor.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newExpiredDate.setTag(null);
        this.paymentMethod.setTag(null);
        this.renewalFee.setTag(null);
        this.servicePackage.setTag(null);
        this.status.setTag(null);
        this.updateTime.setTag(null);
        setRootTag(root);
        // First pass with both inputs at their false defaults: correspondingCard and the seven
        // detail fields all receive true, and both option texts use business_point_option.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x4, which lies in masks 0x5, 0x6 and 0x7, so
                // every value is recomputed.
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
        // The cast to boolean unboxes, so a null variable throws NullPointerException and a
        // non-Boolean throws ClassCastException; an unknown id returns false.
        if (BR.isShowExtension == variableId) {
            setIsShowExtension((boolean) variable);
        }
        else if (BR.isShowCard == variableId) {
            setIsShowCard((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowExtension(boolean IsShowExtension) {
        this.mIsShowExtension = IsShowExtension;
        synchronized(this) {
            // ORed so a pending isShowCard bit survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShowExtension);
        super.requestRebind();
    }
    public void setIsShowCard(boolean IsShowCard) {
        this.mIsShowCard = IsShowCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShowCard);
        super.requestRebind();
    }

    /**
     * Always false; the superclass was given a local field count of 0, so there are no observable
     * fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs mid-pass schedules
        // a new pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShowExtension = mIsShowExtension;
        boolean isShowCard = mIsShowCard;
        java.lang.String paymentMethodOptionText = null;
        java.lang.String renewalFeeOptionText = null;
        boolean notIsShowExtension = false;
        boolean isGone = false;

        // Mask 0x5 means isShowExtension changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {
            // read !isShowExtension
            notIsShowExtension = !isShowExtension;
        }
        // Runs when any input is pending, and records the chosen isShowCard branch in local bits:
        // 0x10 for true, 0x8 for false.
        if ((dirtyFlags & 0x7L) != 0) {
            if(isShowCard) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isShowCard) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }

            // Only when isShowCard changed or everything was invalidated. Example: isShowCard true
            // gives business_card_option for both paymentMethod and renewalFee, false gives
            // business_point_option.
            if ((dirtyFlags & 0x6L) != 0) {
                // read isShowCard ? @string/business_card_option : @string/business_point_option
                paymentMethodOptionText = isShowCard ? paymentMethod.getResources().getString(R.string.business_card_option) : paymentMethod.getResources().getString(R.string.business_point_option);
                renewalFeeOptionText = renewalFee.getResources().getString(isShowCard ? R.string.business_card_option : R.string.business_point_option);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // the card branch needs !isShowExtension even when only isShowCard changed
            notIsShowExtension = !isShowExtension;
        }
        // Example: isShowCard true and isShowExtension true give notIsShowExtension false, so
        // isGone is false. With isShowCard false, isGone is true whatever isShowExtension holds.
        if ((dirtyFlags & 0x7L) != 0) {
            // read isShowCard ? !isShowExtension : true
            isGone = isShowCard ? notIsShowExtension : true;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.correspondingCard, isGone);
        }
        // The seven detail fields share one value, recomputed only when isShowExtension changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.expiredDate, notIsShowExtension);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.extendFor, notIsShowExtension);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.newExpiredDate, notIsShowExtension);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.renewalFee, notIsShowExtension);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.servicePackage, notIsShowExtension);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.status, notIsShowExtension);
            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.updateTime, notIsShowExtension);
        }
        // paymentMethod takes the text as its value while renewalFee takes it as its unit text;
        // both are set only when isShowCard changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

            this.paymentMethod.setValueText(paymentMethodOptionText);
            this.renewalFee.setUnitText(renewalFeeOptionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowExtension
        flag 1 (0x2L): isShowCard
        flag 2 (0x4L): null
        flag 3 (0x8L): isShowCard is false
        flag 4 (0x10L): isShowCard is true
        flags 5-8 (0x20L-0x100L): isShowCard branches of the option texts
    flag mapping end*/
}
