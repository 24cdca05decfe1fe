/*
 * Builds the info window for notification markers from the NotificationDetail stored in the marker
 * tag. getInfoWindow passes the tag to a builder that inflates a fresh view and fills in the
 * device name, alert type and time. It adds an extra geofence row only when the notification names
 * a geofence. Because getInfoWindow returns a view, the map uses it for the whole window and
 * getInfoContents is not consulted.
 */
package vn.pelrevex.common.views.infowindow

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import vn.pelrevex.common.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.NotificationHelper
import vn.pelrevex.domain.models.notification.NotificationDetail

class NotificationInfoWindowAdapter : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? {
        // The hard cast requires every marker using this adapter to carry a NotificationDetail
        // tag; a null or other tag throws here.
        val notification = marker.tag as NotificationDetail
        return buildNotificationMarkerInfowindow(notification)
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    private fun buildNotificationMarkerInfowindow(notification: NotificationDetail): View {
        val context = AppState.getInstance().appContext
        val infoWindow = NotificationInfoWindowView(context)

        val tvDeviceName =
            infoWindow.findViewById<TextView>(R.id.tvNotificationDeviceName)
        val tvAlertType =
            infoWindow.findViewById<TextView>(R.id.tvNotificationAlertType)
        val tvDateTime =
            infoWindow.findViewById<TextView>(R.id.tvNotificationDateTime)
        val tvInfoName =
            infoWindow.findViewById<TextView>(R.id.tvNotificationInfoName)
        val tvInfoValue =
            infoWindow.findViewById<TextView>(R.id.tvNotificationInfoValue)
        val llExtendInfo =
            infoWindow.findViewById<LinearLayout>(R.id.llExtendInfo)

        val eventTypeName =
            NotificationHelper.getEventTypeStringResourceId(notification)
        val geofenceName = notification.geofence?.name.orEmpty()

        var infoName = ""
        var infoValue = ""
        // Example: a geofence named Depot shows the geofence label with Depot. A null geofence or
        // an empty name hides llExtendInfo and leaves both texts empty.
        when {
            geofenceName.isNotEmpty() -> {
                infoName = context.getString(R.string.notification_extend_geofence)
                infoValue = notification.geofence?.name.orEmpty()
            }
            else -> {
                llExtendInfo.visibility = View.GONE
            }
        }

        // A missing device shows an empty name instead of failing.
        tvDeviceName.text = notification.device?.name ?: ""
        tvAlertType.text = context.getString(eventTypeName)
        tvDateTime.text = DateTimeHelper.timeUtcToString(notification.createdAtTs)

        tvInfoName.text = infoName
        tvInfoValue.text = infoValue

        return infoWindow
    }

}
