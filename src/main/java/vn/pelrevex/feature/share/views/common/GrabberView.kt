/*
 * The short rounded bar at the top of a persistent bottom sheet that shows it can be dragged
 * (handleView of the advanced tracking sheet). It draws itself; wrap_content gives 32 x 4 dp plus
 * 8 dp above and below.
 */
package vn.pelrevex.feature.share.views.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class GrabberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val barWidth = 32 * density
    private val barHeight = 4 * density
    private val margin = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33000000") }
    private val bar = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(barWidth.toInt(), widthMeasureSpec),
            resolveSize((barHeight + 2 * margin).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = (width - barWidth) / 2
        val top = (height - barHeight) / 2
        bar.set(left, top, left + barWidth, top + barHeight)
        canvas.drawRoundRect(bar, barHeight / 2, barHeight / 2, paint)
    }
}
