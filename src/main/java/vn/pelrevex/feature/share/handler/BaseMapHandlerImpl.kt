/*
 * Camera helpers for map screens and sheets. adjustMapPadding pads the bottom of the map by the
 * part a sheet covers, so the camera centre and the map controls stay in the visible part;
 * forceMarkerCenter and moveMapCameraCenter centre the camera on a marker or a point;
 * keepMarkerOnVisibleRegion moves the camera only when the marker has left the visible part.
 */
package vn.pelrevex.feature.share.handler

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class BaseMapHandlerImpl : BaseMapHandler {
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

    override fun moveMapCameraCenter(location: LatLng, map: GoogleMap) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, CENTER_ZOOM))
    }

    companion object {
        private const val CENTER_ZOOM = 15f
    }
}
