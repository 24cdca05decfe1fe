/*
 * Shows a speed-over-time chart for one device across a chosen date range. User actions such as
 * picking a device, changing the range, searching or pulling to refresh are sent to the view model
 * as BaseReportUiEvent values. The view model's flows come back here and drive loading, errors,
 * toasts and the chart list. The date-time picker view holds the current range: dialog results are
 * written back into it, and its change callback passes the range on to the view model.
 */
package vn.pelrevex.feature.account.ui.reports.speedChart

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
import kotlinx.coroutines.launch
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.common.views.datetime.DateTimePickerView
import vn.pelrevex.common.views.form.DateTimeRangePickerDialogFormView
import vn.pelrevex.domain.models.datalog.DataLogPoint
import vn.pelrevex.domain.models.datetime.CalendarRange
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.sensor.speed.SpeedChartSensor
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentReportSpeedChartBinding
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.form.FormDeviceSelectView
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy
import java.util.Calendar

/**
 * The fragment is its own listener for the device select view, the single device picker, the
 * date-time picker and the range dialog, so every user input comes through it before it reaches
 * the view model.
 */
@AndroidEntryPoint(BaseFragment::class)
class SpeedChartFragment : Hilt_SpeedChartFragment<FragmentReportSpeedChartBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    DateTimeRangePickerDialogFormView.ClickListener,
    DateTimePickerView.ClickListener, FormDeviceSelectView.DeviceSelectViewListener {

    /**
     * Resolved lazily through the Hilt-aware viewModels delegate, so it must not be touched before
     * the fragment is attached.
     */
    private val viewModel: SpeedChartViewModel by OverridableLazy(viewModels<SpeedChartViewModel>())

    /**
     * Assigned in setupView and reused for every range dialog, so showDateTimeMaterialDialog must
     * only run after setupView; each call replaces the builder's view and buttons before showing.
     */
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder

    // Keys matched by name against the resultKey returned from the pickers
    enum class FormFieldKey {
        /**
         * A picker resultKey that matches no entry name is ignored in
         * onDevicePickerSingleSelected.
         */
        REPORT_DEVICE
    }

    /**
     * Created once per fragment instance, so it survives view recreation and is attached to the
     * new list in setupListView.
     */
    private val adapter = SpeedChartListAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReportSpeedChartBinding
        get() = FragmentReportSpeedChartBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts as true so the empty state stays hidden until the first result says otherwise.
        binding.hasItems = true
        val calendarRange = binding.dateTimePicker.calendarRange
        // ViewDidLoaded is sent before the initial range, so the view model already has the
        // picker's starting range before any search is made.
        viewModel.handleBaseUiEvents(BaseReportUiEvent.ViewDidLoaded)
        viewModel.handleBaseUiEvents(
            BaseReportUiEvent.OnDateRangeSelected(calendarRange.start.time, calendarRange.end.time)
        )
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBarMenu()
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
        setupListView()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.deviceSelectView.setListener(this)
        binding.dateTimePicker.setClickListener(this)

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.handleBaseUiEvents(BaseReportUiEvent.Refresh)
            // The swipe spinner is stopped at once; progress is shown instead through
            // binding.isLoading from the showLoading flow.
            binding.swipeRefreshLayout.isRefreshing = false
        }

    }

    override fun bindViewModel() {
        // Subscribe to the view model state while the view is at least started
        val error = viewModel.error
        // Each flow is collected in its own coroutine tied to the view lifecycle.
        // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so updates
        // never reach a stopped view.
        val messageToaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect { messageToaster.showError(it) }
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

        val items = viewModel.items
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    items.collect { handleResult(it) }
                }
            }
        }

        val formData = viewModel.formData
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    formData.collect {
                        // Handle form data changes
                        LogHelper.logDebug(javaClass, "formData: $it")
                    }
                }
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    private fun handleResult(dataList: List<DataLogPoint>) {
        LogHelper.logDebug(javaClass, "handleResult: ${dataList.size}")
        // An empty result turns on the empty state, but the adapter still receives one sensor with
        // no points.
        binding.hasItems = dataList.isNotEmpty()
        // Every point goes into a single sensor, so a result of 120 points becomes one list row
        // charting all 120 in km/h.
        val sensors =
            listOf(SpeedChartSensor(resources.getString(R.string.menu_reports_movement_speed), "km/h", dataList))
        adapter.updateList(sensors)
    }

    private fun resetChart() {
        // Clears the chart drawn for the previous device so stale data is not shown while the new
        // device loads.
        adapter.updateList(emptyList())
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            this.activity?.onBackPressed()
        }
    }

    private fun setupListView() {
        binding.chartList.adapter = adapter
    }

    private fun showDateTimeMaterialDialog() {
        val currentCalendarRange = binding.dateTimePicker.calendarRange
        val dateTimeRangePickerDialogFormView = DateTimeRangePickerDialogFormView(
            requireContext(), childFragmentManager
        )
        // The dialog opens on the picker's current range, so OK with no edits keeps the same
        // range.
        dateTimeRangePickerDialogFormView.calendarRange = currentCalendarRange
        dateTimeRangePickerDialogFormView.setClickListener(this)

        materialAlertDialogBuilder.setView(dateTimeRangePickerDialogFormView)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                val newCalendarRange = dateTimeRangePickerDialogFormView.calendarRange
                // A null range means the dialog has no complete selection, and the picker is left
                // unchanged.
                if (newCalendarRange != null) {
                    binding.dateTimePicker.setCurrentDate(newCalendarRange.start, newCalendarRange.end)
                    onSelectedDateChange(newCalendarRange.start, newCalendarRange.end)
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    // Handle Device Select Button Press (from FormDeviceSelectView)
    override fun onDeviceSelectButtonPress() {
        showDevicePickerSingle(requireActivity(), this)
    }

    /**
     * Device Picker Single Selection Implementation
     */
    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        LogHelper.logDebug(javaClass, "onSelectDevice DEVICE key $resultKey for item: $item")
        // firstOrNull yields null for an unknown key, which falls through to the empty else
        // branch.
        val formFieldKey = FormFieldKey.entries.firstOrNull { it.name == resultKey }
        when (formFieldKey) {
            FormFieldKey.REPORT_DEVICE -> {
                // If it's the same vehicle, no need to call the callback
                val currentSelectedDevice = viewModel.formData.value.devices.firstOrNull()
                // Choosing the device already selected returns early, which keeps the chart and
                // sends no event. With no device selected yet, the left side is null, so the code
                // goes on.
                if (currentSelectedDevice?.id == item.id) return

                // Reset the report data
                resetChart()

                // Call the view model with the new selected device
                viewModel.handleBaseUiEvents(
                    BaseReportUiEvent.OnSingleDeviceSelected(item)
                )
            }

            else -> {}
        }
    }

    // Handle Search Button Click
    override fun onSearchButtonClick() {
        LogHelper.logDebug(javaClass, "onSearchButtonClick")

        // Call the view model to handle the OnSearchClicked event
        viewModel.handleBaseUiEvents(BaseReportUiEvent.OnSearchClicked)
    }

    // Handle Date Button Click from Date Time Picker
    override fun onDateButtonClick() {
        LogHelper.logDebug(javaClass, "onDateButtonClick")
        // Range edits in the dialog reach this fragment both through onDateRangeChanged and
        // through the OK button.
        showDateTimeMaterialDialog()
    }

    // Handle Selected Date Change from Date Time Picker
    override fun onSelectedDateChange(dateFrom: Calendar, dateTo: Calendar) {
        LogHelper.logDebug(javaClass, "onSelectedDateChange")

        // Call the view model with the new selected date range
        viewModel.handleBaseUiEvents(
            BaseReportUiEvent.OnDateRangeSelected(dateFrom.time, dateTo.time)
        )
    }

    // Handle Date Range Change from the date time range picker dialog
    override fun onDateRangeChanged(range: CalendarRange?) {
        // The dialog reports each range change here; the picker and the view model only take the
        // dialog's range when OK is pressed.
        LogHelper.logDebug(javaClass, "onDateRangeChanged: $range")
    }
}
