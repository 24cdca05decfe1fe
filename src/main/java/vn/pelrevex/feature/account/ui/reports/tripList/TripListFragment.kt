/*
 * Shows a trip report for one device as a sticky table and lets the user pick the device and the
 * date range. User actions go to the view model as BaseReportUiEvent values, and its flows come
 * back to update the error toasts, loading state, device name and table. Each result list rebuilds
 * the table and is kept in tableDataList, so a clicked row position can be mapped back to its
 * HistoryTrip and opened in a detail bottom sheet. The view model first gets ViewDidLoaded and
 * then the picker's initial date range.
 */
package vn.pelrevex.feature.account.ui.reports.tripList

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
import vn.pelrevex.domain.models.report.trip.HistoryTrip
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentReportTripListBinding
import vn.pelrevex.feature.account.ui.reports.tripList.detailModal.TripListDetailModalBottomSheetFragment
import vn.pelrevex.feature.account.ui.reports.tripList.model.TripListTableData
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.form.FormDeviceSelectView
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.feature.share.views.stickyTable.StickyTableLayout

@AndroidEntryPoint(BaseFragment::class)
class TripListFragment: Hilt_TripListFragment<FragmentReportTripListBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    DateTimeRangePickerDialogFormView.ClickListener,
    DateTimePickerView.ClickListener,
    StickyTableLayout.StickyTableLayoutListener,
    FormDeviceSelectView.DeviceSelectViewListener
{
    private val viewModel: TripListViewModel by OverridableLazy(viewModels())
    // Created in setupView and reused for every date dialog, so showDateTimeMaterialDialog must
    // not run before setupView or the lateinit access throws.
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReportTripListBinding
        get() = FragmentReportTripListBinding::inflate

    // Each flow gets its own coroutine because collect suspends until cancelled. repeatOnLifecycle
    // stops collection at STOPPED and restarts it at STARTED, and viewLifecycleOwner ends it with
    // the view, so binding is not touched after the view is gone.
    override fun bindViewModel() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { toaster.handleError(it) }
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
                    viewModel.toastMessageId.collect { showToast(it) }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only the device name is written back from formData; the date picker is not
                    // refreshed from it.
                    viewModel.formData.collect { formData ->
                        binding.deviceSelectView.setDeviceName(formData.singleDevice?.name)
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every emitted map fully replaces the table, including an empty or null one;
                    // rows follow their index keys, the total row ("-1") last.
                    viewModel.hashmap.collect { handleResult(it.orEmpty().toSortedMap(compareBy { k -> k.toInt().mod(Int.MAX_VALUE) }).values.toList()) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts true so the empty state is not shown before the first result arrives;
        // handleResult sets the real value.
        binding.hasItems = true
        binding.stickyTable.setStickyTableLayoutListener(this)

        val calendarRange = binding.dateTimePicker.calendarRange

        // ViewDidLoaded goes first, then the picker's default range, so the view model has a range
        // before any search.
        viewModel.handleBaseUiEvents(BaseReportUiEvent.ViewDidLoaded)
        viewModel.handleBaseUiEvents(
            BaseReportUiEvent.OnDateRangeSelected(
                calendarRange.start.time,
                calendarRange.end.time
            )
        )
    }

    // Runs on every resume, so the bottom navigation stays hidden when the user returns from
    // another screen or the detail sheet.
    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    // Clears the old rows, switches the empty state from the list size, wraps the list in
    // TripListTableData for rendering, and keeps the same list for row lookup; for an empty list
    // the table is left cleared and hasItems becomes false.
    private fun handleResult(dataList: List<HistoryTrip>) {
        LogHelper.logDebug(javaClass, "handleResult: ${dataList.size}")
        binding.stickyTable.clearTable()
        binding.hasItems = dataList.isNotEmpty()
        val data = TripListTableData(resources)
        data.setDataList(dataList)
        // onStickyRowClicked treats a row position as an index into this list.
        tableDataList = dataList
        binding.stickyTable.setStickyTableLayoutListener(this)
        binding.stickyTable.displayTableWithData(data)
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBarMenu()
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.deviceSelectView.setListener(this)
        binding.dateTimePicker.setClickListener(this)
    }

    // The dialog starts from the picker's current range. OK sends a new range only when the dialog
    // has a non-null one, and Cancel closes without sending anything.
    private fun showDateTimeMaterialDialog() {
        val calendarRange = binding.dateTimePicker.calendarRange

        val customView = DateTimeRangePickerDialogFormView(requireContext(), childFragmentManager)
        customView.setCalendarRange(calendarRange)
        customView.setClickListener(this)

        // setView on the shared builder replaces the view from any earlier dialog, so each dialog
        // shows its own fresh customView.
        materialAlertDialogBuilder.setView(customView)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                val newCalendarRange = customView.calendarRange
                newCalendarRange?.let {
                    binding.dateTimePicker.setCurrentDate(it.start, it.end)
                    viewModel.handleBaseUiEvents(
                        BaseReportUiEvent.OnDateRangeSelected(
                            it.start.time,
                            it.end.time
                        )
                    )
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    // Empty until the first result arrives, so earlier row clicks find nothing through getOrNull.
    private var tableDataList: List<HistoryTrip> = emptyList()

    override fun onDeviceSelectButtonPress() {
        showDevicePickerSingle(
            requireActivity(),
            this
        )
    }

    // resultKey is matched to a FormFieldKey by name. For example, "REPORT_DEVICE" selects the
    // device branch, while any other key matches no constant, falls to else and is ignored.
    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        LogHelper.logDebug(javaClass, "onSelectDevice DEVICE key $resultKey for item: $item")
        // Matching by name with firstOrNull returns null for an unknown key, where valueOf would
        // throw.
        when (FormFieldKey::class.java.enumConstants?.firstOrNull { it.name == resultKey }) {
            FormFieldKey.REPORT_DEVICE -> {
                // Comparing ids means that picking the current device again sends no event.
                if (viewModel.formData.value.singleDevice?.id != item.id) {
                    // Only handle if the device is different from the current one
                    viewModel.handleBaseUiEvents(BaseReportUiEvent.OnSingleDeviceSelected(item))
                }
            }
            else -> {}
        }
    }

    override fun onSearchButtonClick() {
        LogHelper.logDebug(javaClass, "onSearchButtonClick")
        viewModel.handleBaseUiEvents(BaseReportUiEvent.OnSearchClicked)
    }

    override fun onDateButtonClick() {
        LogHelper.logDebug(javaClass, "onDateButtonClick")
        showDateTimeMaterialDialog()
    }

    // Converts both Calendars to Dates for the same event the range dialog sends.
    override fun onSelectedDateChange(dateFrom: Calendar, dateTo: Calendar) {
        LogHelper.logDebug(javaClass, "onSelectedDateChange, dateFrom: $dateFrom, dateTo: $dateTo")
        viewModel.handleBaseUiEvents(
            BaseReportUiEvent.OnDateRangeSelected(
                dateFrom.time,
                dateTo.time
            )
        )
    }

    // The dialog's range reaches the view model only through OK.
    override fun onDateRangeChanged(range: CalendarRange?) {
        LogHelper.logDebug(javaClass, "onDateRangeChanged: $range")
    }

    // Any sheet already shown with this tag is removed in the same transaction, so only one detail
    // sheet is open at a time. addToBackStack lets Back undo the transaction. If the fragment has
    // no activity, nothing is shown.
    private fun openTripListDetailModalBottomSheet(item: HistoryTrip) {
        activity?.let { activity ->
            val transaction = activity.supportFragmentManager.beginTransaction()
            val prev = activity.supportFragmentManager.findFragmentByTag("TripListDetailModalBottomSheetFragment")
            if (prev != null) {
                transaction.remove(prev)
            }
            transaction.addToBackStack(null)

            val dialogFragment = TripListDetailModalBottomSheetFragment(item)
            dialogFragment.show(transaction, "TripListDetailModalBottomSheetFragment")
        }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            // Going through the dispatcher lets any registered back callbacks handle the press
            // before the default back action.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    // getOrNull ignores positions outside the list, and the total row (isTotal) does not open a
    // detail sheet.
    override fun onStickyRowClicked(position: Int) {
        tableDataList.getOrNull(position)?.let {
            if (!it.isTotal) {
                LogHelper.logDebug(javaClass, "onStickyRowClicked: $position : $it")
                openTripListDetailModalBottomSheet(it)
            }
        }
    }

    // Constant names must equal the resultKey strings returned by the device picker, because
    // onDevicePickerSingleSelected matches them by name.
    enum class FormFieldKey {
        REPORT_DEVICE
    }
}
