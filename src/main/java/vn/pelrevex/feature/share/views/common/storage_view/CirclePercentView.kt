/*
 * Draws a circular gauge in three layers: a background disc, a pie slice filled with a sweep
 * gradient, and a centre disc that hides the middle so only a ring shows. The slice angle comes
 * from the clamped percentage stored by updateValue. onSizeChanged computes the circle geometry
 * first and then builds the gradient around that centre. onMeasure makes wide views square.
 */
package vn.pelrevex.feature.share.views.common.storage_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import vn.pelrevex.feature.share.R

class CirclePercentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var centerX = 0f
    var centerY = 0f
    var radius = 0f
    var viewWidth = 0f
    var viewHeight = 0f

    var sweepGradient: SweepGradient? = null

    /**
     * Colours pair with appearanceArray as fractions of a full turn, starting at 3 o'clock and
     * going clockwise. For example, position 0.3 falls at about 108 degrees.
     */
    private val colorArray: IntArray = intArrayOf(
        ContextCompat.getColor(context, R.color.sensor_bar_color_1),
        ContextCompat.getColor(context, R.color.sensor_bar_color_2),
        ContextCompat.getColor(context, R.color.sensor_bar_color_4),
        ContextCompat.getColor(context, R.color.sensor_bar_color_3),

    )

    private val appearanceArray = floatArrayOf(
        0.0f, 0.1f, 0.3f, 1.0f
    )

    private var percentValue = 0

    @DrawableRes
    private var iconResourceId: Int = 0

    private val remainingPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.storage_bar_color_background)
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val centerBackgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.colorSurface)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        initCircle()
        initGradient()
    }

    /**
     * The radius is half the shorter side so the circle fits: 200x150 gives centre (100,75) and
     * radius 75. This must run before initGradient, which centres on centerX and centerY.
     */
    private fun initCircle() {
        centerX = viewWidth / 2
        centerY = viewHeight / 2
        radius = minOf(viewWidth, viewHeight) / 2
    }

    fun initGradient() {
        sweepGradient = SweepGradient(centerX, centerY, colorArray, appearanceArray)
        invalidate()
    }

    /**
     * Values are clamped to 0..100, for example 120 becomes 100.
     */
    private fun setPercentValue(value: Int) {
        var tempValue = value
        if (tempValue > 100) tempValue = 100
        else if (tempValue <= 0) tempValue = 0
        percentValue = tempValue
    }

    fun updateValue(@DrawableRes iconResId: Int, percentage: Int, onlineState: Boolean? = true) {
        setPercentValue(percentage)
        iconResourceId = iconResId
        invalidate()
    }

    fun updateUI(canvas: Canvas) {
        // Percent 30 gives 70 × 3.6 = 252 degrees, percent 0 gives a full 360 and percent 100
        // gives no slice.
        val sweepAngle = (100 - percentValue) * 3.6f
        remainingPaint.shader = sweepGradient

        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)
        // Start angle 0 is 3 o'clock, the same place the sweep gradient starts, so the slice's
        // colours run from its start. Passing true closes the arc to the centre as a wedge.
        canvas.drawArc(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius,
            0f,
            sweepAngle,
            true,
            remainingPaint,
        )

        // The inner disc has two-thirds of the radius, which leaves a ring of radius/3. Radius 75
        // gives an inner disc of 50 and a ring 25 px wide. It must be drawn last to cover the
        // wedge's centre.
        canvas.drawCircle(centerX, centerY, (radius / 3) * 2, centerBackgroundPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateUI(canvas)
    }

    /**
     * A view wider than it is tall is made square at its height, so 300x200 becomes 200x200. In
     * every other case the measured size is kept.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        when {
            measuredWidth > measuredHeight -> setMeasuredDimension(measuredHeight, measuredHeight)
            measuredWidth < measuredHeight -> setMeasuredDimension(measuredWidth, measuredHeight)
            else -> setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }

    companion object {
        const val TOTAL_SWEEP_ANGLE = 360f
    }

}
