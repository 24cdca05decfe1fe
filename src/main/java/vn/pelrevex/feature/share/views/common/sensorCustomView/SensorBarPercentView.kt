/*
 * Draws a horizontal rounded bar: a full-width background and, on top of it, a filled part whose
 * width follows a percentage clamped to 0..100. The filled part uses a left-to-right gradient when
 * online and a flat offline colour when offline. onSizeChanged records the size and rebuilds the
 * gradient, and updateValue stores the percent and online flag and then requests a redraw. onDraw
 * delegates to updateUI. Subclasses can rebuild the gradient, react to new percentages through
 * progressPercent, and reapply colours through onColorChange.
 */
package vn.pelrevex.feature.share.views.common.sensorCustomView

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import vn.pelrevex.feature.share.R

open class SensorBarPercentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Both stay 0 until the first onSizeChanged, so the bar has no area before layout.
     */
    var viewWidth = 0f
    var viewHeight = 0f

    /**
     * These hold colour resource ids, not colour ints. They are resolved only when the paints are
     * built and in onColorChange, so changing them shows nothing until onColorChange runs.
     */
    var offlineColor = R.color.color_gray_dark
    var backgroundBarColor = R.color.color_gray_faint

    /**
     * Colours pair entry by entry with appearanceArray positions, so both arrays need the same
     * length. Positions scale to viewWidth: at width 200, colour 2 sits at x=40 and colour 3 at
     * x=100. Changes take effect only after initGradient.
     */
    var colorArray: IntArray = intArrayOf(
        ContextCompat.getColor(context, R.color.sensor_bar_color_1),
        ContextCompat.getColor(context, R.color.sensor_bar_color_2),
        ContextCompat.getColor(context, R.color.sensor_bar_color_3),
        ContextCompat.getColor(context, R.color.sensor_bar_color_4)
    )

    var appearanceArray = floatArrayOf(
        0.0f, 0.2f, 0.5f, 1.0f
    )

    /**
     * The gradient spans the whole view width, not the filled width, so a short fill shows only
     * the leftmost colours.
     */
    private var shaderMode = Shader.TileMode.CLAMP

    private var percentValue = 0
    private var isOnline = true

    private val offlinePaint = Paint().apply {
        color = ContextCompat.getColor(context, offlineColor)
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val remainingPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true

    }
    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, backgroundBarColor)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val roundRadius = 10f

    /**
     * This is replaced by initGradient once the real width is known, since shader coordinates are
     * in view pixels.
     */
    var linearGradient = LinearGradient(
        0f, 0f,
        viewWidth, 0f,
        colorArray,
        appearanceArray,
        shaderMode
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        initGradient()
    }

    open fun initGradient() {
        linearGradient = LinearGradient(
            0f, 0f,
            viewWidth, 0f,
            colorArray,
            appearanceArray,
            shaderMode
        )
        invalidate()
    }

    /**
     * Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0. The hook then receives
     * the clamped value.
     */
    private fun setPercentValue(value: Int) {
        var tempValue = value
        if (tempValue > 100) tempValue = 100
        else if (tempValue <= 0) tempValue = 0
        percentValue = tempValue
        progressPercent(tempValue)
    }

    protected open fun progressPercent(value: Int) {

    }

    /**
     * A null onlineState keeps the previous online flag, while omitting it marks the bar online.
     */
    fun updateValue(percentage: Int, onlineState: Boolean? = true) {
        setPercentValue(percentage)
        if (onlineState != null)
            isOnline = onlineState
        invalidate()
    }

    fun updateUI(canvas: Canvas) {
        // With width 300 and percent 40, the division comes first and gives 3, so the fill is 120
        // px wide.
        val remainW = viewWidth / 100 * percentValue
        // The shader is reassigned on every draw, so a gradient rebuilt by initGradient is picked
        // up.
        remainingPaint.shader = linearGradient
        // The background must be drawn first, or it would cover the fill.
        canvas.drawRoundRect(0f, 0f, viewWidth, viewHeight, roundRadius, roundRadius, backgroundPaint)
        canvas.drawRoundRect(
            0f, 0f,
            remainW, viewHeight,
            roundRadius,
            roundRadius,
            if (isOnline) remainingPaint else offlinePaint
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateUI(canvas)
    }

    /**
     * Call this after changing offlineColor, backgroundBarColor or linearGradient, because the
     * paints keep their old values until then.
     */
    protected open fun onColorChange() {
        remainingPaint.shader = linearGradient
        offlinePaint.color = ContextCompat.getColor(context, offlineColor)
        backgroundPaint.color = ContextCompat.getColor(context, backgroundBarColor)
        invalidate()
    }

}
