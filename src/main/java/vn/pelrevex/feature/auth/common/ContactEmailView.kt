/*
 * The email line of a login screen's contact section; a tap is handed to the screen's listener.
 */
package vn.pelrevex.feature.auth.common

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.button.MaterialButton

class ContactEmailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ContactItemView(context, attrs) {

    override val textView: TextView = MaterialButton(context).also { addView(it) }

    fun setOnEmailButtonClickListener(listener: () -> Unit) = onTapped(listener)
}
