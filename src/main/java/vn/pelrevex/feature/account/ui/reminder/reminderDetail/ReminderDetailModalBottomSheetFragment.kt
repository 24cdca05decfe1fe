/*
 * Shows a full-height bottom sheet form that creates a new reminder or edits an existing one. The
 * fragment edits its own ReminderFormData: each picker, checkbox and child-view callback writes
 * into it and then sends OnDataHasChange to the view model. When the view model's formData flow
 * emits, the UI is redrawn from that fragment copy. onViewCreated sets things up in a fixed order:
 * it prepares the form, connects the events and flows, then fills in defaults or the existing
 * reminder and draws the form. On save, the form is validated and a create or update event is
 * sent; a true updateResult notifies mListener and closes the sheet.
 */
package vn.pelrevex.feature.account.ui.reminder.reminderDetail

import android.content.res.Resources
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.remind.RemindDate
import vn.pelrevex.domain.models.remind.RemindDistances
import vn.pelrevex.domain.models.remind.RemindEngineHours
import vn.pelrevex.domain.models.remind.Reminder
import vn.pelrevex.domain.models.remind.ReminderType
import vn.pelrevex.feature.account.databinding.BottomSheetModalReminderDetailBinding
import vn.pelrevex.feature.account.ui.reminder.view.ReminderByDateView
import vn.pelrevex.feature.account.ui.reminder.view.ReminderByDistanceView
import vn.pelrevex.feature.account.ui.reminder.view.ReminderByEngineHourView
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.reminderType.ReminderTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * A null reminder starts add mode, but edit mode is decided from the view model's reminder once
 * ViewDidLoad has been handled. mListener hears only about successful updates.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ReminderDetailModalBottomSheetFragment(
    private var reminder: Reminder? = null,
    internal var mListener: EventListener? = null
) : Hilt_ReminderDetailModalBottomSheetFragment(),
    BaseReportHandler by BaseReportHandlerImpl(),

    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    ReminderTypePickerBottomSheetFragment.ReminderTypePickerDialogListener,
    ReminderByDateView.ReminderByDateViewListener,
    ReminderByDistanceView.ReminderByDistanceViewListener,
    ReminderByEngineHourView.ReminderByEngineHourViewListener {

    companion object {
        const val TAG = "ReminderDetailModalBottomSheetFragment"
    }

    /**
     * Assigned in setupBottomSheetBehaviour, so it is only usable after onViewCreated has run
     * setupViews.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Set in setupViews; it picks the title, whether the form is filled from the reminder or from
     * defaults, and whether save sends an update or a create.
     */
    private var isEdit: Boolean = false
    /**
     * The constructor reminder's id as text, or an empty string when there is no reminder or no
     * id; it is sent with ViewDidLoad.
     */
    private var itemId: String = reminder?.id?.toString() ?: ""
    internal lateinit var binding: BottomSheetModalReminderDetailBinding
    /**
     * Fragment-scoped view model from the viewModels delegate, wrapped in OverridableLazy.
     */
    private val viewModel: ReminderDetailViewModel by OverridableLazy(viewModels<ReminderDetailViewModel>())
    /**
     * The working form, first assigned in setupViews; every binding and callback below reads or
     * writes this instance, so it must not be touched before setupViews.
     */
    internal lateinit var formData: ReminderFormData

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching; the lateinit binding is valid from here on.
        binding = BottomSheetModalReminderDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")
        // The fragment takes its form from copy() of the view model's current value rather than
        // holding that value itself.
        this.formData = viewModel.formData.value.copy()
        // The reminder must be handed over before ViewDidLoad so the view model handles the event
        // with it; isEdit is read only afterwards.
        viewModel.reminder = reminder
        viewModel.handleUiEvent(ReminderUiEvent.ViewDidLoad(itemId = itemId, reminder))
        isEdit = viewModel.reminder != null
        binding.hasItems = true
        binding.isLoading = false
        setupBottomSheetBehaviour(view)
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The sheet's container is the view's parent; BottomSheetBehavior.from throws if that
        // parent's layout params carry no BottomSheetBehavior.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        // Dragging is off and the sheet opens expanded, so it closes only through the navigation
        // button, a successful update or a programmatic dismiss.
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The minimum height is the full system display height in pixels, so the sheet covers the
        // screen.
        val displayMetrics = Resources.getSystem().displayMetrics
        binding.bottomSheetLayout.minimumHeight = displayMetrics.heightPixels
    }

    private fun bindViewEvents() {
        binding.device.setOnClickListener {
            showDevicePickerSingle(requireActivity(), this@ReminderDetailModalBottomSheetFragment)
        }

        binding.reminderType.setOnClickListener {
            openReminderTypePicker(requireActivity(), this@ReminderDetailModalBottomSheetFragment)
        }

        binding.dateBegin.setOnClickListener {
            // Form dates are stored in seconds and the picker works in milliseconds, e.g. 86400
            // becomes 86_400_000; with no start date the picker opens on now.
            val currentDate: Long = formData.startDate?.times(1000) ?: Date().time
            openDatePicker(
                activity = requireActivity(),
                titleResourceId = R.string.form_field_select_date_start,
                currentMillis = currentDate
            ) { selectedDateMillis ->
                LogHelper.logDebug(javaClass, "openStartDatePicker: $selectedDateMillis")
                // Integer division drops the sub-second part, e.g. 86_400_999 ms is stored as
                // 86400.
                formData.startDate = selectedDateMillis / 1000
                viewModel.handleUiEvent(ReminderUiEvent.OnDataHasChange(formData))
            }
        }

        binding.dateEnd.setOnClickListener {
            val currentDate: Long = formData.endDate?.times(1000) ?: Date().time

            openDatePicker(
                activity = requireActivity(),
                titleResourceId = R.string.form_field_select_date_end,
                currentMillis = currentDate
            ) {
                formData.endDate = it / 1000
                LogHelper.logDebug("datePIcker end: ${formData.endDate}")
                viewModel.handleUiEvent(ReminderUiEvent.OnDataHasChange(formData))
            }
        }

        // setting
        binding.isNotify.setCallbackOnClickListener {
            LogHelper.logDebug(javaClass, "isRemind changed: $it")

            // The notify flag is written here, but handleSaveAction reads the checkbox again, so
            // the checkbox state at save time wins.
            formData.pushSetting.isPushNotifi = it
            viewModel.handleUiEvent(ReminderUiEvent.OnDataHasChange(formData))
        }

        binding.isAutoRepeat.setCallbackOnClickListener {
            // The repeat flag is passed to every child view in updateParamViews, so toggling it
            // changes how all three are drawn on the next redraw.
            formData.param.isRepeatReminder = it
            viewModel.handleUiEvent(ReminderUiEvent.OnDataHasChange(formData))
        }

        // Child
        binding.dateView.setListener(this)
        // The fragment receives each child view's changes through the on…Changed and onClick…Date
        // overrides below.
        binding.distanceView.setListener(this)
        binding.engineHourView.setListener(this)
    }

    // Collects the flow while the view lifecycle is at least STARTED
    private fun <T> Flow<T>.bindTo(action: suspend (T) -> Unit) {
        // viewLifecycleOwner must exist, so this is called only from onViewCreated; collection
        // stops when the view is destroyed and starts again on each return to STARTED.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@bindTo.collect { action(it) }
            }
        }
    }

    private fun bindViewModel() {
        viewModel.toastMessageId.bindTo {
            displayToast(it)
        }
        viewModel.showLoading.bindTo {
            binding.isLoading = it
        }
        viewModel.userProfile.bindTo {
            // Only a profile with a non-null id changes userId; otherwise the value from
            // cachedProfile stays.
            it?.id?.let { id -> formData.userId = id }
        }
        viewModel.updateResult.bindTo {
            // A false result is ignored; on true, the listener is told before the sheet closes.
            if (it) {
                mListener?.onDismissedWithSuccessUpdate()
                dismiss()
            }
        }
        // The emitted value is ignored; the UI is redrawn from the fragment's own formData, after
        // the typed name and description are copied into it so a pick does not wipe them.
        viewModel.formData.bindTo {
            formData.name = binding.name.getInputText()
            formData.description = binding.description.getInputText()
            updateFormUI()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews must come before the bind calls, because they read formData and
        // viewModel.reminder, and before updateNavTitle, which needs isEdit.
        setupTopAppBarMenu()
        setupViews(view)
        bindViewEvents()
        bindViewModel()
        updateNavTitle()

        if (isEdit) {
            viewModel.reminder?.let {
                // In edit mode the form is filled from the reminder the view model holds, not
                // directly from the constructor argument.
                formData.updateContent(it)
            }

        } else {
            // assign new name
            this.formData.name = "R_${DateTimeHelper.getCompactTodayDateTimeString()}"
            this.formData.updateSelectedReminderType(ReminderType.OTHER)

            // Both bounds are stored in seconds: the start from getDaysAgo(0) and the end 365 days
            // ahead.
            formData.startDate = DateTimeHelper.getDaysAgo(0).time / 1000 // start today

            formData.endDate = DateTimeHelper.getFutureDateFromToday(365).time / 1000  // next 365 days
        }

        // owner Id
        viewModel.cachedProfile?.let {
            // A cached profile without an id leaves userId empty; a later userProfile emission
            // that has an id replaces it.
            formData.userId = it.id ?: ""
        }

        // Defaults are set after the flows are bound, so this draw makes sure they appear even
        // before any emission.
        updateFormUI()
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            dismiss()
        }

        // Returning true marks the save item as handled; any other item returns false and is left
        // to other handlers.
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_save -> {
                    LogHelper.logDebug(javaClass, "SAVE button pressed")

                    handleSaveAction()

                    // Handle save button press
                    true
                }

                else -> {
                    LogHelper.logDebug(javaClass, "unknown MenuItem")

                    // Handle other menu items
                    false
                }
            }
        }

    }


    private fun updateNavTitle() {
        binding.topAppBar.title =
            if (isEdit) resources.getString(R.string.reminder_edit) else resources.getString(R.string.reminder_add)
    }

    private fun handleSaveAction() {

        hideKeyBoard()
        // update user input
        formData.name = binding.name.getInputText()
        formData.description = binding.description.getInputText()

        // Push notification follows the notify checkbox as it stands on save.
        formData.pushSetting.isPushNotifi = binding.isNotify.isChecked()
        formData.param.isRepeatReminder = binding.isAutoRepeat.isChecked()

        // Each child view's current data replaces its param field, so values shown there but never
        // reported through a callback are also saved.
        formData.param.remindDate = binding.dateView.getData()
        formData.param.remindDistances = binding.distanceView.getData()
        formData.param.remindEngineHours = binding.engineHourView.getData()

        // A non-null message id means the form is invalid: a toast is shown and nothing is sent.
        // Otherwise the final form is sent first, so the create or update works on it.
        formData.errorMessageId()?.let {
            displayToast(it)
        } ?: run {
            // valid, then submit
            viewModel.handleUiEvent(ReminderUiEvent.OnDataHasChange(formData))
            if (isEdit) {
                viewModel.handleUiEvent(ReminderUiEvent.OnUpdateClicked)
            } else {
                viewModel.handleUiEvent(ReminderUiEvent.OnCreateClicked)
            }
        }
    }


    //    -----------------------------------------------------------------------------------------------------------------------
    // Update UI
    internal fun updateFormUI() {

        LogHelper.logDebug(javaClass, "ReminderFormData: needUpdate: $formData")

        // Every field, including the text inputs, is reset from formData, which is why text must
        // be copied into formData before any redraw.
        binding.name.setInputText(formData.name)
        binding.reminderType.setValueText(formData.getTypeNameId())
        binding.device.setValueText(formData.deviceName)
        binding.dateBegin.setValueText(formData.getStartDate())
        binding.dateEnd.setValueText(formData.getEndDate())
        binding.description.setInputText(formData.description)
        binding.isNotify.updateUICheckBox(formData.isNotify())
        binding.isAutoRepeat.updateUICheckBox(formData.isAutoRepeat())

        updateParamViews()
    }



    private fun updateParamViews() {
        // Each child view gets the shared repeat flag together with its own setting from param.
        binding.dateView.updateUI(formData.param.isRepeatReminder, formData.param.remindDate)
        binding.distanceView.updateUI(formData.param.isRepeatReminder, formData.param.remindDistances)
        binding.engineHourView.updateUI(formData.param.isRepeatReminder, formData.param.remindEngineHours)
    }

    //------------------------------------------------------------------------
    // Device
    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        LogHelper.logDebug(javaClass, "onSelectDevice key $resultKey for item: ${item}")
        // resultKey is matched against enum names; an unknown key gives null and, like any other
        // key except REPORT_DEVICE, is ignored.
        when (BaseReportHandlerImpl.FormFieldKey.values().find { it.name == resultKey }) {
            BaseReportHandlerImpl.FormFieldKey.REPORT_DEVICE -> {
                formData.updateSelectedDevice(item)
                viewModel.handleUiEvent(ReminderUiEvent.OnDataHasChange(formData))
            }
            else -> {}
        }

    }

    //------------------------------------------------------------------------
    // Type
    override fun onSelectReminderType(item: ReminderType, resultKey: String) {
        LogHelper.logDebug(javaClass, "onSelectReminderType key $resultKey for item: ${item}")

        // Only the FORM_REMINDER_TYPE key updates the type; any other or unknown key is dropped.
        when (BaseReportHandlerImpl.FormFieldKey.values().find { it.name == resultKey }) {
            BaseReportHandlerImpl.FormFieldKey.FORM_REMINDER_TYPE -> {

                formData.updateSelectedReminderType(item)
                viewModel.handleUiEvent(ReminderUiEvent.OnDataHasChange(formData))
            }
            else -> {}
        }
    }

    //------------------------------------------------------------------------
    // Date Reminder
    override fun onRemindByDateChanged(newSetting: RemindDate) {
        LogHelper.logDebug(javaClass, "onRemindByDateChanged: save new setting $newSetting")
        // The child's new date setting replaces the form's, and the change goes to the view model.
        formData.param.remindDate = newSetting
        viewModel.handleUiEvent(ReminderUiEvent.OnDataHasChange(formData))
    }

    override fun onClickPreviousDate(date: String?) {
        // When the child's date string gives no date, the picker opens on the current time.
        val currentSelectedDate: Long = DateTimeHelper.toDateFromDateString(dateString = date)?.time ?: Date().time

        // The picked date goes only to the date view; formData takes it later, through
        // onRemindByDateChanged or when save reads getData.
        openDatePicker(
            activity = requireActivity(),
            titleResourceId = R.string.remind_previous_date,
            currentMillis = currentSelectedDate
        ) { selectedDateMillis ->
            binding.dateView.updatePreviousDate(dateTsMillis = selectedDateMillis)
        }
    }

    override fun onClickNextDate(date: String?) {
        val currentSelectedDate: Long = DateTimeHelper.toDateFromDateString(dateString = date)?.time ?: Date().time

        // As with the previous date, the pick updates only the date view until that view reports
        // back or save reads it.
        openDatePicker(
            activity = requireActivity(),
            titleResourceId = R.string.remind_next_date,
            currentMillis = currentSelectedDate
        ) { selectedDateMillis ->
            binding.dateView.updateNextDate(dateTsMillis = selectedDateMillis)
        }
    }

    override fun onRemindByDistanceChanged(newSetting: RemindDistances) {
        LogHelper.logDebug(javaClass, "onRemindByDistanceChanged: save new setting $newSetting")

        // The distance setting replaces the form's copy, and the change goes to the view model.
        formData.param.remindDistances = newSetting
        viewModel.handleUiEvent(ReminderUiEvent.OnDataHasChange(formData))
    }

    override fun onRemindByEngineHourChanged(newSetting: RemindEngineHours) {
        LogHelper.logDebug(javaClass, "onRemindByEngineHourChanged: save new setting $newSetting")

        // The engine-hour setting replaces the form's copy, and the change goes to the view model.
        formData.param.remindEngineHours = newSetting
        viewModel.handleUiEvent(ReminderUiEvent.OnDataHasChange(formData))
    }

    /**
     * Called by the fragment only when updateResult emits true, just before the sheet dismisses
     * itself.
     */
    interface EventListener {
        fun onDismissedWithSuccessUpdate()
    }
}
