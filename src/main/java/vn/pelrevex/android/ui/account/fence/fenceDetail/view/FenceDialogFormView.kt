/*
 * The form shown in the fence editor's save dialog: the fence's name and whether it is active,
 * filled from the fence being saved. getFence gives that fence with the typed name and the switch's
 * state, or null when there is no fence to save.
 */
package vn.pelrevex.android.ui.account.fence.fenceDetail.view

import android.content.Context
import android.text.InputType
import android.widget.LinearLayout
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import vn.pelrevex.android.R
import vn.pelrevex.domain.models.fence.Fence

class FenceDialogFormView(
    context: Context,
    private val fence: Fence?
) : LinearLayout(context) {

    private val nameInput = TextInputEditText(context)
    private val activeSwitch = SwitchMaterial(context)

    init {
        orientation = VERTICAL
        val padding = (20 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, 0)

        val nameLayout = TextInputLayout(context).apply { hint = context.getString(R.string.field_name) }
        nameInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        nameInput.setText(fence?.name.orEmpty())
        nameLayout.addView(nameInput, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(nameLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        activeSwitch.text = context.getString(R.string.vehicle_status_active)
        // A fence without a state counts as active, as new fences are created active.
        activeSwitch.isChecked = (fence?.active ?: 1) == 1
        addView(activeSwitch, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getFence(): Fence? {
        val item = fence ?: return null
        item.name = nameInput.text?.toString()?.trim().orEmpty()
        item.active = if (activeSwitch.isChecked) 1 else 0
        return item
    }
}
