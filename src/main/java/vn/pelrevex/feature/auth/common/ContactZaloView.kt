/*
 * The Zalo button of a login screen's contact section (layout view_contact_zalo); it keeps its
 * label, and is hidden while the brand has no Zalo page.
 */
package vn.pelrevex.feature.auth.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import vn.pelrevex.feature.auth.databinding.ViewContactZaloBinding

class ContactZaloView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ContactItemView(context, attrs) {

    override val textView: TextView = ViewContactZaloBinding.inflate(LayoutInflater.from(context), this).btnZalo

    override fun updateUI(value: String) {
        isVisible = value.isNotEmpty()
    }

    fun setOnZaloButtonClickListener(listener: () -> Unit) = onTapped(listener)
}
