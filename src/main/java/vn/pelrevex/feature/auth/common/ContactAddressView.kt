/*
 * The address line of a login screen's contact section (text only).
 */
package vn.pelrevex.feature.auth.common

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView

class ContactAddressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ContactItemView(context, attrs) {

    override val textView: TextView = MaterialTextView(context).also { addView(it) }
}
