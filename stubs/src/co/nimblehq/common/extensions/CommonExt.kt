/*
 * Stands in for the extensions of the co.nimblehq common-ktx library, which no registry serves: the four
 * that the app calls.
 */
package co.nimblehq.common.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DimenRes

/**
 * Hides the soft keyboard from the view that has the focus, if any.
 */
fun Activity.hideSoftKeyboard() {
    currentFocus?.let { focused ->
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}

/**
 * Empties the text (of a search field, for example).
 */
fun TextView.clear() {
    text = ""
}

/**
 * True when the string is neither null nor empty.
 */
fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/**
 * Sets the bottom padding to the size of a dimension resource, keeping the other three.
 */
fun View.setBottomPaddingRes(@DimenRes dimenRes: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, resources.getDimensionPixelSize(dimenRes))
}
