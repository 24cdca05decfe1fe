/*
 * Fixed values shared by screens: the map falls back to central Hanoi when it has no position.
 */
package vn.pelrevex.common.app

import com.google.android.gms.maps.model.LatLng

object Constants {
    val MAP_LOCATION_DEFAULT = LatLng(21.028511, 105.804817)
}
