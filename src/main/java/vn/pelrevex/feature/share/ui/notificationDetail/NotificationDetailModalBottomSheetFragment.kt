/*
 * Shows one notification's position on a map inside a full-height bottom-sheet dialog. The caller
 * passes the notification key and timestamp through setup before the view exists. onViewCreated
 * wires the toolbar, the layer and zoom controls, and the view-model flows for toasts, loading,
 * map type and traffic. Loading the notification waits for the map: onMapReady stores the map,
 * starts the notification and address observers, and only then asks the view model for the detail.
 * Each emitted detail clears the map, draws the marker, requests a geocoded address and draws the
 * geofence, while mapIsReady guards every other path that touches the map.
 */
package vn.pelrevex.feature.share.ui.notificationDetail

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.R
import vn.pelrevex.common.app.Constants
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.FenceHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.common.views.infowindow.NotificationInfoWindowAdapter
import vn.pelrevex.common.views.map.MapControlZoomView
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.notification.NotificationDetail
import vn.pelrevex.feature.share.databinding.BottomSheetModalNotificationDetailBinding
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.handler.BaseMapHandler
import vn.pelrevex.feature.share.handler.BaseMapHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Map and report behaviour comes from delegation to a BaseMapHandlerImpl and a
 * BaseReportHandlerImpl instance, each created once when the fragment is constructed.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class NotificationDetailModalBottomSheetFragment :
    OnMapReadyCallback, BaseMapHandler by BaseMapHandlerImpl(), BaseReportHandler by BaseReportHandlerImpl(),
    Hilt_NotificationDetailModalBottomSheetFragment() {

    lateinit var binding: BottomSheetModalNotificationDetailBinding

    /**
     * Both values are empty until setup writes them to the arguments, which a sheet rebuilt by the
     * system gets back; loadDetail forwards them unchanged, so setup has to run before the map
     * becomes ready.
     */
    private val notificationKey: String get() = arguments?.getString("eventKey").orEmpty()
    private val notificationTs: String get() = arguments?.getString("eventTs").orEmpty()

    fun setup(eventKey: String, eventTs: String){
        LogHelper.logDebug(this::class.java, "setup with eventKey $eventKey")
        arguments = Bundle().apply { putString("eventKey", eventKey); putString("eventTs", eventTs) }

    }

    /**
     * Assigned in setupBottomSheetBehaviour from the dialog's sheet container.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Assigned only in onMapReady, so reading it earlier throws; mapIsReady records whether that
     * assignment has happened.
     */
    private lateinit var mMap: GoogleMap
    private var markerOption: MarkerOptions? = null
    private var marker: Marker? = null
    /**
     * The current fence shape is kept so drawFence can remove it before drawing the next one; at
     * most one of circle or polygon is drawn per call.
     */
    private var circle: Circle? = null
    private var polygon: Polygon? = null

    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation but not
     * removal of the fragment.
     */
    private val viewModel: NotificationDetailModalViewModel by OverridableLazy(viewModels<NotificationDetailModalViewModel>())

    private var mapIsReady: Boolean = false
    /**
     * Zero means no zoom button's animation is under way; handleZoomActions then seeds it from the
     * camera, and a press during that animation steps from this stored value.
     */
    private var lastZoomLevel = 0f

    //region Overrides
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the dialog attaches the returned root view itself.
        binding =
            BottomSheetModalNotificationDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(this::class.java, "setupView")
        binding.setHasItems(true)
        // The loading state stays on until onMapReady clears it or the showLoading flow emits.
        binding.setIsLoading(true)

        // The map is a child fragment declared in the layout; getMapAsync calls onMapReady on this
        // fragment once the map can be used.
        val mapFragment =
            childFragmentManager.findFragmentById(vn.pelrevex.feature.share.R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync(this)
        setupBottomSheetBehaviour(view)
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The dialog wraps the inflated view in a sheet container, so the behaviour is read from
        // the parent view, not the view itself.
        behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.isHideable = true
        // Dragging is off, so the sheet cannot be swiped away; the toolbar's navigation button is
        // the way to close it.
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The minimum height is the full display height in pixels, so the expanded sheet covers
        // the screen.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun bindViewEvents() {
        binding.topAppBar.setNavigationOnClickListener {
            dismiss()
        }

        // The toggles only change view-model state; the map changes when the mapLayer and
        // mapShowTraffic collectors in bindViewModel receive the new values.
        binding.mapLayerView.setOnTrafficClickListener {
            viewModel.toggleMapTraffic()
        }
        binding.mapLayerView.setOnLayerClickListener {
            viewModel.toggleMapLayer()
        }

        //Zoom in
        binding.mapZoomView.setOnZoomInClickListener {
            handleZoomActions(true, binding.mapZoomView)
        }
        //Zoom out
        binding.mapZoomView.setOnZoomOutClickListener {
            handleZoomActions(false, binding.mapZoomView)
        }
    }

    private fun bindViewModel() {
        // Each flow gets its own coroutine because collect suspends until cancelled;
        // repeatOnLifecycle cancels collection below STARTED and restarts it when the view is
        // started again.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect { messageId ->
                        messageId?.let {
                            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { isLoading ->
                        binding.setIsLoading(isLoading)
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.mapLayer.collect { layer ->
                        updateMapLayerUI(layer)
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.mapShowTraffic.collect { isShow ->
                        updateMapTrafficUI(isShow)
                    }
                }
            }
        }
    }

    /**
     * Views and the map request are set up before the collectors start, so binding already holds
     * the inflated layout when flow values arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopAppBarMenu()
        setupViews(view)
        bindViewEvents()
        bindViewModel()

        updateNavTitle()
    }

    private fun setupTopAppBarMenu() {
    }

    //endregion

    private fun updateNavTitle() {
    }

    private fun loadDetail() {
        viewModel.loadDetailByKey(notificationKey, notificationTs)
    }

    //region Map
    override fun onMapReady(map: GoogleMap) {
        mMap = map
        mapIsReady = true
        // Clears the loading state that setupViews turned on.
        binding.setIsLoading(false)

        //Setup UI
        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false

        mMap.setInfoWindowAdapter(NotificationInfoWindowAdapter())
        setupMapObservers()

        loadDetail()
    }

    private fun setupMapObservers() {
        // Started only from onMapReady, so updateUI and its use of mMap never run before the map
        // exists.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.notification.collect { notification ->
                        updateUI(notification)
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.geocodeAddress.collect { address ->
                        updateAddress(address)
                    }
                }
            }
        }
    }

    /**
     * A null notification draws nothing. The marker is drawn before the fence because drawMarker
     * clears the whole map, which would also wipe a fence drawn first.
     */
    internal fun updateUI(notification: NotificationDetail?) {
        LogHelper.logDebug(this::class.java, "found detail: $notification")
        notification?.let {
            drawMarker(notification)
            // Coordinates are passed as strings; the geocoded result comes back through the
            // geocodeAddress flow into updateAddress.
            loadAddress(notification.lat.toString(), notification.lng.toString())
        }
        notification?.geofence?.let {
            drawFence(notification.geofence!!)
        }
    }

    internal fun updateAddress(address: String?) {
        binding.tvAddress.text = address
    }

    private fun drawMarker(notification: NotificationDetail) {
        LogHelper.logDebug(this::class.java, "drawMarker")
        // clear removes every overlay, including a fence from an earlier emission.
        mMap.clear()

        // When getLatLng yields null, no marker is added and the camera animates to the default
        // location instead.
        val location = MapUtility.getLatLng(notification.lat, notification.lng)
        if (location != null) {
            markerOption = MapUtility.createMarkerNotification(location, notification)
            if (markerOption != null) {
                marker = mMap.addMarker(markerOption!!)
                // The notification is stored as the marker's tag, and showInfoWindow opens the
                // info window straight away without a tap.
                marker?.tag = notification
                marker?.showInfoWindow()
            }
            // moveCamera jumps to zoom 15 without animation.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 15f)
            mMap.moveCamera(cameraUpdate)
        } else {
            // No position on the notification: fall back to the default map location
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(Constants.MAP_LOCATION_DEFAULT, 15f)
            mMap.animateCamera(cameraUpdate)
        }
    }

    private fun drawFence(fence: Fence) {
        LogHelper.logDebug(this::class.java, "drawFence")
        if (!mapIsReady) return


        // Removing both references covers a switch between circle and polygon fences.
        circle?.remove()
        polygon?.remove()

        // The colours are applied after each shape is added, so they override whatever the
        // generated options contain.
        val strokeColor = ContextCompat.getColor(requireActivity(), R.color.fence_stroke_color)
        val fillColor = ContextCompat.getColor(requireActivity(), R.color.fence_filled_color)

        // FenceHelper chooses the shape, and null options leave no fence drawn.
        if (FenceHelper.isCircleType(fence)) {
            val circleOptions = FenceHelper.createCircle(fence)
            if (circleOptions != null) {
                circle = mMap.addCircle(circleOptions)
                circle?.strokeColor = strokeColor
                circle?.fillColor = fillColor
            }
        } else {
            val polygonOptions = FenceHelper.createPolygon(fence)
            if (polygonOptions != null) {
                polygon = mMap.addPolygon(polygonOptions)
                polygon?.strokeColor = strokeColor
                polygon?.fillColor = fillColor
            }
        }
    }

    private fun loadAddress(lat: String, lng: String){
        viewModel.getAddress(lat, lng)
    }

    //endregion

    //region Map UI events
    internal fun updateMapLayerUI(layer: Int) {
        // A value that arrives before the map is ready is skipped, and the layer value is assigned
        // directly as the map type.
        if (!mapIsReady) return
        try {
            mMap.mapType = layer
        } catch (e: Exception) {
            LogHelper.logDebug(this::class.java, e.message.toString())
        }
    }

    internal fun updateMapTrafficUI(isShow: Boolean) {
        if (!mapIsReady) return
        try {
            // Errors are logged and reported to Sentry, so a failed traffic toggle does not crash
            // the dialog.
            mMap.isTrafficEnabled = isShow
        } catch (e: Exception) {
            LogHelper.logDebug(this::class.java, e.message.toString())
            SentryHelper.capture(e)
        }
    }

    /**
     * Worked example: with lastZoomLevel 0 and the camera at zoom 12.3, a zoom-in gives 13.3. With
     * a maximum of 21 and a stored level of 20.5, a zoom-in gives 21.5, which is clamped to 21.
     */
    private fun handleZoomActions(isZoomIn: Boolean, binder: MapControlZoomView) {
        if (!mapIsReady) return
        try {
            // Stopping any running animation first means the target read below is where the camera
            // stands now, not an animation's midpoint.
            mMap.stopAnimation()
            val minZoom = mMap.minZoomLevel
            val maxZoom = mMap.maxZoomLevel

            val trackingCam = mMap.cameraPosition
            var position = trackingCam.target
            var currentZoom = trackingCam.zoom

            if(lastZoomLevel == 0f){
                lastZoomLevel = currentZoom
            }

            var nextZoomLevel =
                if (isZoomIn) lastZoomLevel.plus(1) else lastZoomLevel.minus(1)
            if (nextZoomLevel >= maxZoom) {
                nextZoomLevel = maxZoom
            }

            if (nextZoomLevel <= minZoom) {
                nextZoomLevel = minZoom
            }

            // Gives the zoom control the new level and limits so it can update its buttons.
            binder.updateUIWithZoomLevel(nextZoomLevel, minZoom, maxZoom)


            lastZoomLevel = nextZoomLevel

            // Keeps the current centre and changes only the zoom.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, nextZoomLevel)
            mMap.animateCamera(cameraUpdate, object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    lastZoomLevel = 0f
                }

                override fun onCancel() {}
            })
        } catch (e: Exception) {
            SentryHelper.capture(e)
        }
    }
    //endregion

    companion object {
        const val TAG = "NotificationDetailModalBottomSheetFragment"
    }
}
