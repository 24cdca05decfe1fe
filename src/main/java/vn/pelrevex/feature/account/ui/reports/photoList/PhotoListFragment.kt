/*
 * The camera photo report: the photos one device's cameras took over a time range, grouped by
 * hour. The device comes from the device picker (or is picked automatically when the report
 * opens), the range from the date-time picker; each change, and the search button, asks the view
 * model for the photos again. The toolbar switches the photos between a grid and a single
 * column, and a tap on a photo opens the photo detail sheet on the whole report.
 */
package vn.pelrevex.feature.account.ui.reports.photoList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.common.views.datetime.DateTimePickerView
import vn.pelrevex.common.views.form.DateTimeRangePickerDialogFormView
import vn.pelrevex.domain.models.datetime.CalendarRange
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.photo.Photo
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentPhotoListBinding
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.form.FormDeviceSelectView
import vn.pelrevex.feature.share.handler.BasePhotoHandler
import vn.pelrevex.feature.share.handler.BasePhotoHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class PhotoListFragment : Hilt_PhotoListFragment<FragmentPhotoListBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    BasePhotoHandler by BasePhotoHandlerImpl(),
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    FormDeviceSelectView.DeviceSelectViewListener,
    DateTimeRangePickerDialogFormView.ClickListener,
    DateTimePickerView.ClickListener,
    PhotoListGroupAdapter.PhotoListListener {

    /**
     * isGridLayout, formData and photoSummaryByHour are read through value here as well as
     * collected, so the screen can use their current state outside the collectors.
     */
    private val viewModel: PhotoListViewModel by OverridableLazy(viewModels<PhotoListViewModel>())

    /** Rebuilt when the layout switches, so its cells match the grid or column choice. */
    private var adapter = PhotoListGroupAdapter(isGridLayout = true)

    /**
     * Created once in setupView and reused for every date dialog.
     */
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhotoListBinding
        get() = FragmentPhotoListBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The picker's initial range is sent right after ViewDidLoaded, so the first request
        // covers the range the picker shows.
        val calendarRange = binding.dateTimePicker.calendarRange
        viewModel.handleBaseUiEvents(BaseReportUiEvent.ViewDidLoaded)
        viewModel.handleBaseUiEvents(
            BaseReportUiEvent.OnDateRangeSelected(calendarRange.start.time, calendarRange.end.time)
        )
    }

    override fun onResume() {
        super.onResume()
        // Run on every return to the screen, not only the first.
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
        // Stays linear in both modes; the grid or column look comes from the adapter's
        // isGridLayout.
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        setupTopAppBarMenu()
        // Builds the first adapter from the current layout value; the isGridLayout collector then
        // builds it again when it delivers.
        setupListView(viewModel.isGridLayout.value)
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.deviceSelectView.setListener(this)
        binding.dateTimePicker.setClickListener(this)
    }

    override fun bindViewModel() {
        val toaster = toaster
        bindTo(viewModel.error) { toaster.showError(it) }
        bindTo(viewModel.showLoading) { binding.loadingIndicator.isVisible = it }
        bindTo(viewModel.toastMessageId) { displayToast(it) }
        bindTo(viewModel.snackbarMessageId) { displaySnackbarMessage(it) }
        // Only a picked device updates the select view; a form without one leaves it as it was.
        bindTo(viewModel.formData) { form ->
            form.singleDevice?.let { binding.deviceSelectView.updateDevice(it) }
        }
        // Each layout value rebuilds the adapter and swaps the toolbar icon together.
        bindTo(viewModel.isGridLayout) { isGrid ->
            setupListView(isGrid)
            updateLayoutIcon(isGrid)
        }
        bindTo(viewModel.photoSummaryByHour) { updateUI(it) }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.topAppBar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_layout) {
                // The view model flips the layout; the change comes back through isGridLayout.
                viewModel.handleExtraUiEvent(PhotoListUiEvent.ChangeGridLayout)
                true
            } else {
                LogHelper.logDebug(javaClass, "unknown MenuItem")
                false
            }
        }
    }

    /** The icon shows the layout a tap switches to. */
    private fun updateLayoutIcon(isGrid: Boolean) {
        // In grid mode the icon offers the single-column view, in column mode the grid.
        val icon = if (isGrid) R.drawable.outline_view_agenda_24 else R.drawable.outline_grid_view_24
        binding.topAppBar.menu.findItem(R.id.action_layout)?.icon =
            ContextCompat.getDrawable(requireContext(), icon)
    }

    private fun setupListView(isGrid: Boolean) {
        // A fresh adapter needs the listener again and is filled from the current groups, so the
        // photos survive a layout switch; the empty view is left to updateUI.
        adapter = PhotoListGroupAdapter(isGrid)
        adapter.setListener(this)
        binding.itemList.adapter = adapter
        adapter.updateList(viewModel.photoSummaryByHour.value)
    }

    internal fun updateUI(groups: List<PhotoListGroupByHour>) {
        // The empty view follows the groups, so it shows whenever the range or device has no
        // photos.
        binding.emptyView.isVisible = groups.isEmpty()
        adapter.updateList(groups)
    }

    override fun onPhotoClicked(item: Photo, position: Int) {
        // The detail sheet gets every photo from all groups, with the tapped position; with no
        // photos nothing opens.
        val photos = adapter.allPhotos()
        if (photos.isNotEmpty()) {
            // The device may be null when none is picked, and is passed on as null.
            val device = viewModel.formData.value.singleDevice?.toDeviceModel()
            openPhotoDetail(requireActivity(), photos, position, device)
        }
    }

    private fun showDateTimeMaterialDialog() {
        val dialogView = DateTimeRangePickerDialogFormView(requireContext(), childFragmentManager)
        // The dialog opens on the range the picker shows.
        dialogView.calendarRange = binding.dateTimePicker.calendarRange
        dialogView.setClickListener(this)
        materialAlertDialogBuilder.setView(dialogView)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                dialogView.calendarRange?.let { range ->
                    binding.dateTimePicker.setCurrentDate(range.start, range.end)
                    // The picker and the view model change only when OK is pressed with a range; a
                    // null range changes nothing.
                    viewModel.handleBaseUiEvents(
                        BaseReportUiEvent.OnDateRangeSelected(range.start.time, range.end.time)
                    )
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onDeviceSelectButtonPress() {
        showDevicePickerSingle(requireActivity(), this, true, viewModel.deviceFilterParameter)
    }

    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        // Other result keys are ignored, and picking the device already chosen (same id) sends
        // nothing, so the photos are not loaded again.
        if (resultKey == BaseReportHandlerImpl.FormFieldKey.REPORT_DEVICE.name) {
            if (viewModel.formData.value.singleDevice?.id == item.id) return
            viewModel.handleBaseUiEvents(BaseReportUiEvent.OnSingleDeviceSelected(item))
        }
    }

    override fun onSearchButtonClick() {
        viewModel.handleBaseUiEvents(BaseReportUiEvent.OnSearchClicked)
    }

    override fun onDateButtonClick() {
        showDateTimeMaterialDialog()
    }

    /**
     * Range changes made on the picker itself go straight to the view model, with no dialog.
     */
    override fun onSelectedDateChange(dateFrom: Calendar, dateTo: Calendar) {
        viewModel.handleBaseUiEvents(BaseReportUiEvent.OnDateRangeSelected(dateFrom.time, dateTo.time))
    }

    // The dialog's range reaches the picker and the view model only through OK.
    override fun onDateRangeChanged(range: CalendarRange?) {}
}
