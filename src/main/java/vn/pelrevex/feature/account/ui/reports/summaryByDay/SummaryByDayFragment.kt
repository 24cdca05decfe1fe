/*
 * Shows a per-day summary report for one chosen device over a date range, as a sticky table. Every
 * user action, from the device selector, the range picker, the start and end date dialogs, search
 * or pull-to-refresh, becomes a BaseReportUiEvent passed to the view model's handleBaseUiEvents.
 * The view model's flows come back through bindViewModel: item lists are built into table rows
 * with a total row appended, while form data, loading state, errors and toasts go to the binding
 * or to messages. Picker helpers such as openDatePicker and showDevicePickerSingle come by
 * delegation to BaseReportHandlerImpl.
 */
package vn.pelrevex.feature.account.ui.reports.summaryByDay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.domain.models.datetime.DateRange
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.report.summary.SummaryByDay
import vn.pelrevex.domain.models.report.summary.SummaryByDayFuel
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentReportSummaryByDayBinding
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.form.FormDateRangePickerView
import vn.pelrevex.feature.share.form.FormDeviceSelectView
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class SummaryByDayFragment :
    Hilt_SummaryByDayFragment<FragmentReportSummaryByDayBinding>(),
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    FormDateRangePickerView.DateRangePickerViewListener,
    BaseReportHandler by BaseReportHandlerImpl(),
    FormDeviceSelectView.DeviceSelectViewListener {

    /**
     * Resolved through OverridableLazy wrapping the fragment-scoped viewModels() delegate, so
     * every use in this fragment reaches the same instance.
     */
    private val viewModel: SummaryByDayViewModel by OverridableLazy(viewModels<SummaryByDayViewModel>())

    override val bindingInflater:
            (LayoutInflater, ViewGroup?, Boolean) -> FragmentReportSummaryByDayBinding
        get() = FragmentReportSummaryByDayBinding::inflate

    /**
     * Device picker results are matched against these names by their result key, so a key that
     * names no entry is ignored.
     */
    enum class FormFieldKey { REPORT_DEVICE }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts true before any data arrives; updateUI recomputes it from each item list.
        binding.hasItems = true
        val calendarRange = binding.dateRangePicker.calendarRange
        // ViewDidLoaded is sent before the initial range, so the view model gets the load event
        // first and then whatever range the picker holds at this point.
        viewModel.handleBaseUiEvents(BaseReportUiEvent.ViewDidLoaded)
        val calendarFrom = calendarRange.start
        val calendarTo = calendarRange.end
        viewModel.handleBaseUiEvents(
            BaseReportUiEvent.OnDateRangeSelected(
                calendarFrom.time,
                calendarTo.time
            )
        )
    }

    // Hide the Bottom Navigation Bar When Fragment Resumes
    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBarMenu()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        binding.deviceSelectView.setListener(this)
        binding.dateRangePicker.setListener(this)
        
        // Setup pull-to-refresh
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The refresh spinner is cleared at once instead of waiting for the reload; progress
            // is shown separately through the showLoading flow.
            viewModel.handleBaseUiEvents(BaseReportUiEvent.Refresh)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun bindViewModel() {
        // Each flow is collected while the view lifecycle is at least STARTED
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
                    toastMessageId.collect {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Each emitted list goes through handleResult, which adds a total row before it reaches
        // the table.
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
                    // The binding's formData is replaced on every emission, so the form always
                    // reflects the view model's latest state.
                    formData.collect { binding.formData = it }
                }
            }
        }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.apply {

            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    /**
     * Opens a date dialog seeded with the picker's current start or end. The chosen day is set to
     * 00:00:00 for a start or 23:59:59 for an end. It is then written back to the picker and sent
     * as a from or to date, so picking a day as the end yields that day at 23:59:59.
     */
    private fun selectDate(isStart: Boolean) {
        val currentMillis = if (isStart) {
            binding.dateRangePicker.calendarRange.start.timeInMillis
        } else {
            binding.dateRangePicker.calendarRange.end.timeInMillis
        }
        openDatePicker(
            requireActivity(),
            R.string.form_field_select_date_end,
            currentMillis,
        ) { millis ->
            // The picker gives the day at UTC midnight; that date is taken into the local calendar.
            val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = millis }
            val cal = Calendar.getInstance()
            cal.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))

            if (isStart) {
                cal.set(Calendar.HOUR_OF_DAY, 0)
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                binding.dateRangePicker.updateStartDate(cal.time)
                viewModel.handleBaseUiEvents(BaseReportUiEvent.OnDateFromSelected(cal.time))
            } else {
                cal.set(Calendar.HOUR_OF_DAY, 23)
                cal.set(Calendar.MINUTE, 59)
                cal.set(Calendar.SECOND, 59)
                binding.dateRangePicker.updateEndDate(cal.time)
                viewModel.handleBaseUiEvents(BaseReportUiEvent.OnDateToSelected(cal.time))
            }
        }
    }

    /**
     * An empty list shows an empty table with no total row. Otherwise the days keep their order
     * and one extra row flagged total is appended. That row is seeded from the first day's engine
     * times, distance, max speed and first fuel entry, with missing values becoming 0 or "-". sum
     * is then called once with each later day; for three days, the row is seeded from day one and
     * summed with days two and three.
     */
    private fun handleResult(dataList: List<SummaryByDay>) {
        if (dataList.isEmpty()) {
            updateUI(emptyList())
            return
        }
        val resultList = dataList.toMutableList()
        
        // Calculate total row
        val firstItem = dataList.firstOrNull()
        val totalFuel = SummaryByDayFuel().apply {
            this.name = dataList.firstOrNull()?.fuel?.firstOrNull()?.name ?: "-"
            this.add = dataList.firstOrNull()?.fuel?.firstOrNull()?.add ?: 0.0
            this.consume = dataList.firstOrNull()?.fuel?.firstOrNull()?.consume ?: 0.0
            this.remove = dataList.firstOrNull()?.fuel?.firstOrNull()?.remove ?: 0.0
        }
        
        val totalRow = SummaryByDay().apply {
            this.total = true
            this.totalEngineOnTime = firstItem?.totalEngineOnTime ?: 0L
            this.stopEngineOntime = firstItem?.stopEngineOntime ?: 0L
            this.fuel = listOf(totalFuel)
            this.distance = firstItem?.distance ?: 0.0
            this.maxspeed = firstItem?.maxspeed ?: 0.0
        }
        
        // Index 0 is skipped because the first day's values already seed the total row.
        dataList.forEachIndexed { index, summaryByDay ->
            if (index > 0) {
                totalRow.sum(summaryByDay)
            }
        }
        
        resultList.add(totalRow)
        updateUI(resultList)
    }

    /**
     * A fresh SummaryByDaysTableData is built from the current resources on each update and handed
     * to the sticky table, so table data never carries over between results.
     */
    private fun updateUI(dataList: List<SummaryByDay>) {
        binding.hasItems = dataList.isNotEmpty()

        val summaryByDayTable: SummaryByDaysTableData = SummaryByDaysTableData(resources)
        summaryByDayTable.setDataList(dataList)
        binding.stickyTable.displayTableWithData(summaryByDayTable)
    }

    /**
     * Both buttons share selectDate; the flag picks which end of the range is read and whether the
     * time is set to the start or the end of the day.
     */
    override fun onStartButtonPress() = selectDate(true)
    override fun onEndButtonPress() = selectDate(false)
    override fun onSearchButtonPress() {
        viewModel.handleBaseUiEvents(BaseReportUiEvent.OnSearchClicked)
    }

    /**
     * Both dates go to the view model in one event, unlike selectDate, which sends a single from
     * or to date.
     */
    override fun onDateRangeSelected(dateRange: DateRange) {
        viewModel.handleBaseUiEvents(
            BaseReportUiEvent.OnDateRangeSelected(
                dateRange.dateFrom,
                dateRange.dateTo
            )
        )
    }

    override fun onDeviceSelectButtonPress() {
        showDevicePickerSingle(requireActivity(), this)
    }

    /**
     * Only a result whose key is REPORT_DEVICE reaches the view model; any other key is logged and
     * then dropped.
     */
    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        LogHelper.logDebug(javaClass, "onSelectDevice DEVICE key $resultKey for item: $item")
        FormFieldKey.entries.firstOrNull { it.name == resultKey }?.let {
            if (it == FormFieldKey.REPORT_DEVICE) {
                viewModel.handleBaseUiEvents(BaseReportUiEvent.OnSingleDeviceSelected(item))
            }
        }
    }
}
