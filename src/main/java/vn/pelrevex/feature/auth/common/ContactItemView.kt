/*
 * Base of the contact lines on the login screens: one text (a button for the lines that can be
 * tapped) showing the brand's value; a line whose value is not set is hidden.
 */
package vn.pelrevex.feature.auth.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

abstract class ContactItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    protected abstract val textView: TextView

    open fun updateUI(value: String) {
        textView.text = value
        isVisible = value.isNotEmpty()
    }

    protected fun onTapped(listener: () -> Unit) = textView.setOnClickListener { listener() }
}
