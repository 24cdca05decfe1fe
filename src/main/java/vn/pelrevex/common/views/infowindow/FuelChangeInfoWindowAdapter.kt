/*
 * Supplies the whole info window for fuel-change markers, building a new FuelChangeInfoWindowView
 * on every call from the marker's tag. A tag that is not a FuelChange reaches updateUI as null.
 */
package vn.pelrevex.common.views.infowindow

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import vn.pelrevex.common.app.AppState
import vn.pelrevex.domain.models.sensor.fuel.FuelChange

class FuelChangeInfoWindowAdapter : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? {
        val context = AppState.getInstance().appContext

        val fuelChange = marker.tag as? FuelChange
        val view = FuelChangeInfoWindowView(context)
        view.updateUI(fuelChange)

        return view
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }
}
