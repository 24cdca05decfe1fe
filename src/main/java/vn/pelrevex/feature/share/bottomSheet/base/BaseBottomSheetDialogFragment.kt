/*
 * Base of the app's modal bottom sheets: the helpers the sheets share with BaseFragment (toasts
 * through a Toaster, hiding the keyboard, Rx subscriptions cleared when the sheet is destroyed).
 */
package vn.pelrevex.feature.share.bottomSheet.base

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.pelrevex.common.util.Toaster

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    val toaster: Toaster by lazy { Toaster(this) }

    val compositeDisposable = CompositeDisposable()

    fun displayToast(@StringRes messageId: Int) = toaster.show(messageId)

    fun displayToast(message: String) = toaster.show(message)

    fun hideKeyBoard() {
        val view = dialog?.currentFocus ?: view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
