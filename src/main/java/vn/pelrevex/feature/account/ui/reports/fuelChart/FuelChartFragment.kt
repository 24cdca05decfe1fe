/*
 * Shows fuel sensor charts for one chosen device over a date range, with the view model doing the
 * loading and the fragment only passing on user actions and drawing results. On view creation it
 * sends ViewDidLoaded and then the picker's current range. After that, device picks, date dialogs,
 * search and swipe-to-refresh each become a BaseReportUiEvent passed to handleBaseUiEvents.
 * bindViewModel collects the view model's error, loading, toast, form and item flows into the
 * binding and the list adapter. Taps on a fuel change in the list open a bottom sheet tied to the
 * selected device, and every BaseReportHandler method is forwarded to a private
 * BaseReportHandlerImpl.
 */
package vn.pelrevex.feature.account.ui.reports.fuelChart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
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
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.domain.models.sensor.fuel.FuelChange
import vn.pelrevex.domain.models.sensor.fuel.FuelChartSensor
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentReportFuelChartBinding
import vn.pelrevex.feature.share.bottomSheet.modal.dateRangePicker.DateRangePickerModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.departmentPicker.DepartmentPickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerMulti.DevicePickerMultiBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.documentTypePicker.DocumentTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.driverPicker.DriverPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.EnumPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.EnumPickerType
import vn.pelrevex.feature.share.bottomSheet.modal.fuelChange.FuelChangeModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerType
import vn.pelrevex.feature.share.bottomSheet.modal.licenseRankPicker.LicenseRankPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerTypeWrapper
import vn.pelrevex.feature.share.bottomSheet.modal.reminderType.ReminderTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.servicePackagePicker.ServicePackagePickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet
import vn.pelrevex.feature.share.form.FormDeviceSelectView
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Implements the picker, date and adapter listener interfaces itself, so it can pass `this`
 * wherever a listener is needed instead of creating separate callback objects.
 */
@AndroidEntryPoint(BaseFragment::class)
class FuelChartFragment :
    Hilt_FuelChartFragment<FragmentReportFuelChartBinding>(),
    BaseReportHandler,
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    DateTimeRangePickerDialogFormView.ClickListener,
    DateTimePickerView.ClickListener,
    FuelChartListAdapter.EventListener,
    FormDeviceSelectView.DeviceSelectViewListener {

    /**
     * Every BaseReportHandler override at the end of the class forwards its arguments unchanged to
     * this instance, so picker behaviour lives there and not in the fragment.
     */
    private val baseReportHandlerImpl = BaseReportHandlerImpl()

    /**
     * Entries are matched by `name` against the resultKey string returned by the single device
     * picker. A key that matches no entry is ignored.
     */
    enum class FormFieldKey {
        REPORT_DEVICE,
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReportFuelChartBinding
        get() = FragmentReportFuelChartBinding::inflate

    /**
     * Obtained through OverridableLazy wrapping the standard viewModels() delegate. Handlers below
     * read `formData.value` from it synchronously to learn the selected device.
     */
    private val viewModel: FuelChartViewModel by OverridableLazy(viewModels())

    /**
     * Assigned in setupView, so showDateTimeMaterialDialog must not run before setupView or the
     * lateinit access throws. The same builder is reused for every dialog it shows.
     */
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder

    /**
     * A single adapter instance lives as long as the fragment. setupListView attaches it, and
     * handleResult and resetChart only swap its list.
     */
    private var adapter: FuelChartListAdapter = FuelChartListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts true and stays true until handleResult sets it from the first emitted list.
        binding.hasItems = true

        // Reads the range the picker already displays, so the first request covers exactly what
        // the user sees.
        val calendarRange = binding.dateTimePicker.calendarRange

        // ViewDidLoaded is sent first, and then the picker's range follows as a separate
        // OnDateRangeSelected event.
        viewModel.handleBaseUiEvents(BaseReportUiEvent.ViewDidLoaded)
        viewModel.handleBaseUiEvents(
            BaseReportUiEvent.OnDateRangeSelected(
                dateFrom = calendarRange.start.time,
                dateTo = calendarRange.end.time
            )
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the bottom navigation is hidden again when the user comes back
        // from another screen.
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()

        setupTopAppBarMenu()

        // Built from the fragment's context each time setupView runs.
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())

        setupListView()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        binding.deviceSelectView.listener = this
        binding.dateTimePicker.clickListener = this

        // The spinner is cleared straight away rather than when data arrives. Load progress is
        // shown through the showLoading flow instead.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.handleBaseUiEvents(BaseReportUiEvent.Refresh)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    // Each flow is collected while the view lifecycle is at least STARTED.
    override fun bindViewModel() {
        val error = viewModel.error
        val toaster = toaster
        // Tying collection to viewLifecycleOwner stops it when the view is destroyed, so binding
        // is never touched after onDestroyView. The same pattern is repeated for each flow below.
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
                    toastMessageId.collect { this@FuelChartFragment.toaster.showToast(it) }
                }
            }
        }

        val formData = viewModel.formData
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The whole form state is handed to data binding, so any change to it rebinds
                    // the form views.
                    formData.collect { binding.formData = it }
                }
            }
        }

        val items = viewModel.items
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emitted list replaces the chart list through handleResult.
                    items.collect { handleResult(it) }
                }
            }
        }
    }

    fun showLoading(isLoading: Boolean) {
        // Only sets a binding flag; the layout decides how loading is shown.
        binding.isLoading = isLoading
    }

    /**
     * An empty list sets hasItems to false and still goes to the adapter, which clears any charts
     * already shown.
     */
    fun handleResult(dataList: List<FuelChartSensor>) {
        LogHelper.logDebug(this.javaClass, "handleResult: $dataList")

        binding.hasItems = dataList.isNotEmpty()

        adapter.apply {
            updateList(dataList)
        }
    }

    /**
     * Empties the adapter without changing hasItems, so the empty-state flag keeps its last value
     * until the next items emission.
     */
    private fun resetChart() {
        adapter.apply {
            updateList(emptyList())
        }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            // activity may be null once the fragment is detached, and then the click does nothing.
            activity?.onBackPressed()
        }
    }

    private fun setupListView() {
        binding.chartList.adapter = adapter

        // Registers this fragment as the adapter's EventListener, which is how onFuelChangeClicked
        // gets called.
        adapter.setup(this, binding.chartList)
    }

    /**
     * Seeds a fresh range form with the picker's current range. Calling setView on the shared
     * builder replaces the previous dialog's layout.
     */
    private fun showDateTimeMaterialDialog() {
        val calendarRange = binding.dateTimePicker.calendarRange

        val layoutView = DateTimeRangePickerDialogFormView(
            requireContext(),
            childFragmentManager
        )

        layoutView.calendarRange = calendarRange
        layoutView.clickListener = this

        materialAlertDialogBuilder
            .setView(layoutView)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                val calendarRange = layoutView.calendarRange ?: return@setPositiveButton
                // Runs only if the form still holds a range; a null range closes the dialog
                // without sending anything.
                binding.dateTimePicker.setCurrentDate(calendarRange.start, calendarRange.end)
                viewModel.handleBaseUiEvents(
                    BaseReportUiEvent.OnDateRangeSelected(
                        dateFrom = calendarRange.start.time,
                        dateTo = calendarRange.end.time
                    )
                )
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Uses the activity's fragment manager, so the sheet belongs to the activity and not to this
     * fragment.
     */
    private fun openFuelChangeBottomSheet(item: FuelChange) {
        val activity = activity ?: return

        val ft = activity.supportFragmentManager.beginTransaction()
        val prev = activity.supportFragmentManager.findFragmentByTag("FuelChangeModalBottomSheetFragment")

        // Removing any sheet with the same tag in the same transaction keeps at most one
        // fuel-change sheet under that tag.
        if (prev != null) {
            ft.remove(prev)
        }

        // Pushes the transaction onto the back stack, so Back pops the sheet.
        ft.addToBackStack(null)

        // The device is the first selected one, or null when none is selected.
        val bottomSheet = FuelChangeModalBottomSheetFragment(
            item,
            viewModel.formData.value.devices.firstOrNull()
        )

        // DialogFragment.show with a transaction commits that transaction, applying the removal,
        // the back-stack entry and the new sheet together.
        bottomSheet.show(ft, "FuelChangeModalBottomSheetFragment")
    }

    /**
     * Listener
     */

    override fun onDeviceSelectButtonPress() {
        // Opens the single device picker filtered by the view model's parameters. The chosen
        // device comes back through onDevicePickerSingleSelected.
        showDevicePickerSingle(
            requireActivity(),
            this,
            deviceFilterParameter = viewModel.deviceFilterParameter
        )
    }

    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        LogHelper.logDebug(
            this.javaClass,
            "onSelectDevice DEVICE key $resultKey for item: $item"
        )

        // An unknown or unmatched resultKey gives null and falls into the empty else branch.
        val keyEnum = FormFieldKey.entries.find { it.name == resultKey }

        when (keyEnum) {
            FormFieldKey.REPORT_DEVICE -> {
                val currentDevice = viewModel.formData.value.devices.firstOrNull()
                // A reload happens only when the device actually changes. For example, current id
                // 5 and picked id 5 does nothing, while picked id 7 clears the charts and sends
                // OnSingleDeviceSelected. With no current device, currentDevice?.id is null, so
                // any picked device with a non-null id is sent.
                if (currentDevice?.id != item.id) {
                    resetChart()
                    viewModel.handleBaseUiEvents(BaseReportUiEvent.OnSingleDeviceSelected(item))
                }
            }

            else -> {}
        }
    }

    override fun onSearchButtonClick() {
        LogHelper.logDebug(this.javaClass, "onSearchButtonClick")

        // The view model uses the form's current device and range for the search; the fragment
        // passes nothing else.
        viewModel.handleBaseUiEvents(BaseReportUiEvent.OnSearchClicked)
    }

    override fun onDateButtonClick() {
        LogHelper.logDebug(this.javaClass, "onDateButtonClick")

        showDateTimeMaterialDialog()
    }

    override fun onSelectedDateChange(dateFrom: Calendar, dateTo: Calendar) {
        // Calendar.time turns each Calendar into a Date before it is sent, the same conversion
        // used in onViewCreated.
        viewModel.handleBaseUiEvents(
            BaseReportUiEvent.OnDateRangeSelected(
                dateFrom = dateFrom.time,
                dateTo = dateTo.time
            )
        )
    }

    override fun onDateRangeChanged(range: CalendarRange?) {
        // The dialog's range reaches the view model only through OK.
        LogHelper.logDebug(this.javaClass, "onDateRangeChanged: $range")
    }

    override fun onFuelChangeClicked(item: FuelChange) {
        LogHelper.logDebug(this.javaClass, "onFuelChangeClicked: $item")

        // Mutates the tapped item so it carries the selected device, which may be null. The same
        // device is also passed separately to the sheet's constructor.
        item.device = viewModel.formData.value.devices.firstOrNull()

        openFuelChangeBottomSheet(item)
    }

    /**
     * This and every override below only forward to baseReportHandlerImpl, so changing picker
     * behaviour means changing that class.
     */
    override fun openDatePicker(
        activity: FragmentActivity,
        titleResourceId: Int,
        currentMillis: Long,
        callback: (dateInMillis: Long) -> Unit
    ) {
        baseReportHandlerImpl.openDatePicker(activity, titleResourceId, currentMillis, callback)
    }

    override fun openDateRangePicker(
        activity: FragmentActivity,
        listener: DateRangePickerModalBottomSheet.DateRangePickerDialogListener,
        resultKey: String?,
    ) {
        baseReportHandlerImpl.openDateRangePicker(activity, listener, resultKey)
    }

    override fun openDepartmentPicker(
        activity: FragmentActivity,
        listener: DepartmentPickerBottomSheetFragment.DepartmentTypePickerDialogListener
    ) {
        baseReportHandlerImpl.openDepartmentPicker(activity, listener)
    }

    override fun openDocumentTypePicker(
        activity: FragmentActivity,
        listener: DocumentTypePickerBottomSheetFragment.DocumentTypePickerDialogListener
    ) {
        baseReportHandlerImpl.openDocumentTypePicker(activity, listener)
    }

    override fun openDriverPicker(
        activity: FragmentActivity,
        listener: DriverPickerModalBottomSheetFragment.DriverDialogListener,
        resultKey: String?
    ) {
        baseReportHandlerImpl.openDriverPicker(activity, listener, resultKey)
    }

    override fun openEnumPicker(
        activity: FragmentActivity,
        listener: EnumPickerModalBottomSheetFragment.EnumPickerDialogListener,
        enumPickerType: EnumPickerType,
        resultKey: String?
    ) {
        baseReportHandlerImpl.openEnumPicker(activity, listener, enumPickerType, resultKey)
    }

    override fun openItemMultiPicker(
        fm: FragmentManager,
        extraData: ItemMultiPickerTypeWrapper
    ) {
        baseReportHandlerImpl.openItemMultiPicker(fm, extraData)
    }

    override fun openItemPicker(
        fragmentManager: FragmentManager,
        itemPickerType: ItemPickerType,
        resultKey: String?
    ) {
        baseReportHandlerImpl.openItemPicker(fragmentManager, itemPickerType, resultKey)
    }

    override fun openLicenseRankPicker(
        activity: FragmentActivity,
        listener: LicenseRankPickerModalBottomSheetFragment.LicenseRankDialogListener
    ) {
        baseReportHandlerImpl.openLicenseRankPicker(activity, listener)
    }

    override fun openReminderTypePicker(
        activity: FragmentActivity,
        listener: ReminderTypePickerBottomSheetFragment.ReminderTypePickerDialogListener
    ) {
        baseReportHandlerImpl.openReminderTypePicker(activity, listener)
    }

    override fun openServicePackagePicker(
        activity: FragmentActivity,
        listener: ServicePackagePickerModalBottomSheetFragment.ServicePackageDialogListener,
        resultKey: String?
    ) {
        baseReportHandlerImpl.openServicePackagePicker(activity, listener, resultKey)
    }

    override fun openTimePicker(
        activity: FragmentActivity,
        titleResourceId: Int,
        currentMillis: Long,
        callback: (hour: Int, minute: Int) -> Unit
    ) {
        baseReportHandlerImpl.openTimePicker(activity, titleResourceId, currentMillis, callback)
    }

    override fun openTrackingShareDetail(fm: FragmentManager) {
        baseReportHandlerImpl.openTrackingShareDetail(fm)
    }

    override fun showAppPrivacyBottomSheet(activity: FragmentActivity) {
        baseReportHandlerImpl.showAppPrivacyBottomSheet(activity)
    }

    override fun showDevicePickerMulti(
        activity: FragmentActivity,
        listener: DevicePickerMultiBottomSheetFragment.DevicePickerMultiListener,
        startListDevices: List<DeviceDetail>,
        includeSubAccount: Boolean,
        deviceFilterParameter: DeviceFilterParameter
    ) {
        baseReportHandlerImpl.showDevicePickerMulti(
            activity,
            listener,
            startListDevices,
            includeSubAccount,
            deviceFilterParameter
        )
    }

    /**
     * This is the override onDeviceSelectButtonPress calls. Its arguments are passed through as
     * received.
     */
    override fun showDevicePickerSingle(
        activity: FragmentActivity,
        listener: DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
        includeSubAccount: Boolean,
        deviceFilterParameter: DeviceFilterParameter
    ) {
        baseReportHandlerImpl.showDevicePickerSingle(
            activity,
            listener,
            includeSubAccount,
            deviceFilterParameter
        )
    }

    override fun showForgotPasswordBottomSheet(activity: FragmentActivity) {
        baseReportHandlerImpl.showForgotPasswordBottomSheet(activity)
    }

    /**
     * Unlike the other picker methods, this one takes a non-null resultKey, and it forwards it
     * unchanged.
     */
    override fun showSwitchAccountBottomSheet(
        activity: FragmentActivity,
        listener: SwitchAccountModalBottomSheet.AccountClickedListener,
        resultKey: String
    ) {
        baseReportHandlerImpl.showSwitchAccountBottomSheet(activity, listener, resultKey)
    }
}
