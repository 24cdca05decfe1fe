/*
 * A form row that opens the multi-item picker: it is told which list it picks from and where to
 * show the picker, and shows the items selected (all of them, or in short).
 */
package vn.pelrevex.feature.share.form.formSelectorView

import androidx.fragment.app.FragmentManager
import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerTypeWrapper

interface FormMultiSelectView {
    fun setupConfig(typeWrapper: ItemMultiPickerTypeWrapper, fragmentManager: FragmentManager)

    fun updateSelector(data: List<ItemSelectable>, isDisplayFull: Boolean)
}
