/*
 * Builds and shows Material alert dialogs and a custom-layout dialog from string resources or
 * plain strings, and wires each button to lambdas the caller supplies. The createAlertDialog
 * overloads only configure a MaterialAlertDialogBuilder and return it, so the caller must call
 * show() itself; showMaterialAlertDialog does this for the String overload. The show* helpers
 * build and display the dialog at once, and only showConfirmDialog and showCustomNoticeDialog
 * return the Dialog so callers can close it later. The two custom dialogs share the
 * DialogCustomConfirmBinding layout and close themselves after running a button's action.
 */
package vn.pelrevex.common.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import vn.pelrevex.common.R
import vn.pelrevex.common.databinding.DialogCustomConfirmBinding

class AlertDialogHelper {

    companion object {

        /**
         * The negative button runs negativeAction when one is given and then cancels, so an
         * OnCancelListener set on the built dialog also fires for that button. The positive button
         * relies on the default AlertDialog behaviour of dismissing after its click listener runs.
         * Titles here are resource IDs; the overload below takes text that is already resolved.
         */
        fun createAlertDialog(
            context: Context,
            @StringRes title: Int,
            message: String,
            @StringRes titleNegative: Int,
            @StringRes titlePositive: Int,
            positiveAction: () -> Unit,
            negativeAction: (() -> Unit)? = null
        ): MaterialAlertDialogBuilder {
            return MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(titleNegative) { dialog, _ ->
                    if (negativeAction == null) {
                        dialog.cancel()
                    } else {
                        negativeAction()
                        dialog.cancel()
                    }
                }
                .setPositiveButton(titlePositive) { _, _ ->
                    positiveAction()
                }
        }

        /**
         * Same button wiring as the resource-ID overload, but it takes resolved strings;
         * showMaterialAlertDialog calls this one.
         */
        fun createAlertDialog(
            context: Context,
            title: String,
            message: String,
            titleNegative: String,
            titlePositive: String,
            positiveAction: () -> Unit,
            negativeAction: (() -> Unit)? = null
        ): MaterialAlertDialogBuilder {
            return MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(titleNegative) { dialog, _ ->
                    if (negativeAction == null) {
                        dialog.cancel()
                    } else {
                        negativeAction()
                        dialog.cancel()
                    }
                }
                .setPositiveButton(titlePositive) { _, _ ->
                    positiveAction()
                }
        }

        /**
         * The dialog is dismissed before callback runs, so the callback's work happens with the
         * dialog already closing. Cancel only dismisses and calls nothing.
         */
        fun showExitDialog(context: Context, callback: () -> Unit) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.common_confirm)
                .setMessage(R.string.common_are_you_sure_exit)
                .setPositiveButton(R.string.common_ok) { dialog, _ ->
                    dialog.dismiss()
                    callback()
                }.setNegativeButton(R.string.common_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }

        /**
         * Returns the shown Dialog so the caller can dismiss it later. OK runs callback and relies
         * on AlertDialog's automatic dismiss after a button click.
         */
        fun showConfirmDialog(context: Context, message: String, callback: () -> Unit): Dialog {
            return MaterialAlertDialogBuilder(context)
                .setTitle(R.string.common_confirm)
                .setMessage(message)
                .setPositiveButton(R.string.common_ok) { _, _ ->
                    callback()
                }.setNegativeButton(R.string.common_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }

        /**
         * Same behaviour as showConfirmDialog, but it returns nothing, so the caller cannot close
         * the dialog from code.
         */
        fun showDeleteDialog(context: Context, message: String, callback: () -> Unit) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.common_confirm)
                .setMessage(message)
                .setPositiveButton(R.string.common_ok) { _, _ ->
                    callback()
                }.setNegativeButton(R.string.common_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }

        /**
         * A single OK button that only dismisses. All three notice overloads take their title from
         * R.string.common_empty.
         */
        fun showNoticeDialog(context: Context, message: String) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.common_empty)
                .setMessage(message)
                .setPositiveButton(R.string.common_ok) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }

        /**
         * OK runs callback. There is no negative button, so closing the dialog with back or an
         * outside touch never calls callback.
         */
        fun showNoticeDialog(context: Context, message: String, callback: () -> Unit) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.common_empty)
                .setMessage(message)
                .setPositiveButton(R.string.common_ok) { _, _ ->
                    callback()
                }.show()
        }

        /**
         * message goes to setMessage(Int), so it must be a string resource ID, not a number to
         * display.
         */
        fun showNoticeDialog(context: Context, message: Int) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.common_empty)
                .setMessage(message)
                .setPositiveButton(R.string.common_ok) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }

        /**
         * Uses a plain Dialog with the custom layout instead of a Material builder; each button
         * runs its action and then cancels. With cancelable set to false, back and outside touches
         * do not close the dialog, so only the two buttons can close it. Nothing is returned, so
         * the caller cannot close it from code.
         */
        fun showCustomConfirmDialog(
            context: Context,
            title: String,
            message: String,
            titlePositive: String,
            titleNegative: String,
            positiveAction: () -> Unit,
            negativeAction: (() -> Unit)? = null,
            cancelable: Boolean = true
        ) {
            val dialog = Dialog(context)
            val viewBinding = DialogCustomConfirmBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(viewBinding.root)
            dialog.setCancelable(cancelable)

            // If window is null, the sizing is skipped. WRAP_CONTENT lets the layout decide the
            // size, and the transparent background lets the layout's own background show instead
            // of the default dialog frame.
            dialog.window?.apply {
                setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawableResource(android.R.color.transparent)
            }

            viewBinding.tvTitle.text = title
            viewBinding.tvMessage.text = message
            viewBinding.btnNegative.text = titleNegative
            viewBinding.btnPositive.text = titlePositive

            viewBinding.btnNegative.setOnClickListener {
                // negativeAction is optional; when it is null the button only cancels.
                negativeAction?.invoke()
                dialog.cancel()
            }

            viewBinding.btnPositive.setOnClickListener {
                positiveAction()
                dialog.cancel()
            }
            dialog.show()
        }

        /**
         * Works like showCustomConfirmDialog, but a null titleNegative hides the negative button
         * to give a single-button notice. The shown Dialog is returned.
         */
        fun showCustomNoticeDialog(
            context: Context,
            title: String,
            message: String,
            titlePositive: String,
            titleNegative: String?,
            positiveAction: () -> Unit,
            negativeAction: (() -> Unit)? = null,
            cancelable: Boolean = true
        ): Dialog {
            val dialog = Dialog(context)
            val viewBinding = DialogCustomConfirmBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(viewBinding.root)
            dialog.setCancelable(cancelable)

            dialog.window?.apply {
                setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawableResource(android.R.color.transparent)
            }

            viewBinding.tvTitle.text = title
            viewBinding.tvMessage.text = message
            // The let block ends in an assignment, which yields Unit, so run executes only when
            // titleNegative itself is null.
            titleNegative?.let {
                viewBinding.btnNegative.text = titleNegative
            } ?: kotlin.run {
                viewBinding.btnNegative.visibility = View.GONE
            }
            viewBinding.btnPositive.text = titlePositive

            // The listener is attached even when the button is GONE; in that case it simply cannot
            // be clicked.
            viewBinding.btnNegative.setOnClickListener {
                negativeAction?.invoke()
                dialog.cancel()
            }

            viewBinding.btnPositive.setOnClickListener {
                positiveAction()
                dialog.cancel()
            }
            dialog.show()
            return dialog
        }

        /**
         * Shows the String overload of createAlertDialog at once. The builder is not returned, so
         * this dialog cannot be closed from code.
         */
        fun showMaterialAlertDialog(
            context: Context,
            title: String,
            message: String,
            titleNegative: String,
            titlePositive: String,
            positiveAction: () -> Unit,
            negativeAction: (() -> Unit)? = null
        ) {
            createAlertDialog(
                context,
                title,
                message,
                titleNegative,
                titlePositive,
                positiveAction,
                negativeAction
            ).show()
        }
    }
}
