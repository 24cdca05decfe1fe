/*
 * Shows a device's photos in a list that switches between a two-column grid and a single column,
 * filtered by a device and a date-time range. On view creation it fills the form with the app-wide
 * selected device, asks the view model for that device's tracking data and requests the photo
 * list. The device picker and the date controls write into the shared formData, and each search or
 * date change starts a new fetch. Error, loading, snackbar, photo and device flows from the view
 * model are collected while the view is started, and each photo emission rebuilds the adapter.
 */
package vn.pelrevex.feature.camera.ui.photoHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import kotlin.collections.emptyList

import kotlinx.coroutines.launch

import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.reports.ReportForSingleFormData
import vn.pelrevex.common.views.datetime.DateTimePickerView
import vn.pelrevex.common.views.form.DateTimeRangePickerDialogFormView
import vn.pelrevex.domain.models.datetime.CalendarRange
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.photo.Photo
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.FragmentPhotoHistoryBinding
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.form.FormDeviceSelectView
import vn.pelrevex.feature.share.handler.BasePhotoHandler
import vn.pelrevex.feature.share.handler.BasePhotoHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class PhotoHistoryFragment :
    Hilt_PhotoHistoryFragment<FragmentPhotoHistoryBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    BasePhotoHandler by BasePhotoHandlerImpl(),

    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    FormDeviceSelectView.DeviceSelectViewListener,
    DateTimeRangePickerDialogFormView.ClickListener,
    DateTimePickerView.ClickListener,

    PhotoHistoryListAdapter.PhotoHistoryListListener
{
    // The view model comes from the fragment-scoped viewModels delegate, wrapped in
    // OverridableLazy.
    private val viewModel: PhotoHistoryViewModel by OverridableLazy(viewModels<PhotoHistoryViewModel>())

    // Starts as null, is set from AppState in onViewCreated and is then replaced by each device
    // flow emission; the photo detail screen receives it.
    private var deviceSelected : Device? = null
    // This is replaced on every setupListView call, so a reference to an older adapter stops
    // reflecting the list.
    private var adapter: PhotoHistoryListAdapter = PhotoHistoryListAdapter()
    // Shared by the device picker and loadItemList; the date fields are overwritten just before
    // each fetch.
    private var formData: ReportForSingleFormData = ReportForSingleFormData()
    // True means a two-column grid and false means a single column.
    private var isGridLayout = true
    // Created in setupView and reused for every date dialog, so it must exist before
    // onDateButtonClick can run.
    private lateinit var materialAlertDialogBuilder : MaterialAlertDialogBuilder
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom navigation is hidden again when returning from
        // another screen.
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)
        // Both flags start true so the empty state stays hidden until the first result arrives.
        binding.hasItems = true
        binding.isLoading = true
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())

        setupListView()
    }

    override fun bindViewEvents() {
        LogHelper.logDebug(javaClass,"bindViewEvents")
        super.bindViewEvents()
        binding.deviceSelectView.setListener(this)

        binding.dateTimePicker.setClickListener(this)
    }

    override fun bindViewModel() {
        // Each flow is collected while the view lifecycle is at least STARTED.
        val error = viewModel.error
        val toaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect { toaster.showError(it) }
                }
            }
        }

        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { showLoading(it) }
                }
            }
        }

        val snackbarMessageId = viewModel.snackbarMessageId
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    snackbarMessageId.collect { showSnackbar(it) }
                }
            }
        }

        val photos = viewModel.photos
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null list is shown as empty; updateUI rebuilds the list view, so the
                    // current grid or column choice carries over.
                    photos.collect { updateUI(it ?: emptyList()) }
                }
            }
        }

        val device = viewModel.device
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Keeps deviceSelected in step with the view model, because onItemClicked
                    // passes it to the photo detail screen.
                    device.collect { deviceSelected = it }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceSelected = AppState.instance.selectedDevice
        // The form device and the select view are set only when a selected device exists and
        // converts to a detail.
        deviceSelected?.toDetail()?.let {
            binding.deviceSelectView.updateDevice(it)
            formData.device = it
        }
        deviceSelected?.id?.let {
            // The numeric id is passed as a string.
            viewModel.fetchTrackingOne(it.toString())

        }

        // Runs even when no device is set; validation in loadItemList decides whether the fetch
        // goes ahead.
        loadItemList()
    }

    fun updateUI(list : List<Photo>){
        // hasItems drives the empty state; the adapter is rebuilt before the new list is handed to
        // it.
        binding.hasItems = list.isNotEmpty()

        setupListView()
        adapter.updateList(list)
    }

    private fun loadItemList(){
        val calendarRange = binding.dateTimePicker.calendarRange

        // Calendar.time gives a Date, so the form stores plain Dates taken from the picker's
        // current range.
        formData.dateFrom =  calendarRange.start.time
        formData.dateTo  = calendarRange.end.time

        val errorId = formData.errorMessageId()

        // A non-null id means the form is invalid: the message is shown and no request is sent.
        if (errorId != null) {
            displayToast(errorId)
            return
        }

        viewModel.fetchPhotoList(formData)
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.topAppBar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_layout -> {
                    changeLayoutButtonPressed(item)
                    true
                }

                else -> {
                    LogHelper.logDebug(javaClass, "unknown MenuItem")
                    // Returning false leaves the item unconsumed.
                    false
                }
            }
        }

    }

    private fun changeLayoutButtonPressed(menuItem: MenuItem?) {
        LogHelper.logDebug(javaClass, "changeLayoutButtonPressed")
        // Example: starting in grid, one tap sets this to false, shows the grid icon and builds a
        // one-column manager.
        isGridLayout = !isGridLayout
        // The icon shows the layout the next tap switches to.
        val newIcon = if (isGridLayout) {
            ContextCompat.getDrawable(requireContext(), R.drawable.outline_view_agenda_24)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.outline_grid_view_24)
        }
        menuItem?.icon = newIcon

        setupListView()

        // Refills the new adapter from the view model's cached value without fetching again.
        val list = viewModel.photos.value ?: emptyList()
        adapter.updateList(list)
    }

    private fun setupListView() {
        val layoutManager = if (isGridLayout) {
            // The span count is the only difference between the two layouts.
            GridLayoutManager(requireContext(), 2)
        } else {
            GridLayoutManager(requireContext(), 1)
        }

        // A new adapter bound to the new layout manager needs the listener attached again.
        adapter = PhotoHistoryListAdapter(layoutManager)
        adapter.setListener(this)
        binding.itemList.adapter = adapter
        binding.itemList.layoutManager = layoutManager
    }

    fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    override fun onItemClicked(item: Photo, position: Int) {
        LogHelper.logDebug(javaClass, "onItemClicked: $item")
        // Positions index into the view model's list, which is the same list last given to the
        // adapter.
        val list = viewModel.photos.value ?: emptyList()
        if (list.isNotEmpty())
            openPhotoDetail(requireActivity(), list, position, deviceSelected)
    }



    // Constant names are matched against the picker's result key.
    enum class FormFieldKey {
        REPORT_DEVICE,
    }

    override fun onDevicePickerSingleSelected(
        item: DeviceDetail,
        resultKey: String
    ) {
        LogHelper.logDebug(javaClass, "onSelectDevice DEVICE key $resultKey for item: $item")
        // An unknown key resolves to null and falls into the empty branch.
        val formKey = FormFieldKey.entries.find { it.name == resultKey }
        when (formKey) {
            FormFieldKey.REPORT_DEVICE -> {
                // Only the form and its view change; the photos stay as they are until the next
                // search or date change.
                formData.device = item
                binding.deviceSelectView.updateDevice(item)
            }

            else -> {}
        }
    }

    override fun onDeviceSelectButtonPress() {
        showDevicePickerSingle(requireActivity(), this)
    }

    private fun showDateTimeMaterialDialog() {
        val calendarRange = binding.dateTimePicker.calendarRange
        // A new dialog view is built on each open and starts from the picker's current range.
        val dateTimeDialogPickerView = DateTimeRangePickerDialogFormView(requireContext(), childFragmentManager)
        dateTimeDialogPickerView.setCalendarRange(calendarRange)
        dateTimeDialogPickerView.setClickListener(this)

        materialAlertDialogBuilder
            .setView(dateTimeDialogPickerView)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                val newRange = dateTimeDialogPickerView.calendarRange
                // A null range from the dialog leaves the picker unchanged.
                if (newRange != null) {
                    binding.dateTimePicker.setCurrentDate(newRange.start, newRange.end)
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    // Called by the dialog view while it is open; the picker takes the range only on OK.
    override fun onDateRangeChanged(range: CalendarRange?) {
        LogHelper.logDebug(javaClass, "onDateRangeChanged: $range")
    }

    override fun onSearchButtonClick() {
        LogHelper.logDebug(javaClass, "onSearchButtonClick:")
        loadItemList()
    }

    override fun onDateButtonClick() {
        LogHelper.logDebug(javaClass, "onDateButtonClick:")
        showDateTimeMaterialDialog()

    }

    // The arguments are ignored because loadItemList reads the range straight from the picker.
    override fun onSelectedDateChange(dateFrom: Calendar, dateTo: Calendar) {
        LogHelper.logDebug(javaClass, "onSelectedDateChange:")
        loadItemList()
    }

    // Provides the inflater that the base fragment uses to create the binding.
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhotoHistoryBinding
        get() = { inflater, container, attachToParent ->
            FragmentPhotoHistoryBinding.inflate(inflater, container, attachToParent)
        }
}
