/*
 * Callback pair that receives a dialog's content when it is completed or cancelled.
 */
package vn.pelrevex.common.dialog

import vn.pelrevex.common.dialog.model.DialogContent

interface AppDialogHandlerListener {
    fun onDoneDialogHandle(content: DialogContent)
    fun onCancelDialogHandle(content: DialogContent)
}
