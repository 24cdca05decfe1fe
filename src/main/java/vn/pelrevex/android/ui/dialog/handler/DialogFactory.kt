/*
 * Contract for turning a DialogContent into a shown alert or bottom-sheet dialog.
 */
package vn.pelrevex.android.ui.dialog.handler

import vn.pelrevex.common.dialog.model.DialogContent

interface DialogFactory {
    fun showDialog(content: DialogContent)
    fun createAlertDialog(content: DialogContent)
    fun createBottomSheetDialog(content: DialogContent)
}
