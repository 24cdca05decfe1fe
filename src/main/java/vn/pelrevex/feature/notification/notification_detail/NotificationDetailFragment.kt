/*
 * Shows one notification full screen: its event, device and time above a map with the event's
 * place (marker with the info window, the geofence it concerns) and the place's address. The
 * notification comes from the arguments: by id (ARG_ID) or by key (ARG_KEY, as the event deep link
 * names it), each with its creation time (ARG_CREATED_AT_TS). The detail is drawn once both it and
 * the map are there.
 */
package vn.pelrevex.feature.notification.notification_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.FenceHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.common.utils.NotificationHelper
import vn.pelrevex.common.views.infowindow.NotificationInfoWindowAdapter
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.domain.models.notification.NotificationDetail
import vn.pelrevex.feature.notification.R
import vn.pelrevex.feature.notification.databinding.FragmentNotificationDetailBinding
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Two things arrive in either order: the detail through the view model's notification, and the map
 * through getMapAsync. updateUI draws when the map is already set, and onMapReady draws when the
 * detail is already set, so the map is drawn by whichever comes last. drawOnMap clears first, so
 * drawing twice shows one set of shapes.
 */
@AndroidEntryPoint(BaseFragment::class)
class NotificationDetailFragment : Hilt_NotificationDetailFragment<FragmentNotificationDetailBinding>(), OnMapReadyCallback {

    private val viewModel: NotificationDetailViewModel by OverridableLazy(viewModels<NotificationDetailViewModel>())

    /**
     * Null until onMapReady, and updateUI skips the map while it is null.
     */
    private var map: GoogleMap? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationDetailBinding =
        FragmentNotificationDetailBinding::inflate

    override fun initViewModel() {
        super.initViewModel()
        // Loaded once: a recreated view shows what the view model already holds.
        if (!viewModel.isFirstLoad) return
        viewModel.isFirstLoad = false
        val args = arguments ?: return
        // A missing creation time is passed on as an empty string.
        val createdAtTs = args.getString(ARG_CREATED_AT_TS).orEmpty()
        val id = args.getString(ARG_ID)
        // When both are given, the id wins over the key. A missing key is passed on as an empty
        // string.
        if (id != null) {
            viewModel.loadDetailById(id, createdAtTs)
        } else {
            viewModel.loadDetailByKey(args.getString(ARG_KEY).orEmpty(), createdAtTs)
        }
    }

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)
        binding.isLoading = true
        // Pops the back stack entry that added this screen, as Back does.
        binding.topAppBar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        // The cast requires the mapView in the layout to be a SupportMapFragment, and throws
        // otherwise.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Observing with viewLifecycleOwner redelivers the held detail to a new view, so a
        // recreated view is filled without a new request.
        viewModel.notification.observe(viewLifecycleOwner) { updateUI(it) }
        bindTo(viewModel.showLoading) { binding.isLoading = it }
        bindTo(viewModel.error) { toaster.showError(it) }
        bindTo(viewModel.snackbarMessageId) { displaySnackbarMessage(it) }
        bindTo(viewModel.geocodeAddress) { binding.tvAddress.text = it }
    }

    /**
     * Rotate and tilt are turned off, so the map stays flat and north-up. The info window adapter
     * set here draws the window that drawOnMap opens.
     */
    override fun onMapReady(map: GoogleMap) {
        this.map = map
        map.uiSettings.isRotateGesturesEnabled = false
        map.uiSettings.isTiltGesturesEnabled = false
        map.setInfoWindowAdapter(NotificationInfoWindowAdapter())
        // The detail came first, so it is drawn now.
        viewModel.notification.value?.let { drawOnMap(map, it) }
    }

    private fun updateUI(notification: NotificationDetail?) {
        notification ?: return
        binding.topAppBar.title = notification.device?.name.orEmpty()
        binding.tvMessage.text = getString(NotificationHelper.getEventTypeStringResourceId(notification)) +
            " - " + DateTimeHelper.timeUtcToString(notification.createdAtTs)
        // The address is only asked for when both coordinates are present. Its text arrives later
        // through geocodeAddress into tvAddress.
        if (notification.lat != null && notification.lng != null) {
            viewModel.getAddress(notification.lat.toString(), notification.lng.toString())
        }
        map?.let { drawOnMap(it, notification) }
    }

    private fun drawOnMap(map: GoogleMap, notification: NotificationDetail) {
        // Removes the earlier marker, circle or polygon, so a redraw never doubles them.
        map.clear()
        // Without a location nothing is drawn: no marker, no geofence and no camera move.
        val location = MapUtility.getLatLng(notification.lat, notification.lng) ?: return
        MapUtility.createMarkerNotification(location, notification)?.let { options ->
            map.addMarker(options)?.apply {
                tag = notification
                showInfoWindow()
            }
        }
        notification.geofence?.let { fence ->
            val strokeColor = ContextCompat.getColor(requireContext(), R.color.fence_stroke_color)
            val fillColor = ContextCompat.getColor(requireContext(), R.color.fence_filled_color)
            // A circle fence and a polygon fence get the same stroke and fill colors. A fence
            // whose shape cannot be built is skipped.
            if (FenceHelper.isCircleType(fence)) {
                FenceHelper.createCircle(fence)?.let { map.addCircle(it.strokeColor(strokeColor).fillColor(fillColor)) }
            } else {
                FenceHelper.createPolygon(fence)?.let { map.addPolygon(it.strokeColor(strokeColor).fillColor(fillColor)) }
            }
        }
        // The camera centers on the event place at zoom 15, whatever the size of the fence.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
    }

    companion object {
        /**
         * TAG names the fragment when it is added. The ARG_ keys are the bundle keys that
         * initViewModel reads.
         */
        const val TAG = "NotificationDetailFragment"
        const val ARG_ID = "notificationId"
        const val ARG_KEY = "notificationKey"
        const val ARG_CREATED_AT_TS = "createdAtTs"
    }
}
