/*
 * Lets the user draw a geofence on a Google map and save it, either as a new fence or as an edit
 * of the one whose id arrives in the navigation arguments. Once the map is delivered, onMapReady
 * wires the map listeners and starts the flow collectors. It then either asks the view model for
 * the saved fence, which comes back through FenceUiCollector into updateUI and drawFence, or
 * centres on the device. A circle fence is the camera target plus a radius measured from the
 * visible map width, and a polygon fence is the points tapped on the map. Saving validates the
 * shape, fills geometry and bounds into currentFence, and passes it to a form dialog before the
 * view model creates or updates it.
 */
package vn.pelrevex.android.ui.account.fence.fence_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.maps.android.SphericalUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.FragmentFenceDetailBinding
import vn.pelrevex.android.ui.account.fence.fenceDetail.FenceDetailViewModel
import vn.pelrevex.android.ui.account.fence.fenceDetail.view.FenceDialogFormView
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseMapFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.util.OverridableLazy
import vn.pelrevex.common.utils.FenceHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.fence.FenceType
import vn.pelrevex.domain.models.fence.GeoPoint
import vn.pelrevex.domain.models.user.UserProfile

/**
 * Implements the map callbacks itself; they are registered only in onMapReady, so none of them
 * fire before the map exists.
 */
@AndroidEntryPoint(BaseMapFragment::class)
class FenceDetailFragment: Hilt_FenceDetailFragment<FragmentFenceDetailBinding>(),
    OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener {

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentFenceDetailBinding
        get() = { inflater, parent, atParentRoot -> FragmentFenceDetailBinding.inflate(
            inflater, parent, atParentRoot) }

    private val args: FenceDetailFragmentArgs by navArgs()
    private val viewModel: FenceDetailViewModel by OverridableLazy(viewModels<FenceDetailViewModel>())

    private var profile: UserProfile? = null
    /**
     * Empty means a new fence is being created; a non-empty id switches the screen to edit mode in
     * onViewCreated.
     */
    private var fenceId: String = ""
    /**
     * Current drawing mode, starting as circle; the mode buttons and a loaded fence's type change
     * it, and it decides what save builds and whether map taps add points.
     */
    private var isCircleType: Boolean = true
    private var isEdit: Boolean = false

    /**
     * Points tapped in polygon mode, in tap order; undo removes from the end, and polygonMarkers
     * is rebuilt from this list so marker labels follow its order.
     */
    private var polygonPoints = ArrayList<LatLng>()
    private var polygonMarkers = ArrayList<Marker>()
    private var polygon: Polygon? = null
    private var circle: Circle? = null

    /**
     * The saved fence's shape as drawn from loaded data, kept apart from the new shape so each can
     * be hidden or shown with the mode; fenceIsValid treats a non-null oldPolygon as a saved
     * polygon that may be kept.
     */
    private var oldPolygon: Polygon? = null
    private var oldCircle: Circle? = null

    /**
     * The fence being edited or created; the build methods change this same object in place before
     * it goes to the form dialog.
     */
    private var currentFence: Fence? = null
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder

    override fun setupView() {
        super.setupView()
        hideBottomNavigation()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)

        // Built once per view and reused for every save dialog.
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Map work continues in onMapReady once the map is delivered.
        mapFragment.getMapAsync(this)
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.mapLayerView.setOnTrafficClickListener {
            viewModel.toggleMapTraffic()
        }
        binding.mapLayerView.setOnLayerClickListener {
            viewModel.toggleMapLayer()
        }
        binding.mapZoomView.setOnZoomInClickListener {
            handleZoomActions(true, binding.mapZoomView)
        }

        binding.mapZoomView.setOnZoomOutClickListener {
            handleZoomActions(false, binding.mapZoomView)
        }
    }

    /**
     * These collectors run only while the view is at least STARTED and start again when it
     * returns, so messages are not shown to a stopped screen.
     */
    override fun bindViewModel() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { toaster.showError(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { showLoading(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.snackbarMessageId.collect { displaySnackbarMessage(it) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fenceId = args.fenceId
        profile = AppState.instance.profile

        LogHelper.logDebug(javaClass, "found args $fenceId - ${args.fenceName}")

        // isEdit decides whether onMapReady loads a fence and whether save updates or creates.
        if (fenceId.isNotEmpty()) {
            isEdit = true
        }

        // Shows circle mode first; the radius label stays empty here because no map is ready yet,
        // and onCameraMove fills it in later.
        updateUIFenceMode(isCircleType)
        binding.topAppBar.title = args.fenceName
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            navController()?.popBackStack()
        }

        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_save -> {
                    showSaveDialog()
                    true
                }
                else -> {
                    LogHelper.logDebug(javaClass, "unknown MenuItem")
                    false
                }
            }
        }
    }

    /**
     * Started from onMapReady rather than bindViewModel because the map type and traffic
     * collectors write to mMap, which exists only after the map is delivered.
     */
    private fun setupMapObservers() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.fence.collect(FenceUiCollector(this@FenceDetailFragment))
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A successful save closes the screen; false leaves the user on the map to try
                    // again.
                    viewModel.updateResult.collect { isSuccess ->
                        if (isSuccess) navController()?.popBackStack()
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.geocodeAddress.collect { binding.topAppBar.subtitle = it }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.mapLayer.collect { mMap.mapType = it }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.mapShowTraffic.collect { mMap.isTrafficEnabled = it }
                }
            }
        }

        binding.mapZoomView.setOnZoomInClickListener {
            handleZoomActions(true, binding.mapZoomView)
        }

        binding.mapZoomView.setOnZoomOutClickListener {
            handleZoomActions(false, binding.mapZoomView)
        }

        binding.mapFenceModeView.setOnCircleButtonClickListener {
            updateUIFenceMode(true)
        }

        binding.mapFenceModeView.setOnPolygonClickListener {
            updateUIFenceMode(false)
        }

        binding.btnUndo.setOnClickListener {
            handleUndo()
        }
    }

    /**
     * Clears everything drawn on the map, including tap markers, then redraws the loaded fence and
     * switches the mode to match its type; errors are reported rather than thrown, so a bad fence
     * cannot end the collector.
     */
    internal fun updateUI(item: Fence) {
        try {
            LogHelper.logDebug(javaClass, "updateUI for $item")
            if (!mapIsReady) return

            mMap.clear()
            currentFence = item
            isCircleType = FenceHelper.isCircleType(item)
            updateUIFenceMode(isCircleType)
            drawFence(item)

        } catch (e: Exception) {
            SentryHelper.capture(e)
        }
    }

    /**
     * Circle fences always pass because their shape comes from the camera. In edit mode with a
     * saved polygon drawn, 0 new points keeps the saved polygon and passes, 1 or 2 points fail,
     * and 3 or more pass; with no saved polygon, and in create mode, fewer than 3 points fail.
     */
    private fun fenceIsValid(): Boolean {
        val hasCurrentFence = oldPolygon != null
        if (isEdit) {

            if (!isCircleType) {
                // The saved polygon is kept when no new point is drawn; a new one needs at least 3 points
                if (hasCurrentFence) {
                    if (polygonPoints.size in 1..2) {
                        displaySnackbarMessage(R.string.warning_fence_not_enough_point)
                        return false
                    }
                } else if (polygonPoints.size < 3) {
                    displaySnackbarMessage(R.string.warning_fence_not_enough_point)
                    return false
                }
            }

        } else {
            if (!isCircleType && polygonPoints.size < 3) {
                displaySnackbarMessage(R.string.warning_fence_not_enough_point)
                return false
            }
        }
        return true
    }
    private fun showSaveDialog() {

        if (!fenceIsValid()) {
            LogHelper.logDebug(javaClass,"1. validateFence => FALSE")
            return
        }

        // A missing profile or a non-numeric id gives 0, and then no dialog is shown and no
        // message appears.
        val userId = viewModel.cachedProfile?.id?.toIntOrNull() ?: 0

        if ((userId == 0)) {
            return
        }

        // A new fence starts with id 0, the user id, an empty name and active set to 1; the name
        // is filled in through the dialog.
        if (!isEdit && currentFence == null) {
            currentFence =
                if (isCircleType) Fence(0, userId.toString(), "", FenceType.CIRCLE.typeName)
                else Fence(0, userId.toString(), "", FenceType.POLYGON.typeName)
            currentFence!!.active = 1
            LogHelper.logDebug(javaClass, "2. createNewFence => $currentFence")
        }

        // When currentFence is still null here, no geometry is built and the form receives null.
        currentFence?.let { raw ->
            currentFence = if (isCircleType) buildFenceCircle(raw) else buildFencePolygon(raw)
            LogHelper.logDebug(javaClass, "3. build fence bound, radius: $currentFence")

        }

        val fenceView = FenceDialogFormView(requireContext(), currentFence)

        materialAlertDialogBuilder
            .setView(fenceView) // Set the custom view
            .setPositiveButton(R.string.common_save) { dialog, _ ->
                val createdFence = fenceView.getFence()
                // A named fence goes on to be saved; a null result or an empty name shows a
                // snackbar message instead.
                if (createdFence != null) {
                    if (!createdFence.name.isNullOrEmpty()) {
                        handleFenceFromFormResult(createdFence)
                        dialog.dismiss()
                    } else {
                        LogHelper.logDebug(javaClass,"5. validateName => Empty")
                        displaySnackbarMessage(R.string.geo_fence_name_empty)
                    }
                } else {
                    displaySnackbarMessage(R.string.error_general)
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    internal fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(javaClass,"showLoading $isLoading")
        binding.isLoading = isLoading
    }

    /**
     * Sets the mode and shows only that mode's shapes; the other mode's shapes are hidden, not
     * removed, so switching back restores them. Here the undo button shows in polygon mode even
     * with no points.
     */
    private fun updateUIFenceMode(isCircleMode: Boolean) {
        isCircleType = isCircleMode
        if (isCircleMode) updateRadius()

        binding.mapFenceModeView.updateUIWithFenceMode(isCircleMode)
        binding.tipText.text = if (isCircleMode) requireContext().resources.getText(R.string.geo_fence_circle_tip) else requireContext().resources.getText(R.string.geo_fence_polygon_tip)

        oldCircle?.isVisible = isCircleMode
        circle?.isVisible = isCircleMode

        oldPolygon?.isVisible = !isCircleMode
        polygon?.isVisible = !isCircleMode
        polygonMarkers.forEach { it.isVisible = !isCircleMode }

        binding.tvCircleRadius.visibility = if (isCircleMode) View.VISIBLE else View.GONE
        binding.ivCircleShape.visibility = if (isCircleMode) View.VISIBLE else View.GONE
        binding.btnUndo.visibility = if (isCircleMode) View.GONE else View.VISIBLE
    }

    /**
     * Writes the radius in whole metres, e.g. 152.6 becomes "153 M"; nothing is written while the
     * map is not ready.
     */
    private fun updateRadius() {
        val radius = calculateCircleRadiusOnScreen()
        radius?.roundToInt()?.let { binding.tvCircleRadius.text = "$it M" }
    }

    /**
     * Keeps the form's result as currentFence before the view model creates or updates it; closing
     * the screen follows from updateResult.
     */
    private fun handleFenceFromFormResult(fence: Fence) {
        LogHelper.logDebug(javaClass, "6. handleFenceFromFormResult $fence")
        currentFence = fence
        if(isEdit) {
            viewModel.updateFence(fence)
        } else {
            viewModel.createFence(fence)
        }
    }

    /**
     * The circle is centred on the camera target with the on-screen radius. Its bounds are the
     * corners of the square around the circle: an offset of radius times √2 at 45° and 225° moves
     * radius metres along both axes. For example, 300 m gives a diagonal of about 424.3 m, so the
     * NE corner lies about 300 m north and 300 m east of the centre.
     */
    private fun buildFenceCircle(rawFence: Fence): Fence {

        val center = mMap.cameraPosition.target
        rawFence.type = FenceType.CIRCLE.typeName
        rawFence.radius = calculateCircleRadiusOnScreen()
        rawFence.points = listOf(GeoPoint(center.latitude, center.longitude))
        rawFence.encodedPoint = FenceHelper.encodedPolyline(rawFence.points)

        // rawFence is the same object as currentFence, so this reads the radius set just above;
        // 300 applies only when that radius is null.
        val radius = currentFence?.radius ?: 300.0

        val northeast = SphericalUtil.computeOffset(
            center,
            radius * sqrt(2.0),
            45.0
        )

        val southwest = SphericalUtil.computeOffset(
            center,
            radius * sqrt(2.0),
            225.0
        )

        rawFence.neLat = northeast.latitude
        rawFence.neLng = northeast.longitude
        rawFence.swLat = southwest.latitude
        rawFence.swLng = southwest.longitude

        return rawFence
    }

    /**
     * With 2 or fewer new points only the type changes, so in edit mode the saved points, encoding
     * and bounds carry over; with 3 or more, the tapped points and their bounding box replace
     * them.
     */
    private fun buildFencePolygon(rawFence: Fence): Fence {
        try {
            rawFence.type = FenceType.POLYGON.typeName

            if (polygonPoints.size > 2) {
                rawFence.points = polygonPoints.map { GeoPoint(it.latitude, it.longitude) }
                rawFence.encodedPoint = FenceHelper.encodedPolyline(rawFence.points)

                val boundsBuilder = LatLngBounds.Builder()
                polygonPoints.forEach { point -> boundsBuilder.include(point) }
                val bounds = boundsBuilder.build()

                rawFence.neLat = bounds.northeast.latitude
                rawFence.neLng = bounds.northeast.longitude
                rawFence.swLat = bounds.southwest.latitude
                rawFence.swLng = bounds.southwest.longitude
            }
        } catch (e: Exception) {
            displaySnackbarMessage(R.string.error_general)
            SentryHelper.capture(e)
        }
        return rawFence
    }

    /**
     * Draws the loaded fence in the saved-shape colours into oldCircle or oldPolygon, shows its
     * saved radius (0 when missing), then passes the fence to fitBoundFence.
     */
    private fun drawFence(fence: Fence) {
        if (!mapIsReady) return

        // Draw the saved fence shape
        if (FenceHelper.isCircleType(fence)) {
            val circleOptions = FenceHelper.createCircle(fence)
            if(circleOptions != null ) {
                oldCircle = mMap.addCircle(circleOptions)
                oldCircle?.strokeColor = ContextCompat.getColor(requireContext(), R.color.fence_stroke_color)
                oldCircle?.fillColor = ContextCompat.getColor(requireContext(), R.color.fence_filled_color)
                val distance = fence.radius ?: 0.0
                val display = distance.roundToInt().toString()
                binding.tvCircleRadius.text = "$display M"
            }
        } else {
            val polygonOptions = FenceHelper.createPolygon(fence)
            if(polygonOptions != null) {
                oldPolygon = mMap.addPolygon(polygonOptions)
                oldPolygon?.strokeColor = ContextCompat.getColor(requireContext(), R.color.fence_stroke_color)
                oldPolygon?.fillColor = ContextCompat.getColor(requireContext(), R.color.fence_filled_color)
            }
        }
        this.fitBoundFence(fence)
    }

    /**
     * Measures from the camera target to the point at the same latitude and at the visible
     * region's nearLeft longitude, which is half the visible width at the centre. Returns null
     * before the map is ready and 0.0 if the calculation throws.
     */
    private fun calculateCircleRadiusOnScreen(): Double? {
        if (!mapIsReady) return null
        return try {
            val center = mMap.cameraPosition.target
            val projection = mMap.projection
            val bounds = projection.visibleRegion
            val floatRadius = SphericalUtil.computeDistanceBetween(center, LatLng(center.latitude, bounds.nearLeft.longitude))

            floatRadius

        } catch (e: Throwable) {
            SentryHelper.capture(e)
            0.0
        }
    }

    /**
     * Replaces the drawn polygon from the current points; below 3 points no polygon is drawn, but
     * the numbered markers still are. Undo stays visible while at least one point exists.
     */
    private fun updatePolygonShape() {
        polygon?.remove()
        if (polygonPoints.size > 2) {
            val polygonOptions = FenceHelper.createPolygon(polygonPoints)
            polygon = mMap.addPolygon(polygonOptions)
            val colorStroke = ContextCompat.getColor(requireContext(), R.color.fence_stroke_color_new)
            polygon?.strokeColor = colorStroke
        }
        updatePolygonPointMarkers()
        binding.btnUndo.visibility = if(polygonPoints.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * Removes and redraws all markers so labels stay 1-based and in order after an undo; e.g.
     * three points are labelled 1, 2 and 3.
     */
    private fun updatePolygonPointMarkers() {
        polygonMarkers.forEach { it.remove() }
        polygonMarkers.clear()
        polygonPoints.forEachIndexed { index, latLng ->
            val markerOptions = MapUtility.createMarkerPoint(
                requireContext(),
                latLng,"${index + 1}"
            )
            val marker = mMap.addMarker(markerOptions)
            marker?.let { polygonMarkers.add(it) }
        }
    }

    /**
     * Removes the last tapped point, only in polygon mode; errors are reported, not thrown.
     */
    private fun handleUndo() {
        try {
            if (!isCircleType && polygonPoints.isNotEmpty()) {
                polygonPoints.removeAt(polygonPoints.lastIndex)
                updatePolygonShape()
            }
        } catch (e: Throwable) {
            SentryHelper.capture(e)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mapIsReady = true

        // With rotation and tilt off, the nearLeft corner used by calculateCircleRadiusOnScreen
        // stays on the left edge of a flat view.
        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false

        mMap.setOnMapClickListener(this)
        mMap.setOnMarkerClickListener(this)
        mMap.setOnCameraIdleListener(this)
        mMap.setOnCameraMoveListener(this)

        // Observers start only now, so a fence loaded below is drawn onto a ready map.
        setupMapObservers()

        // Edit mode loads the fence, and the result reaches updateUI through FenceUiCollector;
        // create mode asks for location permission and centres on the device.
        if (isEdit) {
            LogHelper.logDebug(javaClass, "load detail from API")
            viewModel.getFenceDetail(fenceId)

        } else {
            LogHelper.logDebug(javaClass, "move map to device's location")
            // Prompt the user for permission.
            getLocationPermission()
            // Get the current location of the device and set the position of the map.
            getDeviceLocation()
        }
    }

    /**
     * After each camera stop, the centre is reverse-geocoded and the address reaches the app bar
     * subtitle through geocodeAddress.
     */
    override fun onCameraIdle() {
        val target = mMap.cameraPosition.target
        LogHelper.logDebug(javaClass, "update new location for current map : $target")
        viewModel.getAddress(target.latitude, target.longitude)
    }

    /**
     * Keeps the radius label current while the map moves in circle mode.
     */
    override fun onCameraMove() {
        if (isCircleType) updateRadius()
    }

    /**
     * Taps add points only in polygon mode; circle mode ignores them.
     */
    override fun onMapClick(latLng: LatLng) {
        if (!isCircleType) {
            polygonPoints.add(latLng)
            updatePolygonShape()
        }
    }

    /**
     * Returning true consumes marker taps, so the map's default marker behaviour, such as the info
     * window and camera move, does not run.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return true
    }
}
