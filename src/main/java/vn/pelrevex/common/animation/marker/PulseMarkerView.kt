/*
 * Shows a pulsing view over a map at one geographic point, placed by absolute margins inside a
 * FrameLayout parent. The map coordinate is projected to a screen point, and each change to that
 * point calls refresh. refresh sets the margins so that the anchor point (the center by default)
 * of a fixed-size frame sits on the screen point. show makes the view visible and starts a
 * self-reposting loop that expands and fades one image. hide stops the loop from posting again.
 * The view starts hidden. Camera moves are not observed here, so callers must call
 * updatePositionOnScreen afterward.
 */
package vn.pelrevex.common.animation.marker

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import vn.pelrevex.common.R
import vn.pelrevex.common.databinding.MapMarkerPulseBinding
import vn.pelrevex.common.log.LogHelper
import kotlin.math.roundToInt

class PulseMarkerView constructor(
    context: Context,
    coordinateOnMap: LatLng,
    private val googleMap: GoogleMap,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Zoom is scaled so that 17 gives 1.0; for example, zoom 8.5 gives 0.5. The setter only stores
     * a changed value.
     */
    private var zoomOnScreen: Float = googleMap.cameraPosition.zoom / 17
        set(value) {
            if (field == value) {
                return
            }
            field = value
        }

    /**
     * Point equality compares x and y, so a projection to the same pixel does not trigger another
     * layout.
     */
    private var coordinateOnScreen: Point = googleMap.projection.toScreenLocation(coordinateOnMap)
        set(value) {
            if (field == value) {
                return
            }
            field = value
            refresh()
        }

    /**
     * A new coordinate is reprojected, which leads to refresh through the setter of
     * coordinateOnScreen.
     */
    private var coordinateOnMap: LatLng = coordinateOnMap
        set(value) {
            if (field == value) {
                return
            }
            field = value
            updatePositionOnScreen()
        }

    /**
     * Anchors are fractions of the frame size (0.5 centers the frame), and offsets add extra
     * pixels on top.
     */
    private var anchorX: Float = 0.5f
    private var anchorY: Float = 0.5f
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f

    /**
     * The frame size comes from a dimension resource, truncated to whole pixels and used for both
     * axes. Margins therefore do not wait for a measure pass.
     */
    private val calculatedFrameSize: Point = Point(
        context?.resources?.getDimension(R.dimen.marker_pulse_size)?.toInt() ?: 0,
        context?.resources?.getDimension(R.dimen.marker_pulse_size)?.toInt() ?: 0
    )

    private var statusAnimation: Boolean = false
    private val handlerAnimation = Handler()
    var binding: MapMarkerPulseBinding
    /**
     * Each run starts a 1200 ms expand-and-fade and reposts itself after 2400 ms, so the loop
     * continues until its callbacks are removed.
     */
    private val runnable = object : Runnable {
        override fun run() {
            binding.imgAnimation1.animate()
                .scaleX(4f)
                .scaleY(4f)
                .alpha(0f)
                .setDuration(1200)
                .withEndAction {
                    // Restoring scale and alpha at the end lets the next cycle start again from
                    // normal size and full opacity.
                    binding.imgAnimation1.scaleX = 1f
                    binding.imgAnimation1.scaleY = 1f
                    binding.imgAnimation1.alpha = 1f
                }
            handlerAnimation.postDelayed(this, 2400)
        }
    }

    init {
        binding = MapMarkerPulseBinding.inflate(LayoutInflater.from(context), this)

        // Allow both image and shadow overflow
        clipChildren = false
        visibility = View.GONE

        // For pulse status on top of coordinate point
        z = 1f
    }

    fun onNewPosition(position: LatLng) {
        coordinateOnMap = position
    }

    fun updatePositionOnScreen() {
        coordinateOnScreen = googleMap.projection.toScreenLocation(coordinateOnMap)
    }

    fun updateZoomOnScreen() {
        zoomOnScreen = googleMap.cameraPosition.zoom / 17
    }

    /**
     * Any params passed in are discarded; refresh builds or reuses its own FrameLayout params
     * holding the computed margins.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        refresh()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            refresh()
        }
    }

    fun refresh() {
        // Margins need FrameLayout.LayoutParams, so existing ones are reused when present;
        // otherwise new wrap-content params are created.
        var params = layoutParams as? FrameLayout.LayoutParams
        if (params == null) {
            params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // Example: a 100 px frame with anchor 0.5 and no offset gives xOffset 50. A screen point
        // of (300, 400) then gives leftMargin 250 and topMargin 350.
        val xOffset = anchorX * calculatedFrameSize.x + offsetX
        val yOffset = anchorY * calculatedFrameSize.y + offsetY

        LogHelper.logDebug(params.javaClass, "refresh : xOffset=$xOffset, yOffset=$yOffset")
        params.leftMargin = coordinateOnScreen.x - xOffset.roundToInt()
        params.topMargin = coordinateOnScreen.y - yOffset.roundToInt()

        // The call goes to the superclass so that it does not re-enter this class's override.
        super.setLayoutParams(params)
    }

    fun show() {
        LogHelper.logDebug(javaClass, "show marker")
        visibility = View.VISIBLE
        startPulseEffect()
    }

    fun hide() {
        LogHelper.logDebug(javaClass, "hide marker")
        visibility = View.GONE
        stopPulseEffect()
    }

    private fun startPulseEffect() {
        // Removing the callbacks first means repeated show calls keep only one loop running.
        handlerAnimation.removeCallbacks(runnable)
        runnable.run()
    }

    /**
     * Only future posts are cancelled; an expand-and-fade already in progress still runs to its
     * end action.
     */
    private fun stopPulseEffect() {
        handlerAnimation.removeCallbacks(runnable)
    }
}
