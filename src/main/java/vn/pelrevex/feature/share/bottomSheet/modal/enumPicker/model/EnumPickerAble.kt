/*
 * Contract for values that a picker can list: display text from resources, a name, a checked cast
 * to a subtype, and the shared diff callback.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model

import android.content.Context
import androidx.recyclerview.widget.DiffUtil

interface EnumPickerAble {
    fun getDisplayText(context: Context): String
    fun getName(): String

    @Suppress("UNCHECKED_CAST")
    fun <T : EnumPickerAble> getInstanceOf(): T? {
        return this as? T
    }

    fun getDiff(): DiffUtil.ItemCallback<EnumPickerAble> {
        return EnumPickerDiff()
    }
}
