/*
 * Moves a map screen's camera so a whole fence is in view: the circle around its centre, the
 * polygon's points, or else its saved bounding box; a fence with nothing to frame centres the map
 * on its middle point.
 */
package vn.pelrevex.android.ui.account.fence.fence_detail

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import vn.pelrevex.common.base.BaseMapFragment
import vn.pelrevex.common.utils.FenceHelper
import vn.pelrevex.domain.models.fence.Fence

private const val FENCE_BOUNDS_PADDING = 120

internal fun BaseMapFragment<*>.fitBoundFence(fence: Fence) {
    if (!mapIsReady) return
    val builder = LatLngBounds.Builder()
    var hasPoint = false
    val points = fence.points.orEmpty().map { LatLng(it.lat, it.lng) }
    val radius = fence.radius
    if (FenceHelper.isCircleType(fence) && points.isNotEmpty() && radius != null && radius > 0) {
        // The square around the circle: radius metres to each side of the centre.
        val center = points[0]
        builder.include(SphericalUtil.computeOffset(center, radius * Math.sqrt(2.0), 45.0))
        builder.include(SphericalUtil.computeOffset(center, radius * Math.sqrt(2.0), 225.0))
        hasPoint = true
    } else if (points.isNotEmpty()) {
        points.forEach { builder.include(it) }
        hasPoint = true
    } else {
        val neLat = fence.neLat
        val neLng = fence.neLng
        val swLat = fence.swLat
        val swLng = fence.swLng
        if (neLat != null && neLng != null && swLat != null && swLng != null) {
            builder.include(LatLng(neLat, neLng))
            builder.include(LatLng(swLat, swLng))
            hasPoint = true
        }
    }
    if (!hasPoint) {
        moveMap(FenceHelper.getCenterPointFromFence(fence))
        return
    }
    try {
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), FENCE_BOUNDS_PADDING))
    } catch (e: IllegalStateException) {
        // The map has no size yet: centre on the fence instead.
        moveMap(FenceHelper.getCenterPointFromFence(fence))
    }
}
