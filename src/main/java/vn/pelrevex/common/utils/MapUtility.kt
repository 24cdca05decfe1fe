/*
 * Map helpers: positions read from the app's models (null when a coordinate is missing), and the
 * markers the map screens draw, each drawn into a bitmap: a device's vehicle icon in its status
 * colour turned to its heading, text labels (device names, fence names), lettered points, trip
 * ends, stops, replay positions, data-log points, notifications, fuel changes and landmarks. It
 * also holds the map style and layer set-up and the compass name of a heading.
 */
package vn.pelrevex.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.roundToInt
import vn.pelrevex.common.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.domain.models.datalog.DataLogPoint
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.domain.models.notification.NotificationDetail
import vn.pelrevex.domain.models.sensor.fuel.FuelChange

class MapUtility {
    companion object {
        /**
         * How many info windows a map shows at most; App sets it by language at start. No map of
         * this tree limits its info windows, so the number is not kept.
         */
        fun setMaxInfoWindowShowNumber(number: Int) {
        }

        // region Positions
        fun getLatLng(lat: Double?, lng: Double?): LatLng? {
            if (lat == null || lng == null) return null
            return LatLng(lat, lng)
        }

        fun getLatLng(device: Device?): LatLng? = getLatLng(device?.lat, device?.lng)

        fun getLatLng(fuelChange: FuelChange?): LatLng? = getLatLng(fuelChange?.lat, fuelChange?.lng)

        fun getLatLng(point: DataLogPoint?): LatLng? = getLatLng(point?.lat, point?.lng)
        // endregion

        // region Devices
        /**
         * The device's vehicle icon in its status colour, turned to its heading; null without a
         * position.
         */
        fun createDeviceMarker(context: Context, device: Device): MarkerOptions? {
            val position = getLatLng(device) ?: return null
            val icon = DeviceIconHelper.getDeviceIcon(device)
            val bitmap = drawVehicle(
                context,
                icon.resourceTopFillId,
                icon.resourceTopId,
                DeviceHelper.getStatusColorResourceId(device),
                (device.direction ?: 0).toFloat()
            )
            return MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(0.5f, 0.5f)
                .zIndex(Z_DEVICE)
        }

        /**
         * The device's name (or plate) in a label below its icon; null without a position.
         */
        fun createDeviceTextMarker(context: Context, device: Device): MarkerOptions? {
            val position = getLatLng(device) ?: return null
            return MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(drawLabel(context, device.nameOrPlate)))
                .anchor(0.5f, -0.6f)
                .zIndex(Z_LABEL)
        }

        /**
         * A device's position during a replay, its icon turned to direction.
         */
        fun createMarkerReplay(
            context: Context,
            position: LatLng,
            direction: Int?,
            device: Device?
        ): MarkerOptions {
            val icon = device?.let { DeviceIconHelper.getDeviceIcon(it) }
                ?: DeviceIconHelper.getDefaultIcon()
            val bitmap = drawVehicle(
                context,
                icon.resourceTopFillId,
                icon.resourceTopId,
                R.color.colorPrimary,
                (direction ?: 0).toFloat()
            )
            return MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(0.5f, 0.5f)
                .zIndex(Z_DEVICE)
        }
        // endregion

        // region Labels and points
        fun createTextLabelMarker(context: Context, position: LatLng, text: String): MarkerOptions? {
            if (text.isEmpty()) return null
            return MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(drawLabel(context, text)))
                .anchor(0.5f, 0.5f)
                .zIndex(Z_LABEL)
        }

        /**
         * A round point with a short text in it ("A" for a start, "B" for an end).
         */
        fun createMarkerPoint(context: Context, position: LatLng, text: String): MarkerOptions =
            MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(drawDot(context, R.color.colorPrimary, text)))
                .anchor(0.5f, 0.5f)
                .zIndex(Z_POINT)

        fun createMarkerDeparture(context: Context, position: LatLng): MarkerOptions =
            createMarkerPoint(context, position, "A")

        fun createMakerDestination(context: Context, position: LatLng): MarkerOptions =
            createMarkerPoint(context, position, "B")

        fun createMarkerParking(context: Context, position: LatLng): MarkerOptions =
            MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(drawDot(context, R.color.colorCarStop, "P")))
                .anchor(0.5f, 0.5f)
                .zIndex(Z_POINT)

        /**
         * A data-log point: an arrow turned to the heading at that moment.
         */
        fun createMarkerDataLogPoint(context: Context, position: LatLng, rotation: Int): MarkerOptions {
            val bitmap = drawVehicle(
                context, null, R.drawable.icon_direction, R.color.colorPrimary, rotation.toFloat()
            )
            return MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(0.5f, 0.5f)
                .zIndex(Z_DEVICE)
        }

        fun createMarkerNotification(position: LatLng, notification: NotificationDetail): MarkerOptions? {
            val context = AppState.getInstance().appContext
            return MarkerOptions()
                .position(position)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        drawVehicle(context, null, R.drawable.icon_notification, R.color.colorPrimary, 0f)
                    )
                )
                .anchor(0.5f, 1f)
                .title(notification.device?.name)
                .zIndex(Z_POINT)
        }

        /**
         * A fuel change at its place; null without a position.
         */
        fun createFuelChangeMarker(context: Context, fuelChange: FuelChange): MarkerOptions? {
            val position = getLatLng(fuelChange) ?: return null
            return MarkerOptions()
                .position(position)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        drawVehicle(context, null, R.drawable.icons8_gas_station, R.color.colorPrimary, 0f)
                    )
                )
                .anchor(0.5f, 1f)
                .zIndex(Z_POINT)
        }

        /**
         * A landmark's icon with its name below; null without a position.
         */
        fun createMarkerLandmark(context: Context, landmark: Landmark): MarkerOptions? {
            val position = getLatLng(landmark.lat, landmark.lng) ?: return null
            val icon = drawVehicle(
                context,
                null,
                LandmarkIconHelper.getIconById(landmark.poiType).resourceId,
                R.color.colorPrimary,
                0f
            )
            return MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(icon))
                .anchor(0.5f, 1f)
                .title(landmark.name)
                .zIndex(Z_POINT)
        }
        // endregion

        // region Style
        /**
         * Road map without shops and other businesses, which crowd the devices.
         */
        fun getDetailMapStyle(): MapStyleOptions = MapStyleOptions(DETAIL_MAP_STYLE)

        fun setupMapLayerAndStyle(
            context: Context,
            map: GoogleMap,
            mapType: Int,
            isGrayscale: Boolean,
            isShowTraffic: Boolean
        ) {
            map.mapType = mapType
            map.setMapStyle(MapStyleOptions(if (isGrayscale) GRAYSCALE_MAP_STYLE else DETAIL_MAP_STYLE))
            map.isTrafficEnabled = isShowTraffic
        }

        /**
         * The compass point (N, NE, E, ...) nearest to a heading in degrees.
         */
        fun getCompassDirection(context: Context, direction: Int): String {
            val index = ((((direction % 360) + 360) % 360) / 45.0).roundToInt() % COMPASS.size
            return COMPASS[index]
        }
        // endregion

        // region Drawing
        private fun dp(context: Context, value: Float): Float = value * context.resources.displayMetrics.density

        /**
         * An icon (over an optional dark backing shape) tinted with colorRes and turned by
         * rotation degrees.
         */
        private fun drawVehicle(
            context: Context,
            @DrawableRes backgroundRes: Int?,
            @DrawableRes iconRes: Int,
            @ColorRes colorRes: Int,
            rotation: Float
        ): Bitmap {
            val size = dp(context, ICON_SIZE_DP).roundToInt()
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.rotate(rotation, size / 2f, size / 2f)
            backgroundRes?.let { res ->
                ContextCompat.getDrawable(context, res)?.mutate()?.apply {
                    setBounds(0, 0, size, size)
                    colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(context, R.color.colorDark), PorterDuff.Mode.SRC_IN
                    )
                    draw(canvas)
                }
            }
            ContextCompat.getDrawable(context, iconRes)?.mutate()?.apply {
                setBounds(0, 0, size, size)
                colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN
                )
                draw(canvas)
            }
            return bitmap
        }

        private fun drawLabel(context: Context, text: String): Bitmap {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.BLACK
                textSize = dp(context, LABEL_TEXT_DP)
            }
            val padding = dp(context, 4f)
            val width = (paint.measureText(text) + padding * 4).roundToInt().coerceAtLeast(1)
            val height = (paint.fontSpacing + padding * 2).roundToInt()
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = LABEL_BACKGROUND }
            canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), padding, padding, background)
            canvas.drawText(text, padding * 2, padding - paint.ascent(), paint)
            return bitmap
        }

        private fun drawDot(context: Context, @ColorRes colorRes: Int, text: String): Bitmap {
            val size = dp(context, DOT_SIZE_DP).roundToInt()
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, colorRes) }
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, fill)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textSize = size * 0.55f
                textAlign = Paint.Align.CENTER
                isFakeBoldText = true
            }
            canvas.drawText(text, size / 2f, size / 2f - (paint.ascent() + paint.descent()) / 2, paint)
            return bitmap
        }
        // endregion

        private const val ICON_SIZE_DP = 40f
        private const val DOT_SIZE_DP = 26f
        private const val LABEL_TEXT_DP = 12f
        private const val LABEL_BACKGROUND = 0xE6FFFFFF.toInt()
        private const val Z_POINT = 1f
        private const val Z_DEVICE = 2f
        private const val Z_LABEL = 3f
        private val COMPASS = arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")

        private const val DETAIL_MAP_STYLE =
            """[{"featureType":"poi.business","stylers":[{"visibility":"off"}]}]"""
        private const val GRAYSCALE_MAP_STYLE =
            """[{"stylers":[{"saturation":-100}]},{"featureType":"poi.business","stylers":[{"visibility":"off"}]}]"""
    }
}
