/*
 * Positions a LinearLayout over a Google map so that a chosen anchor point of a fixed-size frame
 * sits on the screen point of a LatLng. Setting coordinateOnMap re-projects it into
 * coordinateOnScreen, whose setter calls refresh to rewrite the view's left and top margins inside
 * its FrameLayout parent. The owner must call updatePositionOnScreen and updateZoomOnScreen after
 * every camera change. While the view is visible, new positions go through an
 * AnimationMarkerQueue; while it is hidden, they are applied at once. animateToPosition suspends
 * until a ValueAnimator between the old and new coordinate ends or is cancelled, assigning
 * coordinateOnMap on each frame.
 */
package vn.pelrevex.common.animation.marker

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import vn.pelrevex.common.R
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.LatLngInterpolator

/**
 * base class for a marker that is inserted into a [vn.pelrevex.common.animation.MapOverlayLayout]
 * the view is positioned on the map by its anchor and offset, see [updateAnchor]
 *
 * See the [vn.pelrevex.common.animation.MapOverlayLayout] how to use this
 */
@SuppressLint("ViewConstructor")
open class BaseMarkerView(
    context: Context, coordinateOnMap: LatLng, private val googleMap: GoogleMap, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Example: at map zoom 17 the factor is 1.0, and at zoom 8.5 it is 0.5.
     */
    companion object {
        /**
         * reference mapZoom-level for scaling
         * the zoom factor on screen is the current mapZoom-level divided by this value
         */
        const val DEFAULT_REFERENCE_ZOOM = 17f
    }

    /**
     * the horizontal and vertical offset all cars should have
     */
    private var offsetX: Float = 0F
    /**
     * Pixels subtracted in refresh on top of the anchor-based shift, so a positive offset moves
     * the view further left or up.
     */
    private var offsetY: Float = 0F
    /**
     * the size of the frame that should be displayed
     */
    private val calculatedFrameSize: Point by lazy {
        // Width and height both come from car_frame_size, so refresh always positions a square
        // frame, whatever size the view is measured at.
        Point(
            context.resources.getDimension(R.dimen.car_frame_size).toInt(),
            context.resources.getDimension(R.dimen.car_frame_size).toInt()
        )
    }

    /**
     * Fraction of the frame width and height that lands on the coordinate: 0.5, 0.5 centres the
     * frame on it, while 0, 0 puts its top-left corner there.
     */
    private var anchorX = 0.5f
    private var anchorY = 0.5f

    /**
     * the mapZoom factor that this view should have for scaling
     */
    private var zoomOnScreen: Float = googleMap.cameraPosition.zoom / DEFAULT_REFERENCE_ZOOM
        set(value) {
            // Equal values are skipped. Unlike coordinateOnScreen, no refresh follows, so the
            // factor is only stored.
            if (field != value) {
                field = value
            }
        }

    /**
     * the current coordinates on screen for this view
     * changing them refreshes the layout of this view
     * to get the updated coordinates see [updatePositionOnScreen]
     */
    protected var coordinateOnScreen: Point = googleMap.projection.toScreenLocation(coordinateOnMap)
        set(value) {
            // The equality check keeps refresh from running on every camera tick when the
            // projected point has not moved.
            if (field != value) {
                field = value
                refresh()
            }
        }

    /**
     * the current coordinates on map for this view
     */
    var coordinateOnMap: LatLng = coordinateOnMap
        set(value) {
            // Each change re-projects through the map's current projection. That updates
            // coordinateOnScreen and, if the point moved, the layout.
            if (field != value) {
                field = value
                updatePositionOnScreen()
            }
        }

    /**
     * Lazy, so the queue is first created by show, hide, detach or an onNewPosition call while
     * visible.
     */
    private val animationQueue: AnimationMarkerQueue by lazy {
        AnimationMarkerQueue(this)
    }
    init {
        // Starts hidden, so onNewPosition jumps instead of animating until show is called.
        visibility = GONE
    }

    /**
     * update the current position of the view on the screen
     * MUST be called if the position of the [googleMap] changed
     */
    fun updatePositionOnScreen() {
        // Reads the projection at call time, so the result follows whatever camera position is
        // current when this runs.
        coordinateOnScreen = googleMap.projection.toScreenLocation(coordinateOnMap)
    }

    /**
     * update the current mapZoom-level on the screen
     * MUST be called if the mapZoom-level of the [googleMap] changed
     */
    fun updateZoomOnScreen() {
        zoomOnScreen = googleMap.cameraPosition.zoom / DEFAULT_REFERENCE_ZOOM
    }

    /**
     * The given params are ignored, the layout params are computed
     * from [coordinateOnScreen] in [refresh]
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // here we send the view to a specific position on the screen
        // the position is the LatLng converted to screen coordinates
        refresh()
    }

    /**
     * Refresh the layout params when the size of the view changed
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a real size change triggers refresh, which recomputes the margins from the frame
        // size, anchor and offset.
        if (w != oldw || h != oldh) {
            refresh()
        }
    }

    /**
     * The actual refresh of the layout
     * Handles the new layout params
     */
    open fun refresh() {
        // size of the frame
        val scaledframeWidth = calculatedFrameSize.x
        // Example: with a 48 px frame, anchor 0.5, offset 0 and a screen point of (300, 200),
        // leftOffset and topOffset are both 24. The margins become 276 and 176, putting the frame
        // centre on the point.
        val scaledframeHeight = calculatedFrameSize.y

        // create the update params
        val params = layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // increase the margin depending on the anchorX and anchorY
        // additionally apply a offset
        val leftOffset = (scaledframeWidth * anchorX + offsetX)
        val topOffset = (scaledframeHeight * anchorY + offsetY)

        // apply the offset
        // position depends now only on the anchor and the offset
        params.leftMargin = coordinateOnScreen.x - leftOffset.roundToInt()
        params.topMargin = coordinateOnScreen.y - topOffset.roundToInt()

        // re-apply our layout params to this view object
        super.setLayoutParams(params)
    }

    /**
     * Update the anchor values for this [BaseMarkerView] to position him correctly on the map
     *
     * @param anchorX the relative anchor position on the x-axis
     * @param anchorY the relative anchor position on the y-axis
     * @param offsetX the absolute position offset on the x-axis that all cars will have
     * @param offsetY the absolute position offset on the y-axis that all cars will have
     */
    fun updateAnchor(
        anchorX: Float,
        anchorY: Float,
        offsetX: Float = 0F,
        offsetY: Float = 0F
    ) {
        this.anchorX = anchorX
        this.anchorY = anchorY
        this.offsetX = offsetX
        this.offsetY = offsetY
        refresh()
    }

    /**
     * When hidden, children of coroutineScope are cancelled and the coordinate is set directly, so
     * a later show starts from the latest position.
     */
    fun onNewPosition(position: LatLng) {
        if (visibility == VISIBLE) {
            animationQueue.addToQueue(position)
        } else {
            coroutineScope.coroutineContext.cancelChildren()
            coordinateOnMap = position
        }
    }

    /**
     * Smoothly animate to a new latitude and longitude on the map
     *
     * @param endPosition    the new position
     * @param animationTime the time that the animation should take
     */
    suspend fun animateToPosition(
        endPosition: LatLng,
        animationTime: Long
    ) {
        // avoid animation when position is the same
        if (endPosition == coordinateOnMap) return
        // The start is captured once, so every frame interpolates between fixed ends even though
        // coordinateOnMap changes during the animation.
        val startPosition = coordinateOnMap
        return suspendCancellableCoroutine { continuation ->
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = animationTime
                // A null interpolator makes animatedFraction advance linearly with time.
                interpolator = null
                addUpdateListener { animation ->
                    if (!continuation.isActive) return@addUpdateListener
                    coordinateOnMap = LatLngInterpolator.Linear().interpolate(
                        animation.animatedFraction,
                        startPosition,
                        endPosition
                    )
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Resumes the suspended caller once the animation has run to its end.
                        if (continuation.isActive) continuation.resume(Unit)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // if we have a cancel then notify the caller
                        if (continuation.isActive) continuation.resume(Unit)
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
            // The animator is started through post on the view's thread, since the suspending
            // caller may be running on another dispatcher.
            post { valueAnimator.start() }
            continuation.invokeOnCancellation { post { valueAnimator.cancel() } }
        }
    }

    /**
     * update the visibility to see the [BaseMarkerView] on the [googleMap]
     */
    open fun show() {
        LogHelper.logDebug(javaClass, "show marker")
        visibility = VISIBLE
        // Clearing after becoming visible drops any positions queued before show, so animation
        // restarts from the current coordinate.
        animationQueue.clearQueue()
    }

    /**
     * update the visibility to no longer see the [BaseMarkerView] on the [googleMap]
     */
    open fun hide() {
        LogHelper.logDebug(javaClass, "hide marker")
        // Clearing the queue here stops queued moves from being animated while the view is hidden.
        visibility = GONE
        animationQueue.clearQueue()

    }



    override fun onDetachedFromWindow() {
        LogHelper.logDebug(javaClass, "onDetachedFromWindow")
        super.onDetachedFromWindow()
        // cancelChildren stops work running in coroutineScope but leaves the scope usable if the
        // view is attached again.
        coroutineScope.coroutineContext.cancelChildren()
        animationQueue.clearQueue()
    }


    /**
     * The same scope is cancelled both in onNewPosition while hidden and on detach.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Default)
}
