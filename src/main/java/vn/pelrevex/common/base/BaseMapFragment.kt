/*
 * Base of the fragments that show a Google map. It receives the map (onMapReady, which subclasses
 * may override) and listens to marker taps, map taps, info-window taps and camera stops (no-ops
 * here). It moves the
 * camera to a point, to the phone's last known position (or the default place), or just enough to
 * keep a marker in view, zooms one level per tap of a zoom control, and applies the layer and
 * traffic switches (bindMapControls and bindMapStyle join them to a screen's view model). mMap
 * and mapIsReady are also read through JVM-style accessor names.
 */
package vn.pelrevex.common.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import vn.pelrevex.common.app.Constants
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.views.map.MapControlLayerView
import vn.pelrevex.common.views.map.MapControlZoomView

abstract class BaseMapFragment<VB : ViewBinding> : BaseFragment<VB>(),
    OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnCameraIdleListener {

    @get:JvmName("mMapValue")
    @set:JvmName("mMapValue")
    lateinit var mMap: GoogleMap

    fun getMMap(): GoogleMap = mMap

    @get:JvmName("mapIsReadyValue")
    @set:JvmName("mapIsReadyValue")
    var mapIsReady: Boolean = false

    fun getMapIsReady(): Boolean = mapIsReady

    /**
     * A modal dialog a screen may show while it waits for the device (such as a command's answer);
     * the screens close it when they pause or leave.
     */
    @get:JvmName("waitingDialogValue")
    @set:JvmName("waitingDialogValue")
    var waitingDialog: Dialog? = null

    fun getWaitingDialog(): Dialog? = waitingDialog

    // The zoom level the last zoom tap aimed at; 0 when no zoom tap's animation is under way.
    private var lastZoomLevel = 0f

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mapIsReady = true
    }

    override fun onMarkerClick(marker: Marker): Boolean = false

    override fun onMapClick(latLng: LatLng) {}

    override fun onInfoWindowClick(marker: Marker) {}

    override fun onCameraIdle() {}

    fun moveMap(latLng: LatLng) {
        if (!mapIsReady) return
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM))
    }

    /**
     * Animates the camera to a point, at the default zoom or, without zoom, at the current one.
     */
    fun animateMap(latLng: LatLng, withZoom: Boolean = true) {
        if (!mapIsReady) return
        val update = if (withZoom) {
            CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM)
        } else {
            CameraUpdateFactory.newLatLng(latLng)
        }
        mMap.animateCamera(update)
    }

    /**
     * Moves the camera only when location lies outside the visible part of the map.
     */
    fun keepMarkerOnVisibleRegion(location: LatLng) {
        if (!mapIsReady) return
        val bounds = mMap.projection.visibleRegion.latLngBounds
        val south = bounds.southwest
        val north = bounds.northeast
        val inLatitude = location.latitude in south.latitude..north.latitude
        // A view across the 180th meridian has its west edge east of its east edge.
        val inLongitude = if (south.longitude <= north.longitude) {
            location.longitude in south.longitude..north.longitude
        } else {
            location.longitude >= south.longitude || location.longitude <= north.longitude
        }
        if (!inLatitude || !inLongitude) {
            mMap.animateCamera(CameraUpdateFactory.newLatLng(location))
        }
    }

    /**
     * Zooms one level in or out around the current centre, within the map's limits, and gives the
     * zoom control the new level so it can enable its buttons.
     */
    fun handleZoomActions(isZoomIn: Boolean, zoomView: MapControlZoomView) {
        if (!mapIsReady) return
        mMap.stopAnimation()
        val minZoom = mMap.minZoomLevel
        val maxZoom = mMap.maxZoomLevel
        val camera = mMap.cameraPosition
        if (lastZoomLevel == 0f) {
            lastZoomLevel = camera.zoom
        }
        val nextZoomLevel =
            (if (isZoomIn) lastZoomLevel + 1 else lastZoomLevel - 1).coerceIn(minZoom, maxZoom)
        zoomView.updateUIWithZoomLevel(nextZoomLevel, minZoom, maxZoom)
        lastZoomLevel = nextZoomLevel
        mMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(camera.target, nextZoomLevel),
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    lastZoomLevel = 0f
                }

                override fun onCancel() {}
            }
        )
    }

    /**
     * Wires a map screen's layer and traffic buttons to its view model's switches, and its zoom
     * buttons to handleZoomActions.
     */
    fun bindMapControls(
        viewModel: CommonViewModel,
        layerView: MapControlLayerView,
        zoomView: MapControlZoomView
    ) {
        layerView.setOnTrafficClickListener { viewModel.toggleMapTraffic() }
        layerView.setOnLayerClickListener { viewModel.toggleMapLayer() }
        zoomView.setOnZoomInClickListener { handleZoomActions(true, zoomView) }
        zoomView.setOnZoomOutClickListener { handleZoomActions(false, zoomView) }
    }

    /**
     * Keeps the map's type and traffic as the view model holds them; called once the map is ready.
     */
    fun bindMapStyle(viewModel: CommonViewModel) {
        bindTo(viewModel.mapLayer) { mMap.mapType = it }
        bindTo(viewModel.mapShowTraffic) { mMap.isTrafficEnabled = it }
    }

    fun setMapType(layer: Int) {
        if (mapIsReady) mMap.mapType = layer
    }

    fun updateMapLayer(layer: Int) = setMapType(layer)

    fun updateMapTraffic(isShow: Boolean) {
        if (mapIsReady) mMap.isTrafficEnabled = isShow
    }

    fun hasLocationPermission(): Boolean {
        val context = context ?: return false
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for the location permission when it is not granted yet.
     */
    fun getLocationPermission() {
        if (!hasLocationPermission()) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                REQUEST_LOCATION_PERMISSION
            )
        }
    }

    /**
     * Moves the camera to the phone's last known position, or to the default place when it is not
     * known or the permission is missing (which is then asked for).
     */
    fun getDeviceLocation() {
        val location = lastKnownLocation()
        if (location == null) {
            getLocationPermission()
            moveMap(Constants.MAP_LOCATION_DEFAULT)
        } else {
            moveMap(LatLng(location.latitude, location.longitude))
        }
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        if (!hasLocationPermission()) return null
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return null
        return try {
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            LogHelper.logDebug(javaClass, "lastKnownLocation: $e")
            null
        }
    }

    companion object {
        private const val DEFAULT_ZOOM = 15f
        private const val REQUEST_LOCATION_PERMISSION = 1001
    }
}
