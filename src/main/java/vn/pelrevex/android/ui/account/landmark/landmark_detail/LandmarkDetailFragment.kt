/*
 * Shows one landmark on a Google map and saves it, either as a new landmark or as an edit of the
 * one whose id arrives in the navigation arguments. Once the map is delivered, onMapReady wires
 * the map tap and starts the flow collectors; it then asks the view model for the saved landmark,
 * which comes back through landmark into updateUI, or centres on the device. A tap on the map
 * places the landmark there. Save opens LandmarkDetailBottomSheetDialog (name, description and
 * icon) on the landmark, and the sheet's Save hands it to the view model to create or update.
 */
package vn.pelrevex.android.ui.account.landmark.landmark_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.R
import vn.pelrevex.android.ui.account.landmark.LandmarkDetailBottomSheetDialog
import vn.pelrevex.common.base.BaseMapFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.util.OverridableLazy
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.feature.account.databinding.FragmentLandmarkDetailBinding

/**
 * The map callbacks are registered only in onMapReady, so none of them fire before the map
 * exists.
 */
@AndroidEntryPoint(BaseMapFragment::class)
class LandmarkDetailFragment : Hilt_LandmarkDetailFragment<FragmentLandmarkDetailBinding>(),
    LandmarkDetailBottomSheetDialog.ClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLandmarkDetailBinding
        get() = FragmentLandmarkDetailBinding::inflate

    private val args: LandmarkDetailFragmentArgs by navArgs()
    private val viewModel: LandmarkDetailViewModel by OverridableLazy(viewModels<LandmarkDetailViewModel>())

    /**
     * Empty means a new landmark is being placed; a non-empty id switches the screen to edit mode
     * in onViewCreated.
     */
    private var landmarkId: String = ""
    private var isEdit: Boolean = false

    /**
     * The landmark being edited or placed; the sheet writes its edits into this same object.
     */
    private var currentLandmark: Landmark? = null
    private var marker: Marker? = null
    private var sheet: LandmarkDetailBottomSheetDialog? = null

    override fun setupView() {
        super.setupView()
        hideBottomNavigation()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)
        // Map work continues in onMapReady once the map is delivered.
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        bindMapControls(viewModel, binding.mapLayerView, binding.mapZoomView)
    }

    override fun bindViewModel() {
        bindTo(viewModel.error) { toaster.showError(it) }
        bindTo(viewModel.snackbarMessageId) { displaySnackbarMessage(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        landmarkId = args.landmarkId
        LogHelper.logDebug(javaClass, "found args $landmarkId - ${args.landmarkName}")

        // isEdit decides whether onMapReady loads a landmark and whether save updates or creates.
        isEdit = landmarkId.isNotEmpty()
        binding.topAppBar.title = args.landmarkName
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener { navController()?.popBackStack() }
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            val isSave = menuItem.itemId == R.id.action_save
            if (isSave) showSaveSheet() else LogHelper.logDebug(javaClass, "unknown MenuItem")
            isSave
        }
    }

    /**
     * Started from onMapReady because the landmark, map type and traffic collectors draw on mMap,
     * which exists only after the map is delivered.
     */
    private fun setupMapObservers() {
        bindTo(viewModel.landmark) { item -> item?.let { updateUI(it) } }
        // A successful save closes the screen; the list loads again when it returns.
        bindTo(viewModel.updateResult) { isSuccess -> if (isSuccess) navController()?.popBackStack() }
        bindMapStyle(viewModel)
    }

    /**
     * Keeps the loaded landmark as the one being edited, draws it and centres the map on it.
     */
    private fun updateUI(item: Landmark) {
        LogHelper.logDebug(javaClass, "updateUI for $item")
        currentLandmark = item
        drawMarker(item)
        MapUtility.getLatLng(item.lat, item.lng)?.let { moveMap(it) }
    }

    /**
     * Replaces the landmark's marker with one drawn from its current position and icon; a
     * landmark without a position draws none.
     */
    private fun drawMarker(item: Landmark) {
        if (!mapIsReady) return
        marker?.remove()
        marker = MapUtility.createMarkerLandmark(requireContext(), item)?.let { mMap.addMarker(it) }
    }

    /**
     * Opens the name, description and icon sheet on the landmark. A new landmark that was not
     * placed by a tap stands at the centre of the map.
     */
    private fun showSaveSheet() {
        if (!mapIsReady) return
        val landmark = currentLandmark ?: mMap.cameraPosition.target.let {
            Landmark(lat = it.latitude, lng = it.longitude, poiType = 0)
        }
        currentLandmark = landmark
        val dialog = LandmarkDetailBottomSheetDialog.newInstance()
        dialog.updateLandmark(landmark)
        dialog.setClickListener(this)
        dialog.show(childFragmentManager, LandmarkDetailBottomSheetDialog::class.java.simpleName)
        sheet = dialog
    }

    override fun didCancelButtonClicked() {
        sheet?.dismiss()
    }

    override fun didSaveButtonClicked(item: Landmark?) {
        sheet?.dismiss()
        item ?: return
        if (isEdit) viewModel.updateLandmark(item) else viewModel.createLandmark(item)
    }

    /**
     * Redraws the marker with the icon just picked in the sheet.
     */
    override fun didChangedType(item: Landmark?) {
        item?.let { drawMarker(it) }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        mMap.setOnMapClickListener(this)

        // Observers start only now, so a landmark loaded below is drawn onto a ready map; a new
        // landmark starts from the device's location.
        setupMapObservers()
        if (isEdit) viewModel.getLandmarkDetail(landmarkId) else getDeviceLocation()
    }

    /**
     * Places the landmark where the map is tapped.
     */
    override fun onMapClick(latLng: LatLng) {
        val landmark = currentLandmark ?: Landmark(poiType = 0)
        landmark.lat = latLng.latitude
        landmark.lng = latLng.longitude
        currentLandmark = landmark
        drawMarker(landmark)
    }
}
