/*
 * Turns one FormFieldData into a read-only column of field views. Assigning partition calls
 * updatePartition, which walks viewList in order and appends one child to listItem per item it
 * recognises. A NormalRenderData becomes a unit text field or a plain text field depending on
 * whether unit is set, and a BalanceViewRenderData becomes an AccountBalanceView. Any other item
 * adds nothing.
 */
package vn.pelrevex.feature.share.views.business

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import vn.pelrevex.feature.share.databinding.ViewPartitionBinding
import vn.pelrevex.feature.share.form.FormInputTextUnitView
import vn.pelrevex.feature.share.form.FormInputTextView
import vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView
import vn.pelrevex.feature.share.views.business.model.BalanceViewRenderData
import vn.pelrevex.feature.share.views.business.model.FormFieldData
import vn.pelrevex.feature.share.views.business.model.NormalRenderData

class PartitionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPartitionBinding = ViewPartitionBinding.inflate(LayoutInflater.from(context), this, true)

    var partition: FormFieldData? = null
        set(value) {
            field = value
            // Assigning null only stores it and leaves the current children, while a non-null
            // value appends its views after the existing children without clearing them.
            if (field != null) updatePartition(field!!)
        }

    private fun updatePartition(partitions: FormFieldData) {
        partitions.viewList.forEach { item ->
            val render = item as? NormalRenderData
            render?.unit?.let { unit ->
                val formInputTextUnitView = FormInputTextUnitView(context)
                // The title and the unit are both passed to getString, so they must be string
                // resource ids.
                formInputTextUnitView.titleText = context.getString(item.title)
                formInputTextUnitView.setInputText(item.value)
                formInputTextUnitView.unitText = context.getString(unit)
                formInputTextUnitView.isEditable = false
                binding.listItem.addView(formInputTextUnitView)
                // Skips to the next item; without it, this NormalRenderData would also match the
                // check below and add a second field without a unit.
                return@forEach
            }
            (item as? NormalRenderData)?.let { item ->
                val formInputTextView = FormInputTextView(context)
                formInputTextView.titleText = context.getString(item.title)
                formInputTextView.setInputText(item.value)
                formInputTextView.isEditable = false
                binding.listItem.addView(formInputTextView)
                return@forEach
            }

            (item as? BalanceViewRenderData)?.let { item ->
                val accountBalanceView = AccountBalanceView(context)
                val value = item.value
                val user = item.user
                val paymentMethod = item.paymentMethod
                // A null type or paymentMethod here keeps AccountBalanceView's current value for
                // that property, because updateValue applies only non-null ones.
                accountBalanceView.updateValue(
                    item.type,
                    user,
                    paymentMethod,
                    value,
                    item.isRequired(),
                    item.isHideSelector
                )
                binding.listItem.addView(accountBalanceView)
                return@forEach
            }
        }


    }
}
