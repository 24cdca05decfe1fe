/*
 * Declares the camera helpers that map screens and sheets share through delegation to
 * BaseMapHandlerImpl: keep the map's content clear of a bottom sheet, and centre or keep a marker
 * or a point in view; draw and clear the tail of recent positions of the selected device.
 */
package vn.pelrevex.feature.share.handler

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker

interface BaseMapHandler {
    fun adjustMapPadding(bottomOffset: Float, map: GoogleMap)
    fun forceMarkerCenter(marker: Marker, map: GoogleMap)
    fun keepMarkerOnVisibleRegion(marker: Marker?, map: GoogleMap)
    fun moveMapCameraCenter(location: LatLng, map: GoogleMap)
    fun fitBound(map: GoogleMap, bounds: LatLngBounds)
    fun drawTrackingTail(context: Context, map: GoogleMap, pointList: List<LatLng>)
    fun clearTrackingTail()
}
