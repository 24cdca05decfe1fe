/*
 * Declares the camera helpers that map screens and sheets share through delegation to
 * BaseMapHandlerImpl: keep the map's content clear of a bottom sheet, and centre or keep a marker
 * or a point in view.
 */
package vn.pelrevex.feature.share.handler

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

interface BaseMapHandler {
    fun adjustMapPadding(bottomOffset: Float, map: GoogleMap)
    fun forceMarkerCenter(marker: Marker, map: GoogleMap)
    fun keepMarkerOnVisibleRegion(marker: Marker?, map: GoogleMap)
    fun moveMapCameraCenter(location: LatLng, map: GoogleMap)
}
