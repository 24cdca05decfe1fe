/*
 * Shows one fuel change event for a device as a marker on a map inside a full-height bottom sheet.
 * The fuel change and device arrive through the constructor, and the sheet dismisses itself if
 * either is missing. Once the view exists, it requests the map asynchronously, asks the view model
 * for the event's address and collects the toast, loading and address flows. When the map is
 * ready, onMapReady stores it, draws the marker and centers the camera. The address flow later
 * fills the marker's snippet.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.fuelChange

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.common.views.infowindow.FuelChangeInfoWindowAdapter
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.sensor.fuel.FuelChange
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalFuelChangeBinding
import vn.pelrevex.feature.share.handler.BaseMapHandler
import vn.pelrevex.feature.share.handler.BaseMapHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Both values live only in constructor fields. An instance built through the no-argument
 * constructor therefore starts with both null, and onCreateView dismisses it.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class FuelChangeModalBottomSheetFragment(
    private var fuelChange: FuelChange? = null,
    private var device: DeviceDetail? = null
) : Hilt_FuelChangeModalBottomSheetFragment(), OnMapReadyCallback, BaseMapHandler by BaseMapHandlerImpl() {

    private val viewModel: FuelChangeViewModel by OverridableLazy(viewModels<FuelChangeViewModel>())
    private lateinit var behavior: BottomSheetBehavior<View>
    lateinit var binding: BottomSheetModalFuelChangeBinding
    private var lastZoomLevel: Float = 0.0f
    private var markerOption: MarkerOptions? = null
    private var marker: Marker? = null
    private var lastAddress: String? = null
    /**
     * Assigned only in onMapReady, so any use before that throws; mapIsReady is the flag that
     * guards drawMarker against that.
     */
    lateinit var mMap: GoogleMap
    var mapIsReady = false

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing input dismisses the sheet and returns no view, so the binding is never
        // inflated and onViewCreated does not run.
        if (fuelChange == null) {
            this.dismiss()
            return null
        } else if (device == null) {
            this.dismiss()
            return null
        }

        binding = BottomSheetModalFuelChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")
        binding.apply {
            // Loading stays on until onMapReady clears it, though values from the showLoading flow
            // can overwrite it at any time.
            hasItems = true
            isLoading = true
        }

        // The cast requires the layout to host a SupportMapFragment under this id. The map is
        // delivered later through onMapReady.
        val mapView =
            childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapView.getMapAsync(this)
        setupBottomSheetBehaviour(view)
    }

    private fun setupBottomSheetBehaviour(view: View) {
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The minimum height is the whole screen height, so the expanded sheet covers the full
        // display.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

    }

    private fun bindViewEvents() {
        binding.btnClose.setOnClickListener {
            this.dismiss()
        }
    }

    // Each flow is collected while the view lifecycle is at least STARTED
    private fun bindViewModel() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The value is used as a string resource id, and null values are skipped.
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
                    viewModel.showLoading.collect { loading ->
                        binding.isLoading = loading
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // If the marker does not exist yet because the map is still loading, the
                    // address is kept and applied when the marker is drawn; otherwise the info
                    // window is shown again so it displays the new snippet.
                    viewModel.geocodeAddress.collect { address ->
                        lastAddress = address
                        marker?.snippet = address
                        marker?.showInfoWindow()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        bindViewEvents()
        bindViewModel()

        binding.headerTitle.text = device?.name ?: ""

        // Runs alongside map loading, so the address may arrive before or after the marker is
        // drawn.
        loadAddress()
    }

    private fun loadAddress() {
        // Without a location from the fuel change, no lookup is made and no address is ever shown.
        val location = MapUtility.getLatLng(fuelChange) ?: return
        viewModel.getAddress(location)
    }

    private fun drawMarker() {
        // The map is only usable after onMapReady; earlier calls do nothing.
        if (!mapIsReady) return

        val ctx = requireContext()
        val fuelChange = fuelChange ?: return

        // Removing the old marker first keeps repeated calls from stacking markers.
        marker?.remove()

        MapUtility.createFuelChangeMarker(ctx, fuelChange)?.let { myMarkerOption ->
            markerOption = myMarkerOption
            marker = mMap.addMarker(myMarkerOption)
            marker?.tag = fuelChange
            lastAddress?.let { marker?.snippet = it }
            marker?.showInfoWindow()
        }

        // The marker is centered first, and then keepMarkerOnVisibleRegion runs on it, even when
        // no marker option could be created and the marker is null.
        marker?.let {
            forceMarkerCenter(it, mMap)
        }

        keepMarkerOnVisibleRegion(marker, mMap)
    }

    private fun setupMapObservers() {
        drawMarker()
    }

    override fun onMapReady(p0: GoogleMap) {
        LogHelper.logDebug(javaClass, "onMapReady")
        mMap = p0
        mapIsReady = true

        binding.apply {
            isLoading = false
        }

        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false
        // The adapter is set before drawMarker so that the first showInfoWindow call already uses
        // it.
        mMap.setInfoWindowAdapter(FuelChangeInfoWindowAdapter())

        setupMapObservers()

        // The camera is moved to the fuel change location after the marker is drawn; nothing moves
        // when no location can be derived.
        MapUtility.getLatLng(fuelChange)?.let { location ->
            LogHelper.logDebug(javaClass, "move map to fuel change location : $location")
            moveMapCameraCenter(location, mMap)
        }
    }

    companion object {
        const val TAG = "FuelChangeModalBottomSheetFragment"
    }
}
