/*
 * Shows one data-log point of a device in a modal bottom sheet: a header with the device name, a
 * map with a single marker at the point, and a looked-up address. onViewCreated sets up the views,
 * the close button and the view-model flows, then asks the view model for the address. The map
 * arrives later through getMapAsync. Only onMapReady sets mMap and mapIsReady, after which
 * drawMarker places the marker. The point and device come from the constructor and must both be
 * set, or the sheet dismisses itself before any view exists.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.dataLog

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.datalog.DataLogPoint
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalDataLogBinding
import vn.pelrevex.feature.share.handler.BaseMapHandler
import vn.pelrevex.feature.share.handler.BaseMapHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Map helpers such as forceMarkerCenter and keepMarkerOnVisibleRegion come from delegating
 * BaseMapHandler to a new BaseMapHandlerImpl.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DataLogModalBottomSheetFragment(
    private var point: DataLogPoint? = null,
    private var device: DeviceDetail? = null
) : Hilt_DataLogModalBottomSheetFragment(), OnMapReadyCallback, BaseMapHandler by BaseMapHandlerImpl() {

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /**
     * Assigned only in onMapReady; reading it earlier throws, which is why drawMarker checks
     * mapIsReady first.
     */
    lateinit var mMap: GoogleMap

    private lateinit var binding: BottomSheetModalDataLogBinding

    // Fragment-scoped view model, wrapped so that it can be overridden
    private val viewModel: DataLogViewModel by run {
        // The owner is this fragment itself, resolved lazily on first use, so the view model lives
        // in the fragment's own store.
        val ownerProducer: () -> Fragment = { this }
        val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // Because the owner is a Fragment, which implements HasDefaultViewModelProviderFactory,
        // its own default extras and factory are always the ones used.
        OverridableLazy(
            createViewModelLazy(
                DataLogViewModel::class,
                { owner.viewModelStore },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        )
    }

    var mapIsReady = false

    private var lastZoomLevel: Float = 0f

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Returning null after dismiss means no view is created, so onViewCreated and every later
        // use of binding are skipped.
        return if(device == null || point == null){
            dismiss()
            null
        } else {
            binding = BottomSheetModalDataLogBinding.inflate(inflater, container, false)
            binding.root
        }
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")

        binding.apply {
            // The loading state starts on and stays on until onMapReady clears it or showLoading
            // emits a value.
            hasItems = true
            isLoading = true
        }

        // The map is a child fragment under mapView in this layout; the map itself comes back
        // asynchronously through onMapReady.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync(this)

        setupBottomSheetBehaviour(view)
    }

    private lateinit var behavior: BottomSheetBehavior<View>

    private fun setupBottomSheetBehaviour(view: View) {
        // The behavior is attached to the dialog container that wraps this view, hence view.parent
        // rather than the view itself.
        behavior = BottomSheetBehavior.from(view.parent as View)

        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Setting the minimum height to the full screen height in pixels makes the expanded sheet
        // fill the screen, for example 2400 px on a 2400-pixel-tall display.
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
            dismiss()
        }
    }

    // Collects the flow while the view lifecycle is at least STARTED
    private fun <T> Flow<T>.bindTo(action: suspend (T) -> Unit) {
        // Scoping collection to the view lifecycle ends it when the view is destroyed, so
        // emissions never reach a stale binding.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops whenever the view drops below STARTED and restarts from a fresh
            // collect when it returns.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@bindTo.collect { action(it) }
            }
        }
    }

    private fun bindViewModel() {
        viewModel.toastMessageId.bindTo { messageId ->
            Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show()
        }
        viewModel.showLoading.bindTo { loading ->
            binding.isLoading = loading
        }
        viewModel.geocodeAddress.bindTo { address ->
            binding.address = address
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        bindViewEvents()
        bindViewModel()
        // A null device name leaves the header empty rather than showing null.
        binding.headerTitle.text = device?.name ?: ""
        loadAddress()
    }

    private fun loadAddress() {
        // If no position can be derived from the point, no address request is made and the address
        // stays unset.
        MapUtility.getLatLng(point)?.let { position ->
            viewModel.getAddress(position)
        }
    }

    private var marker: Marker? = null
    private fun drawMarker() {
        // A call made before the map is ready does nothing; onMapReady calls this again once it
        // is.
        if (!mapIsReady) return

        val context = requireContext()

        val position = MapUtility.getLatLng(point) ?: return
        // A missing direction draws the marker with rotation 0.
        val rotation = point?.direction ?: 0

        // Removing the previous marker keeps at most one marker on the map across repeated calls.
        marker?.remove()

        val markerOptions = MapUtility.createMarkerDataLogPoint(
            context,
            position,
            rotation
        )

        marker = mMap.addMarker(markerOptions)
        // Tagging the marker with the point lets map callbacks get the point back from the marker.
        marker?.tag = point
        marker?.let { forceMarkerCenter(it, mMap) }
        keepMarkerOnVisibleRegion(marker, mMap)
    }

    private fun setupMapObservers() {
        drawMarker()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        LogHelper.logDebug(javaClass, "onMapReady")
        mMap = googleMap
        mapIsReady = true
        // This hides the loading state once the map is up, even if the address request is still
        // running; a later showLoading emission can set it again.
        binding.isLoading = false

        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false

        setupMapObservers()
    }

    companion object {
        const val TAG = "DataLogModalBottomSheetFragment"
    }
}
