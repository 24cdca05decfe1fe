/*
 * Shows short messages for a fragment: as toasts (short for plain messages, long for errors and
 * warnings) or as a snackbar on the fragment's view. Empty texts are not shown, and nothing is
 * shown once the fragment has left its activity. Screens call it under several names, and pass
 * its methods to flow bindings; bound to a flow of texts itself, it shows each as an error.
 */
package vn.pelrevex.common.util

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

class Toaster(private val fragment: Fragment) : suspend (String) -> Unit {

    private fun toast(message: String?, duration: Int) {
        val context = fragment.context ?: return
        if (message.isNullOrBlank()) return
        Toast.makeText(context, message, duration).show()
    }

    private fun text(@StringRes messageId: Int): String? = fragment.context?.getString(messageId)

    fun show(message: String) = toast(message, Toast.LENGTH_SHORT)

    fun show(@StringRes messageId: Int) = show(text(messageId).orEmpty())

    fun display(message: String) = show(message)

    fun display(@StringRes messageId: Int) = show(messageId)

    fun showToast(message: String) = show(message)

    fun showToast(@StringRes messageId: Int) = show(messageId)

    fun showShortToast(message: String) = show(message)

    fun showMessage(message: String) = show(message)

    fun showMessage(@StringRes messageId: Int) = show(messageId)

    fun message(message: String) = show(message)

    /**
     * Shows an event of a flow: a text, or a string resource id.
     */
    fun Any.showToast() {
        when (this) {
            is String -> show(this)
            is Int -> show(this)
        }
    }

    fun showSuccess(message: String) = show(message)

    fun showError(message: String) = toast(message, Toast.LENGTH_LONG)

    override suspend fun invoke(message: String) = showError(message)

    fun showErrorToast(message: String) = showError(message)

    fun handleError(message: String) = showError(message)

    fun showWarning(message: String) = showError(message)

    /**
     * Shows a text resource id (Int) as its text and anything else by its string form.
     */
    fun showAny(message: Any?) {
        when (message) {
            null -> Unit
            is Int -> show(message)
            else -> show(message.toString())
        }
    }

    fun showSnackbar(@StringRes messageId: Int) {
        val view = fragment.view ?: return
        Snackbar.make(view, messageId, Snackbar.LENGTH_SHORT).show()
    }
}
