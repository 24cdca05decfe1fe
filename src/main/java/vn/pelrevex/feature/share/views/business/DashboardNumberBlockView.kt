/*
 * Shows a titled number block with an icon, inflated from its binding. The title, icon and value
 * colour come from CommonFormView styled attributes at construction, and the value line then reads
 * "-" until updateValue supplies text.
 */
package vn.pelrevex.feature.share.views.business

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import vn.pelrevex.common.R
import vn.pelrevex.feature.share.databinding.ViewDashboardNumberBlockBinding

@SuppressLint("ViewConstructor")
class DashboardNumberBlockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned first in init, before any setter runs, because every setter writes through it; the
     * "" and 0 initializers below set backing fields directly and never call the setters.
     */
    lateinit var binding: ViewDashboardNumberBlockBinding
    var titleText: String = ""
        set(value) {
            field = value
            binding.titleText.setText(field)
        }

    var valueText: String = ""
        set(value) {
            field = value
            binding.valueText.setText(field)
        }

    var imageDrawable: Int = 0
        set(value) {
            field = value
            binding.imageIcon.setImageResource(field)
        }
    /**
     * Holds a colour resource id, not a colour value, since the setter resolves it through
     * ContextCompat.getColor.
     */
    var infoColor: Int = 0
        set(value) {
            field = value
            binding.valueText.setTextColor(ContextCompat.getColor(context, value))
        }

    init {
        binding = ViewDashboardNumberBlockBinding.inflate(LayoutInflater.from(context),this)

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CommonFormView,//if need another view add new styleable to R.styleable
            0,//defStyleAttr
            0,//defStyle
        )

        try {
            titleText = a.getString(R.styleable.CommonFormView_titleText) ?: ""
            valueText = a.getString(R.styleable.CommonFormView_valueText) ?: ""
            imageDrawable = a.getResourceId(
                R.styleable.CommonFormView_drawableRes, R.drawable.motorbike_side
            )
            infoColor =
                a.getResourceId(
                    R.styleable.CommonFormView_infoColor,
                    R.color.color_gray_dark
                )

        } finally {
            a.recycle()
        }

        // Runs after the attributes are applied, so the value line shows "-" even when XML gave
        // valueText, while the valueText property keeps the attribute string.
        resetUI()
    }

    private fun resetUI() {
        binding.valueText.setText("-")
    }

    /**
     * Writes only to the text view, so valueText still returns its last assigned string.
     */
    fun updateValue(text: String) {
        binding.valueText.setText(text)
    }


}
