/*
 * Keeps a FrameLayout of device marker views drawn on top of a Google map, in three groups: icon
 * markers and name markers, each keyed by a caller-chosen id, and a single pulse marker. bindTo
 * must be called first, because every create path returns null while no map is held. The camera
 * listeners that bindTo installs re-project every marker to screen coordinates. Each
 * createOrUpdate call looks up the id and either forwards a new position to the existing marker or
 * builds a new one. For a new marker, the map insert happens at once, and the addView, click wiring
 * and show are posted to the UI thread. Detaching the layout empties all views and maps.
 */
package vn.pelrevex.common.animation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import vn.pelrevex.common.animation.marker.BaseMarkerView
import vn.pelrevex.common.animation.marker.DeviceIconMarkerView
import vn.pelrevex.common.animation.marker.DeviceNameMarkerView
import vn.pelrevex.common.animation.marker.PulseMarkerView
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.device.Device

/**
 * A layout to use as an overlay for the mapView
 *
 * To create markers, do not create them yourself but use
 *
 * @see MapOverlayLayout.createOrUpdateIconMarker to create or update icon marker
 * @see MapOverlayLayout.createOrUpdateNameMarker to create or update name marker
 *
 * This way it is possible to properly handle multiple marker with unique ids
 *
 * This implementation requires access to the [GoogleMap] which is why it is bound to it via [bindTo]
 */
class MapOverlayLayout(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Set only by bindTo; while it is null, createIconMarker, createNameMarker and
     * createPulseMarker all return null and nothing is added.
     */
    private var googleMap: GoogleMap? = null


    /**
     * Receives the id that was passed to createOrUpdateIconMarker or createOrUpdateNameMarker, so
     * a caller that uses one key per device gets the same id from both markers.
     */
    interface MarkerClickListener {
        fun onOverlayClickedMarker(markerId: Any)
    }

    /**
     * Only one listener is held, and a later setOnOverlayClickListener replaces it. Click handlers
     * read this field at click time, so markers created before the listener was set still report
     * to it.
     */
    private var mListener: MarkerClickListener? = null

    fun setOnOverlayClickListener(listener: MarkerClickListener) {
        mListener = listener
    }

    /**
     * Entries are put before the posted add block, so an id is found here as soon as its marker
     * has been created.
     */
    private val markers = HashMap<Any, BaseMarkerView>()
    /**
     * Kept separate from markers, so the same id can own both an icon marker and a name marker.
     */
    private val nameMarkers = HashMap<Any, BaseMarkerView>()

    /**
     * The [MapOverlayLayout] will be bound to a specific [GoogleMap] and automatically react on camera position changed
     */
    fun bindTo(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // Fires repeatedly during a gesture or camera animation, keeping the overlay views aligned
        // with the map while it moves.
        googleMap.setOnCameraMoveListener {
            refreshMarkers()
        }
        // Runs once the camera stops, as a final reposition so markers settle on the last
        // projection and zoom.
        googleMap.setOnCameraIdleListener {
            // the current mapZoom-Level
            val zoom = googleMap.cameraPosition.zoom
            LogHelper.logDebug(javaClass, "current zoom level: $zoom")
            refreshMarkers()
        }
  }

    /**
     * Clears the views and all three references together, so later createOrUpdate calls build
     * fresh markers instead of updating views that are no longer attached.
     */
    fun clearAllViews() {
        LogHelper.logDebug(javaClass, "sam: clearAllViews")
        removeAllViews()
        markers.clear()
        nameMarkers.clear()
        pulseMarker = null
    }

    /**
     * Each icon and name marker is updated in its own posted block, while the pulse marker is
     * updated inline in the calling listener.
     */
    private fun refreshMarkers() {
        // update position of all markers on new camera positions
        markers.forEach {
            post {
                it.value.updatePositionOnScreen()
                it.value.updateZoomOnScreen()
            }
        }

        nameMarkers.forEach {
            post {
                it.value.updatePositionOnScreen()
                it.value.updateZoomOnScreen()
            }
        }

        pulseMarker?.let {
            it.updatePositionOnScreen()
            it.updateZoomOnScreen()
        }
    }

    /**
     * Add an overlay view to this [MapOverlayLayout]
     * This method is safe to be called from background threads.
     *
     * @param v the view to add
     */
    private fun addIconMarkerAndShow(id: Any, v: BaseMarkerView) {
        // The map insert happens at once; the rest runs later on the UI thread. show comes last,
        // so the view becomes visible only after it is attached and clickable.
        markers[id] = v
        post {
            if (markers[id] !== v) return@post
            addView(v)
            v.setOnClickListener {
                mListener?.onOverlayClickedMarker(id)
            }
            v.show()
        }
    }

    /**
     * Get the instance of a [BaseMarkerView] added to this [MapOverlayLayout] via [.addIconMarkerAndShow]
     *
     * @param id the ID of the desired [BaseMarkerView]
     * @return the [BaseMarkerView] with the given ID or null
     */
    private fun getIconMarker(id: Any): BaseMarkerView? {
        return markers[id]
    }

    /**
     * Search and update or create a [BaseMarkerView] in this [MapOverlayLayout]
     * This method is safe to be called from background threads.
     *
     * @param id         the ID of the marker
     * @param device     the device shown by the marker
     */
    @Synchronized
    fun createOrUpdateIconMarker(
            id: Any,
            position: LatLng,
            device: Device
    ): BaseMarkerView? {
        // An existing marker is found as soon as an earlier call has created it.
        var marker = getIconMarker(id)
        if (marker != null) {
            LogHelper.logDebug(marker::class.java, "update IconMarker for id: ${device.id}")
            // Only DeviceIconMarkerView has updateUI; any other BaseMarkerView stored under this
            // id just receives the new position.
            if (marker is DeviceIconMarkerView) {
                marker.updateUI(device)
            }
            // onNewPosition animates through the marker's queue when the marker is visible, or
            // jumps straight to the position when it is hidden.
            marker.onNewPosition(position)
            return marker
        } else {
            LogHelper.logDebug(javaClass, "create IconMarker for id: ${device.id}")
            marker = createIconMarker(id, position, device)
            return marker
        }
    }

    /**
     * Create a [BaseMarkerView] for this [MapOverlayLayout]
     * This method is safe to be called from background threads.
     *
     * @param id         the ID of the marker
     * @return the newly created [BaseMarkerView] or null if no map is bound
     */
    private fun createIconMarker(id: Any, coordinates: LatLng, device: Device): DeviceIconMarkerView? {
        // Direction falls back to 0 when the device has none. updateUI runs before the view is
        // added, so the first frame already shows the device state.
        googleMap?.let { map ->
            val marker = DeviceIconMarkerView(context, coordinates, map, device.direction ?: 0)
            marker.updateUI(device)
            addIconMarkerAndShow(id, marker)
            return marker
        }
        return null
    }


    /**
     * Affects every name marker in the map, including ones whose posted add has not yet run.
     */
    fun showNameMarkers(){
        for (entry in nameMarkers) {
            entry.value.show()
        }
    }

    fun hideNameMarkers(){
        for (entry in nameMarkers) {
            entry.value.hide()
        }
    }


    /**
     * Add an overlay view to this [MapOverlayLayout]
     * This method is safe to be called from background threads.
     *
     * @param v the view to add
     */
    private fun addNameMarkerAndShow(id: Any, v: BaseMarkerView, isShow: Boolean) {
        // Unlike icon markers, a name marker stays GONE, the BaseMarkerView default, unless isShow
        // is true. Callers can therefore create names hidden and reveal them later with
        // showNameMarkers.
        nameMarkers[id] = v
        post {
            if (nameMarkers[id] !== v) return@post
            addView(v)
            v.setOnClickListener {
                mListener?.onOverlayClickedMarker(id)
            }
            if (isShow) {
                v.show()
            }
        }
    }

    /**
     * Get the instance of a [BaseMarkerView] added to this [MapOverlayLayout] via [.addNameMarkerAndShow]
     *
     * @param id the ID of the desired [BaseMarkerView]
     * @return the [BaseMarkerView] with the given ID or null
     */
    private fun getNameMarker(id: Any): BaseMarkerView? {
        return nameMarkers[id]
    }

    /**
     * Search and update or create a [BaseMarkerView] in this [MapOverlayLayout]
     * This method is safe to be called from background threads.
     *
     * @param id         the ID of the marker
     * @param position     the new position of the marker
     */
    @Synchronized
    fun createOrUpdateNameMarker(
        id: Any,
        position: LatLng,
        device: Device,
        showName: Boolean = false
    ): BaseMarkerView? {
        LogHelper.logDebug(javaClass, "createOrUpdateNameMarker for id: ")
        // An existing name marker is only moved. Its text is set once at creation, so a changed
        // nameOrPlate is not picked up, and showName has no effect here.
        val marker = getNameMarker(id)
        if (marker != null) {
            marker.onNewPosition(position)
            return marker
        } else {
            return createNameMarker(id, position, device, showName)
        }
    }

    /**
     * Create a [DeviceNameMarkerView] for this [MapOverlayLayout]
     * This method is safe to be called from background threads.
     *
     * @param id         the ID of the marker
     * @param latLng         the current latLng of the marker
     * @param device         the device whose name or plate is shown
     *
     * @return the newly created [BaseMarkerView] or null if no map is bound
     */
    private fun createNameMarker(id: Any, latLng: LatLng, device: Device, showName: Boolean): DeviceNameMarkerView? {
        googleMap?.let { map ->
            val marker = DeviceNameMarkerView(context, latLng, map, device.nameOrPlate)
            // Centres the view on its coordinate: anchor 0.5, 0.5 with no extra offset.
            marker.updateAnchor(0.5f, 0.5f, 0f, 0f)
            addNameMarkerAndShow(id, marker, showName)
            return marker
        }
        return null
    }

    /**
     * Clearing before super drops every reference, so markers are rebuilt from scratch if the
     * layout is attached again.
     */
    override fun onDetachedFromWindow() {
        LogHelper.logDebug(javaClass, "sam onDetachedFromWindow")
        clearAllViews()
        super.onDetachedFromWindow()
    }

    /**
     * The pulse marker, once it has been added to this layout
     */
    private var pulseMarker : PulseMarkerView? = null

    /**
     * Hiding and moving are independent: with isShow false and a position, the marker is hidden
     * and still moved. isShow true does not re-show a hidden pulse marker; that takes
     * toggleDisplayPulseMarker. With a null position, the call stops after the optional hide.
     */
    fun updatePulseMarker(isShow: Boolean = true, position: LatLng? = null) {
        LogHelper.logDebug(javaClass, "sam: updatePulseMarker")
        if (!isShow) {
            pulseMarker?.hide()
        }
        if (position == null) return

        if (pulseMarker != null) {
            pulseMarker?.onNewPosition(position)
        } else {
            // pulseMarker is assigned before the posted add, so a later call moves this same
            // marker.
            val marker = createPulseMarker(position)

            marker?.let {
                addPulseMarkerAndShow(it.id, it)
            }

        }
    }

    /**
     * Create a [PulseMarkerView] for this [MapOverlayLayout]
     * This method is safe to be called from background threads.
     *
     * @param latLng         the current latLng of the marker
     *
     * @return the newly created [BaseMarkerView] or null if no map is bound
     */
    private fun createPulseMarker(latLng: LatLng): PulseMarkerView? {
        // Unlike the other create methods, this one does not add the view; updatePulseMarker does
        // that through addPulseMarkerAndShow.
        googleMap?.let { map ->
            return PulseMarkerView(context, latLng, map)
        }
        return null
    }

    /**
     * Add an pulse marker view to this [MapOverlayLayout]
     * This method is safe to be called from background threads.
     *
     * @param v the view to add
     */
    private fun addPulseMarkerAndShow(id: Any, v: PulseMarkerView) {
        // No click handler is set, so taps on the pulse marker never reach the
        // MarkerClickListener.
        pulseMarker = v
        post {
            if (pulseMarker !== v) return@post
            addView(v)
            v.show()
        }
    }

    /**
     * Does nothing until the pulse marker has been created; its posted add still shows it.
     */
    fun toggleDisplayPulseMarker(isShow: Boolean) {
        if (isShow) {
            pulseMarker?.show()
        } else {
            pulseMarker?.hide()
        }
    }





}
