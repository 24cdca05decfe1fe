/*
 * Builds one menu row from a title, an icon and a disclosure indicator, and each property setter
 * pushes its value into the inflated binding. The constructor inflates the binding, then reads all
 * three values from XML attributes. Taps on the row's content view go to a plain callback.
 */
package vn.pelrevex.feature.share.views.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import vn.pelrevex.common.R
import vn.pelrevex.feature.share.databinding.MenuItemViewBinding

class MenuItemView : LinearLayout {

    var titleText: String = ""
        set(value) {
            field = value
            binding.menuTitle.text = field
        }

    var drawableRes: Int = 0
        set(value) {
            field = value
            binding.menuIcon.setImageResource(field)
        }

    var hasDisclosure: Boolean = false
        set(value) {
            field = value
            // INVISIBLE rather than GONE keeps the indicator's space, so rows with and without it
            // line up.
            binding.menuDisclosure.visibility = if (field) View.VISIBLE else View.INVISIBLE
        }

    lateinit var binding: MenuItemViewBinding

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // This must run before the attribute reads below, because every property setter writes
        // through the lateinit binding.
        binding = MenuItemViewBinding.inflate(LayoutInflater.from(context), this)
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CommonFormView, 0, 0
        )

        try {
            titleText = attributes.getString(R.styleable.CommonFormView_titleText).orEmpty()
            hasDisclosure = attributes.getBoolean(R.styleable.CommonFormView_hasDisclosure, false)
            drawableRes = attributes.getResourceId(R.styleable.CommonFormView_drawableRes, R.drawable.outline_account_circle_24)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * This overloads View's listener setter rather than overriding it, and it listens on the
     * content view, not on this layout.
     */
    fun setOnClickListener(callback: () -> Unit) {
        binding.contentView.setOnClickListener {
            callback.invoke()
        }
    }
}
