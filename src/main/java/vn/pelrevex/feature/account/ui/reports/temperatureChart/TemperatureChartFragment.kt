/*
 * Shows a temperature chart report for one device over a date range. Picker, dialog, swipe-refresh
 * and list callbacks are turned into BaseReportUiEvent calls on the view model. The view model's
 * error, loading, toast, form and item flows are collected while the view is STARTED and pushed
 * into the binding and the list adapter. The current device is read synchronously from
 * formData.value when a device is picked or a fuel change is opened.
 */
package vn.pelrevex.feature.account.ui.reports.temperatureChart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.common.views.datetime.DateTimePickerView
import vn.pelrevex.common.views.form.DateTimeRangePickerDialogFormView
import vn.pelrevex.domain.models.datetime.CalendarRange
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.sensor.fuel.FuelChange
import vn.pelrevex.domain.models.sensor.temperature.TemperatureChartSensor
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentReportTemperatureChartBinding
import vn.pelrevex.feature.account.ui.reports.fuelChart.FuelChartListAdapter
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.fuelChange.FuelChangeModalBottomSheetFragment
import vn.pelrevex.feature.share.form.FormDeviceSelectView
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class TemperatureChartFragment :
    Hilt_TemperatureChartFragment<FragmentReportTemperatureChartBinding>(), BaseReportHandler by BaseReportHandlerImpl(), DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    DateTimeRangePickerDialogFormView.ClickListener, DateTimePickerView.ClickListener, FuelChartListAdapter.EventListener,
    FormDeviceSelectView.DeviceSelectViewListener{

    /**
     * Created in setupView. showDateTimeMaterialDialog reuses it, so opening the dialog before
     * setupView would throw UninitializedPropertyAccessException.
     */
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder

    /**
     * Enum names double as result keys. onDevicePickerSingleSelected matches resultKey against
     * these names and ignores any key that has no match.
     */
    enum class FormFieldKey {
        REPORT_DEVICE,
    }

    private val viewModel: TemperatureChartViewModel by OverridableLazy(viewModels())

    /**
     * Created once per fragment instance, not per view, and attached to the list in setupListView.
     * It keeps its last list until updateList is called again.
     */
    private val adapter = TemperatureChartListAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReportTemperatureChartBinding
        get() = FragmentReportTemperatureChartBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts true so the empty state is not shown before the first result arrives.
        // handleResult then sets it from the actual data.
        binding.hasItems = true

        val calenderRange = binding.dateTimePicker.calendarRange

        // notify the view model and pass the initial date range
        viewModel.handleBaseUiEvents(BaseReportUiEvent.ViewDidLoaded)
        // Sent after ViewDidLoaded so the view model holds the picker's initial range before any
        // search or refresh. The Calendar values are converted to Date through .time.
        viewModel.handleBaseUiEvents(
            BaseReportUiEvent.OnDateRangeSelected(
                calenderRange.start.time,
                calenderRange.end.time
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // hide bottom navigation
        hideBottomNavigation()
    }

    override fun onDestroyView() {
        binding.chartList.adapter = null
        super.onDestroyView()
    }

    override fun setupView() {
        super.setupView()

        setupTopAppBarMenu()

        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())

        setupListView()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        binding.deviceSelectView.listener = this

        binding.dateTimePicker.clickListener = this

        // The spinner is cleared at once. Loading progress is shown through binding.isLoading,
        // driven by the showLoading flow, not by the swipe indicator.
        binding.swipeRefreshLayout.setOnRefreshListener {
            // reload data
            viewModel.handleBaseUiEvents(BaseReportUiEvent.Refresh)
            // update UI
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun bindViewModel() {
        // Each flow is collected in its own coroutine tied to viewLifecycleOwner.
        // repeatOnLifecycle(STARTED) cancels the collection when the view stops and restarts it on
        // start, and it ends when the view is destroyed.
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

        val toastMessageId = viewModel.toastMessageId
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    toastMessageId.collect { showToast(it) }
                }
            }
        }

        val formData = viewModel.formData
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Rebinds the whole form on every emission. Other methods read the same state
                    // through formData.value instead of waiting for this collector.
                    formData.collect { binding.formData = it }
                }
            }
        }

        val items = viewModel.items
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    items.collect { handleResult(it) }
                }
            }
        }
    }

    private fun showLoading(isLoading: Boolean){
        binding.isLoading = isLoading
    }

    /**
     * An empty list sets hasItems to false and clears the adapter. Any non-empty list replaces the
     * adapter's content completely.
     */
    private fun handleResult(data: List<TemperatureChartSensor>) {

        LogHelper.logDebug(this.javaClass, "handleResult: ${data.size}")

        binding.hasItems = data.isNotEmpty()

        adapter.updateList(data)
    }

    /**
     * Only clears the list. hasItems keeps its last value until the next items emission reaches
     * handleResult.
     */
    private fun resetChart() {
        adapter.updateList(emptyList())
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupListView() {
        binding.chartList.adapter = adapter
    }

    private fun showDateTimeMaterialDialog() {

        val calendarRange = binding.dateTimePicker.calendarRange

        val dateTimeView = DateTimeRangePickerDialogFormView(requireContext(), childFragmentManager)
        dateTimeView.calendarRange = calendarRange
        dateTimeView.clickListener = this

        materialAlertDialogBuilder
            .setView(dateTimeView)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                val selectedDateRange = dateTimeView.calendarRange
                // A null range from the dialog changes nothing. Otherwise the picker view and the
                // view model take the range.
                selectedDateRange?.let {
                    binding.dateTimePicker.setCurrentDate(it.start, it.end)
                    onSelectedDateChange(it.start, it.end)
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun openFuelChangeBottomSheet(item: FuelChange) {
        // Without an attached activity the sheet is silently not shown.
        val activity = activity ?: return
        activity.supportFragmentManager.beginTransaction().apply {
            // Any sheet already shown under the same tag is removed in the same transaction, so at
            // most one fuel-change sheet is open. addToBackStack lets Back reverse this
            // transaction.
            activity.supportFragmentManager.findFragmentByTag("FuelChangeModalBottomSheetFragment")
                ?.let { remove(it) }
            addToBackStack(null)

            // Receives the first selected device, or null when none is selected.
            val dialogFragment = FuelChangeModalBottomSheetFragment(
                item,
                viewModel.formData.value.devices.firstOrNull()
            )

            dialogFragment.show(this, "FuelChangeModalBottomSheetFragment")
        }
    }

    override fun onDeviceSelectButtonPress() {
        showDevicePickerSingle(requireActivity(), this, deviceFilterParameter = viewModel.deviceFilterParameter)
    }

    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        LogHelper.logDebug(this.javaClass, "onSelectDevice DEVICE key ${resultKey} for item: ${item}")
        // resultKey must equal an enum name exactly, for example "REPORT_DEVICE". Any other key
        // returns without action.
        val field = FormFieldKey.entries.firstOrNull { it.name == resultKey } ?: return
        when(field) {
            FormFieldKey.REPORT_DEVICE -> {
                run {
                    val oldDevice = viewModel.formData.value.devices.firstOrNull()
                    // run is inline, so this return leaves the whole method. Picking the device
                    // that is already selected skips both the reset and the view model event. With
                    // no previous device, the comparison is made against null.
                    if (oldDevice?.id == item.id) return
                }
                // The old charts are cleared first, so they do not stay visible while data for the
                // new device loads.
                resetChart()
                viewModel.handleBaseUiEvents(event = BaseReportUiEvent.OnSingleDeviceSelected(device = item))
            }
        }
    }

    override fun onSearchButtonClick() {
        LogHelper.logDebug(this.javaClass, "onSearchButtonClick")
        viewModel.handleBaseUiEvents(BaseReportUiEvent.OnSearchClicked)
    }

    override fun onDateButtonClick() {
        LogHelper.logDebug(this.javaClass, "onDateButtonClick")
        showDateTimeMaterialDialog()
    }

    override fun onSelectedDateChange(dateFrom: Calendar, dateTo: Calendar) {
        LogHelper.logDebug(this.javaClass, "onSelectedDateChange: dateFrom: $dateFrom, dateTo: $dateTo")
        // Range changes from the inline picker arrive here as Calendars and reach the view model
        // in the same Date form as the initial range.
        viewModel.handleBaseUiEvents(BaseReportUiEvent.OnDateRangeSelected(dateFrom.time, dateTo.time))
    }

    override fun onDateRangeChanged(range: CalendarRange?) {
        // The dialog's range reaches the view model only through OK.
        LogHelper.logDebug(this.javaClass, "onDateRangeChanged: $range")
    }

    override fun onFuelChangeClicked(item: FuelChange) {
        LogHelper.logDebug(this.javaClass, "onFuelChangeClicked: $item")
        // Mutates the clicked item so it carries the current device. The sheet is also given the
        // same device separately through its constructor.
        item.device = viewModel.formData.value.devices.firstOrNull()
        openFuelChangeBottomSheet(item)
    }
}
