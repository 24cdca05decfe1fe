/*
 * Chooses between two info-window views for playback markers, based on the PlaybackPoint in the
 * marker tag. It creates a new view on every call, using the application context from AppState.
 */
package vn.pelrevex.common.views.infowindow

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import vn.pelrevex.common.app.AppState
import vn.pelrevex.domain.models.playback.DeviceRoute
import vn.pelrevex.domain.models.playback.PlaybackPoint

class PlaybackInfoWindowAdapter : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? {
        val playbackPoint = marker.tag as? PlaybackPoint
        val stopRoute = playbackPoint?.stopRoute
        if(stopRoute != null){
            return buildStopInfowindow(stopRoute)
        }

        // Reached for points without a stop route, and also when the tag is not a PlaybackPoint.
        // In that case the point view gets null and shows placeholders.
        return buildPointInfowindow(playbackPoint)
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    private fun buildStopInfowindow(stopRoute:DeviceRoute): View {
        val context = AppState.getInstance().appContext
        val infoWindow = PlaybackStopInfoWindowView(context)
        infoWindow.updateUI(stopRoute)
        return infoWindow
    }

    private fun buildPointInfowindow(playbackPoint: PlaybackPoint?): View {
        val context = AppState.getInstance().appContext
        val infoWindow = PlaybackPointInfoWindowView(context)
        infoWindow.updateUI(playbackPoint)
        return infoWindow
    }

}
