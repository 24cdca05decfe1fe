/*
 * Short toasts shown in the middle of the screen (for messages that must not hide behind the
 * bottom controls); nothing is shown without a context.
 */
package vn.pelrevex.common.toast

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes

class ToastHelper {
    companion object {
        fun showToastMessageCenter(context: Context?, message: String) {
            context ?: return
            Toast.makeText(context, message, Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }.show()
        }

        fun showToastMessageCenter(context: Context?, @StringRes messageId: Int) {
            context ?: return
            showToastMessageCenter(context, context.getString(messageId))
        }
    }
}
