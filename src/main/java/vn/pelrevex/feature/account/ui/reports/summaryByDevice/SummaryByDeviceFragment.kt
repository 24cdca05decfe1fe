/*
 * Shows a per-device summary report as a sticky table, driven by a view model. User actions go one
 * way to the view model: view load, pull-to-refresh, search, device picks and date-range changes
 * become UI events. Results come back through six flows: error, loading, toast message ids,
 * summary rows, form data and date range. Each flow is rendered by one of the update methods.
 * Opening the device picker reads the current form devices and filter from the view model, and the
 * picker's selection returns through onDevicePickerMultiSelected. Report handling shared with
 * other reports is delegated to BaseReportHandlerImpl.
 */
package vn.pelrevex.feature.account.ui.reports.summaryByDevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.DateRangeType
import vn.pelrevex.common.models.reports.BaseReportFormData
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.domain.models.datetime.DateTimeRange
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.report.summary.SummaryByDevice
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentReportSummaryByDeviceBinding
import vn.pelrevex.feature.share.bottomSheet.modal.dateRangePicker.view.DateRangePickerView
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerMulti.DevicePickerMultiBottomSheetFragment
import vn.pelrevex.feature.share.form.FormDeviceSelectView
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Hilt needs this annotation to supply dependencies to the view model obtained through
 * viewModels().
 */
@AndroidEntryPoint(BaseFragment::class)
class SummaryByDeviceFragment : Hilt_SummaryByDeviceFragment<FragmentReportSummaryByDeviceBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    DevicePickerMultiBottomSheetFragment.DevicePickerMultiListener,
    FormDeviceSelectView.DeviceSelectViewListener, DateRangePickerView.ClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReportSummaryByDeviceBinding
        get() = FragmentReportSummaryByDeviceBinding::inflate

    /**
     * Scoped to this fragment and created on first access.
     */
    private val viewModel: SummaryByDeviceViewModel by OverridableLazy(viewModels<SummaryByDeviceViewModel>())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs each time the view is created, so the load event is sent again when
        // the view is recreated.
        viewModel.handleBaseUiEvents(BaseReportUiEvent.ViewDidLoaded)
    }

    override fun bindViewModel() {
        // Each flow is collected on the view lifecycle while at least STARTED
        val errorToaster = this.toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { errorToaster.showError(it) }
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
                    viewModel.toastMessageId.collect { toaster.showMessage(getString(it)) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emission clears and rebuilds the whole table, and an empty list
                    // switches hasItems off.
                    viewModel.items.collect { updateSummaryToUI(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only the device selector label is driven from this flow; the picker reads
                    // formData.value directly when it opens.
                    viewModel.formData.collect { updateDevicesToUi(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.dateTimeRange.collect { binding.dateTimePicker.updateDateTimeRange(it) }
                }
            }
        }
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Tapping the selector and its button both open the same multi-picker, preselected with
        // the devices already in the form.
        binding.deviceSelectView.setOnClickListener {
            showDevicePickerMulti(
                requireActivity(), this, viewModel.formData.value.devices, false, viewModel.deviceFilterParameter
            )
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.handleBaseUiEvents(BaseReportUiEvent.Refresh)
            // The swipe spinner is dismissed at once, and progress is instead shown through the
            // showLoading flow.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        binding.deviceSelectView.setListener(this)
        // The picker's dialogs use the child fragment manager, so they belong to this fragment.
        binding.dateTimePicker.setupView(requireActivity(), childFragmentManager, this)
    }

    override fun onDevicePickerMultiSelected(
        items: List<DeviceDetail>,
        resultKey: String
    ) {
        // resultKey is not used; the selected list is forwarded to the view model unchanged.
        viewModel.handleSummaryByDeviceUiEvent(SummaryByDeviceUiEvent.SelectMultiDevice(items))
    }

    /** region Update UI **/
    internal fun updateDevicesToUi(form: BaseReportFormData) {
        // No devices shows a prompt, and one device shows its name, or an empty string if the name
        // is null. Several devices show a counter: for example, 3 devices format
        // summary_by_device_counter with "3" and the common_device string.
        if (form.devices.isEmpty()) {
            binding.deviceSelectView.setText(getString(R.string.common_select_vehicle))
        } else if (form.devices.size == 1) {
            binding.deviceSelectView.setText(form.devices.firstOrNull()?.name ?: "")
        } else {
            binding.deviceSelectView.setText(
                getString(R.string.summary_by_device_counter,
                    form.devices.size.toString(), requireContext().getString(R.string.common_device))
            )
        }
    }

    internal fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    internal fun updateSummaryToUI(dataList: List<SummaryByDevice>) {
        binding.hasItems = dataList.isNotEmpty()
        // The old rows are cleared before redrawing so they don't remain alongside the new data.
        binding.stickyTable.clearTable()
        LogHelper.logDebug(javaClass, "updateUI: ${dataList.size}")

        // A fresh table data object is built with the current resources on every update.
        val tableData = SummaryByVehicleTableData(resources)
        tableData.setDataList(dataList)
        binding.stickyTable.displayTableWithData(tableData)
    }

    /** endregion */

    /** region Device select view */
    override fun onDeviceSelectButtonPress() {
        showDevicePickerMulti(
            requireActivity(), this, viewModel.formData.value.devices, false, viewModel.deviceFilterParameter
        )
    }

    override fun onSearchButtonClick() {
        // Asks the view model to run the report with whatever devices and dates the form currently
        // holds.
        viewModel.handleBaseUiEvents(BaseReportUiEvent.OnSearchClicked)
    }
    /** endregion */

    /** region Date range picker */
    override fun onDateRangeChange(range: DateTimeRange, type: DateRangeType) {
        // Only the type and the two bounds are passed, and the picker's displayed range is set
        // back from the dateTimeRange flow.
        viewModel.handleSummaryByDeviceUiEvent(SummaryByDeviceUiEvent.SelectedDate(type, range.timeFrom, range.timeTo))
    }
    /** endregion */

}
