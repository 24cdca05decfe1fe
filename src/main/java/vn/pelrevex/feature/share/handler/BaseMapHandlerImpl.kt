/*
 * Camera helpers for map screens and sheets. adjustMapPadding pads the bottom of the map by the
 * part a sheet covers, so the camera centre and the map controls stay in the visible part;
 * forceMarkerCenter and moveMapCameraCenter centre the camera on a marker or a point;
 * keepMarkerOnVisibleRegion moves the camera only when the marker has left the visible part;
 * drawTrackingTail replaces the one tail line it keeps, and clearTrackingTail removes it.
 */
package vn.pelrevex.feature.share.handler

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import vn.pelrevex.common.R

class BaseMapHandlerImpl : BaseMapHandler {
    private var tailPolyline: Polyline? = null

    override fun adjustMapPadding(bottomOffset: Float, map: GoogleMap) {
        map.setPadding(0, 0, 0, bottomOffset.coerceAtLeast(0f).toInt())
    }

    override fun forceMarkerCenter(marker: Marker, map: GoogleMap) {
        map.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
    }

    override fun keepMarkerOnVisibleRegion(marker: Marker?, map: GoogleMap) {
        val position = marker?.position ?: return
        val bounds = map.projection.visibleRegion.latLngBounds
        if (!bounds.contains(position)) {
            map.animateCamera(CameraUpdateFactory.newLatLng(position))
        }
    }

    /**
     * Shows the whole of bounds, with a margin around it.
     */
    override fun fitBound(map: GoogleMap, bounds: LatLngBounds) {
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, BOUNDS_PADDING))
    }

    override fun moveMapCameraCenter(location: LatLng, map: GoogleMap) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, CENTER_ZOOM))
    }

    /**
     * Fewer than two points make no line, so the old tail is only removed.
     */
    override fun drawTrackingTail(context: Context, map: GoogleMap, pointList: List<LatLng>) {
        clearTrackingTail()
        if (pointList.size < 2) return
        val options = PolylineOptions()
            .color(ContextCompat.getColor(context, R.color.colorCarStop))
            .width(TAIL_WIDTH)
            .zIndex(TAIL_Z_INDEX)
            .addAll(pointList)
        tailPolyline = map.addPolyline(options)
    }

    override fun clearTrackingTail() {
        tailPolyline?.remove()
        tailPolyline = null
    }

    companion object {
        private const val BOUNDS_PADDING = 100
        private const val TAIL_WIDTH = 6f
        private const val TAIL_Z_INDEX = 2f
        private const val CENTER_ZOOM = 15f
    }
}
