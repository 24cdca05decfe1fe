/*
 * UI-side actions for app dialogs: preparing a dialog of a given type and delivering its fetch
 * result by callback, and reacting to positive and negative choices.
 */
package vn.pelrevex.android.ui.dialog.handler

import android.content.Context

import androidx.fragment.app.FragmentActivity

import vn.pelrevex.android.ui.dialog.DialogViewModel
import vn.pelrevex.common.dialog.AppDialogHandlerListener
import vn.pelrevex.common.dialog.model.AppDialogType
import vn.pelrevex.common.dialog.model.DialogContent
import vn.pelrevex.common.dialog.model.DialogFetchDataResult

interface DialogOnUiHandler {
    fun checkUpdateVersion(context: Context,callBack: (DialogFetchDataResult) -> Unit):Unit
    /**
     * listener defaults to null, so callers without a bottom-sheet listener can omit it.
     */
    fun handlePositive(
        activity: FragmentActivity,
        viewModel: DialogViewModel,
        content: DialogContent,
        listener: AppDialogHandlerListener? = null
    )
    fun handleNegative(
        viewModel: DialogViewModel,
        content: DialogContent,
        listener: AppDialogHandlerListener? = null
    )
    fun prepareDialogOnUi(context: Context,type: AppDialogType,callBack: (DialogFetchDataResult) -> Unit):Unit
    var isOnHandler: Boolean
}
