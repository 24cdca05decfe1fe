/*
 * Shows a trip detail report as a list of data-log points for one device over a date range. User
 * actions from the device picker, the date picker, its dialog and swipe-to-refresh become
 * BaseReportUiEvent values sent to the view model's handleBaseUiEvents. The view model answers
 * through flows that drive the loading flag, the toasts, the form data and the adapter's list. On
 * start, onViewCreated sends ViewDidLoaded and then the picker's current range. Tapping a point
 * opens a bottom sheet with that point and the selected device.
 */
package vn.pelrevex.feature.account.ui.reports.tripDetail

import android.os.Bundle
import vn.pelrevex.common.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Calendar
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.common.views.datetime.DateTimePickerView
import vn.pelrevex.common.views.form.DateTimeRangePickerDialogFormView
import vn.pelrevex.domain.models.datalog.DataLogPoint
import vn.pelrevex.domain.models.datetime.CalendarRange
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.feature.account.databinding.FragmentReportTripDetailBinding
import vn.pelrevex.feature.share.bottomSheet.modal.dataLog.DataLogModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.form.FormDeviceSelectView
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class TripDetailFragment :
    Hilt_TripDetailFragment<FragmentReportTripDetailBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    DateTimeRangePickerDialogFormView.ClickListener,
    DateTimePickerView.ClickListener,
    TripDetailListAdapter.EventListener,
    FormDeviceSelectView.DeviceSelectViewListener {

    /**
     * Every user action passes through this view model's handleBaseUiEvents. Its formData value is
     * also read directly to find the device that is currently selected.
     */
    private val viewModel: TripDetailViewModel by OverridableLazy(viewModels<TripDetailViewModel>())

    /**
     * Assigned in setupView and reused by every date dialog. Reading it before setupView has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder

    /**
     * Created along with the fragment. Its contents are replaced only through updateList, by
     * handleResult and resetChart.
     */
    private var adapter: TripDetailListAdapter = TripDetailListAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReportTripDetailBinding
        get() = FragmentReportTripDetailBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts as true so the empty state stays hidden until the first result arrives.
        // handleResult then sets it from the list size.
        binding.hasItems = true

        val dateTimePicker = binding.dateTimePicker
        val dateRange = dateTimePicker.calendarRange
        // Sending ViewDidLoaded first means the view model sees the load before any range. The
        // initial range follows straight after.
        viewModel.handleBaseUiEvents(BaseReportUiEvent.ViewDidLoaded)

        // Pushes the range the picker already shows, so the first report matches what the user
        // sees.
        dateRange.let {
            viewModel.handleBaseUiEvents(
                BaseReportUiEvent.OnDateRangeSelected(
                    dateFrom = it.start.time,
                    dateTo = it.end.time,
                )
            )
        }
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
            // The spinner is cleared at once. Progress is shown through showLoading and the view
            // model's showLoading flow instead.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun bindViewModel() {
        // Each flow is collected on the view lifecycle while at least STARTED
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { toaster.showError(it) }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { showLoading(it) }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect { showToast(it) }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.formData.collect { binding.formData = it }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.items.collect { handleResult(it) }
                }
            }
        }
    }

    fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    fun handleResult(dataList: List<DataLogPoint>) {
        LogHelper.logDebug(this@TripDetailFragment::class.java, "handleResult: ${dataList.size}")

        // An empty list sets hasItems to false, which switches the layout to its empty state.
        binding.hasItems = dataList.isNotEmpty()
        adapter.updateList(dataList)
    }

    private fun resetChart() {
        // Clears the list but leaves hasItems alone, so the empty state does not flash while the
        // next result loads.
        adapter.updateList(emptyList())
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun setupListView() {
        binding.chartList.setAdapter(adapter)
        adapter.setListener(this)
    }

    private fun showDateTimeMaterialDialog() {
        val dateTimePickerDialogFormView = DateTimeRangePickerDialogFormView(
            requireContext(),
            childFragmentManager
        )

        val dateTimePicker = binding.dateTimePicker
        val dateRange = dateTimePicker.calendarRange

        // The dialog opens on the picker's current range. Edits made in the dialog reach the view
        // model only through the OK button.
        dateTimePickerDialogFormView.calendarRange = dateRange
        dateTimePickerDialogFormView.setClickListener(this)

        // The shared builder gets a fresh view each time it is called. OK sends a range only when
        // the dialog's range is not null, and Cancel sends nothing.
        materialAlertDialogBuilder.setView(dateTimePickerDialogFormView)
            .setPositiveButton(vn.pelrevex.feature.account.R.string.common_ok) { _, _ ->
                dateTimePickerDialogFormView.calendarRange?.let {
                    dateTimePicker.setCurrentDate(it.start, it.end)
                    viewModel.handleBaseUiEvents(
                        BaseReportUiEvent.OnDateRangeSelected(
                            dateFrom = it.start.time,
                            dateTo = it.end.time,
                        )
                    )
                }
            }
            .setNegativeButton(vn.pelrevex.feature.account.R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    private fun openDataLogPointBottomSheet(item: DataLogPoint, deviceDetail: DeviceDetail?) {
        // If the fragment is not attached, nothing is shown.
        val act = activity ?: return
        val ft = act.supportFragmentManager.beginTransaction()
        // The tag keeps a single sheet at a time. An existing instance is removed and shown again
        // inside the same transaction, and only a new instance is built from item and
        // deviceDetail.
        val prev =
            act.supportFragmentManager.findFragmentByTag("DataLogModalBottomSheetFragment") as BottomSheetDialogFragment?
        if (prev == null) {
            val newFragment = DataLogModalBottomSheetFragment(item, deviceDetail)
            newFragment.show(ft, "DataLogModalBottomSheetFragment")
        } else {
            ft.remove(prev)
            prev.show(ft, "DataLogModalBottomSheetFragment")
        }
    }

    override fun onDeviceSelectButtonPress() {
        // show device picker
        showDevicePickerSingle(
            activity = requireActivity(),
            listener = this
        )
    }

    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        LogHelper.logDebug(
            this@TripDetailFragment::class.java,
            "onSelectDevice DEVICE key $resultKey for item: $item"
        )
        // Matches resultKey against the enum names. For example, "REPORT_DEVICE" maps to
        // REPORT_DEVICE, and any other string gives null, which is ignored.
        val key = FormFieldKey.entries.firstOrNull { it.name == resultKey }
        when (key) {
            FormFieldKey.REPORT_DEVICE -> {
                // Only the first selected device is compared. Picking the same device again does
                // nothing, while a different device clears the list first so the old points never
                // appear under the new device.
                if (viewModel.formData.value.devices.firstOrNull()?.id != item.id) {
                    resetChart()

                    viewModel.handleBaseUiEvents(BaseReportUiEvent.OnSingleDeviceSelected(item))
                }
            }

            null -> {}
        }
    }

    override fun onSearchButtonClick() {
        LogHelper.logDebug(this@TripDetailFragment::class.java, "onSearchButtonClick")
        // The search sends no form values. The view model is expected to use the device and range
        // it already holds.
        viewModel.handleBaseUiEvents(BaseReportUiEvent.OnSearchClicked)
    }

    override fun onDateButtonClick() {
        LogHelper.logDebug(this@TripDetailFragment::class.java, "onDateButtonClick")
        showDateTimeMaterialDialog()
    }

    override fun onSelectedDateChange(dateFrom: Calendar, dateTo: Calendar) {
        LogHelper.logDebug(this@TripDetailFragment::class.java, "onSelectedDateChange")

        // The calendars are turned into Date values, the same form the other range events use.
        val startDate = dateFrom.time
        val endDate = dateTo.time
        viewModel.handleBaseUiEvents(BaseReportUiEvent.OnDateRangeSelected(startDate, endDate))
    }

    /**
     * Called when the selected calendar range changed.
     */
    override fun onDateRangeChanged(dateRange: CalendarRange?) {
        // The dialog's range reaches the view model only through OK.
        LogHelper.logDebug(this@TripDetailFragment::class.java, "onDateRangeChanged: $dateRange")
    }

    override fun onDataLogPointClicked(item: DataLogPoint, index: Int) {
        // The first selected device is passed along with the point. It is null when no device has
        // been chosen.
        val device = viewModel.formData.value.devices.firstOrNull()

        openDataLogPointBottomSheet(item, device)
    }

    /**
     * Entry names must match the resultKey strings the device picker returns, because
     * onDevicePickerSingleSelected looks them up by name.
     */
    enum class FormFieldKey {
        REPORT_DEVICE
    }
}
