/*
 * Edits the user's notification setting: whether notifications are received, all-day versus a
 * daily time window, the weekdays, the event types and a reminder toggle. The view model loads the
 * setting and publishes it through `userSetting`, which `bindViewModel` collects to redraw the
 * checkboxes and time labels. Every widget click is turned into a `UserSettingUIEvent` and sent to
 * `handleUIEvent`, so the view model holds the edited state. The time, event and weekday pickers
 * are seeded from the view model's current values, and their results come back through picker
 * callbacks or listener methods on this fragment. Only the save menu item sends `SaveSetting`.
 */
package vn.pelrevex.feature.notification.notification_setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.notification.NotificationEvent
import vn.pelrevex.domain.models.notification.NotificationSetting
import vn.pelrevex.domain.models.notification.ScheduleWeekdaySelect
import vn.pelrevex.feature.notification.R
import vn.pelrevex.feature.notification.databinding.FragmentNotificationSettingBinding
import vn.pelrevex.feature.notification.delegate.UserSettingHandler
import vn.pelrevex.feature.notification.delegate.UserSettingHandlerImpl
import vn.pelrevex.feature.notification.eventOptionPicker.EventOptionPickerBottomSheetFragment.EventOptionPickerDialogListener
import vn.pelrevex.feature.notification.weekDayPicker.WeekDayPickerBottomSheetFragment.WeekDayPickerDialogListener
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class NotificationSettingFragment : Hilt_NotificationSettingFragment<FragmentNotificationSettingBinding>(),
    UserSettingHandler,
    EventOptionPickerDialogListener,
    WeekDayPickerDialogListener {
    /**
     * The fragment implements `UserSettingHandler` by forwarding both bottom-sheet methods to this
     * instance, passing itself as the listener so picker results arrive back here.
     */
    private val userSettingHandler = UserSettingHandlerImpl()
    /**
     * The fragment-scoped view model from `viewModels` is wrapped in `OverridableLazy`, and every
     * method below reads and updates state through this single instance.
     */
    private val viewModel: NotificationSettingViewModel by OverridableLazy(viewModels<NotificationSettingViewModel>())

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationSettingBinding get() =
        { inflater, container, attachToRoot ->
            FragmentNotificationSettingBinding.inflate(
                inflater,
                container,
                attachToRoot
            )
        }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the bottom navigation stays hidden when the user returns
        // to this screen from another one.
        hideBottomNavigation()
    }

    override fun initViewModel() {
        super.initViewModel()
        // Only the request is made here; the loaded setting reaches the UI later through the
        // `userSetting` flow collected in `bindViewModel`.
        viewModel.loadUserSetting()
    }

    override fun setupView() {
        super.setupView()
        // Snackbars raised from `snackbarMessageId` are anchored to `contextView`.
        setSnackbarParentView(binding.contextView)
        setupTopAppBarMenu()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.fieldIsReceived.setCallbackOnClickListener {
            // The checkbox state is read after the click, so it is the new value; the UI is
            // updated right away instead of waiting for the view model to emit.
            val isChecked = binding.fieldIsReceived.isChecked()
            updateUIIsReceived(isChecked)
            viewModel.handleUIEvent(UserSettingUIEvent.DidChangeIsReceived(isChecked))
        }

        binding.fieldIsReceivedAllDay.setCallbackOnClickListener {
            // Both states are read because the time and weekday fields depend on the pair, not on
            // the all-day flag alone.
            val isReceived = binding.fieldIsReceived.isChecked()
            val isAllDay = binding.fieldIsReceivedAllDay.isChecked()
            updateUIIsReceivedAllDay(isReceived, isAllDay)
            viewModel.handleUIEvent(UserSettingUIEvent.ReceivedAllDay(isAllDay))
        }

        binding.fieldStartTime.setOnButtonClickListener {
            openStartTimePicker()
        }

        binding.fieldEndTime.setOnButtonClickListener {
            openEndTimePicker()
        }

        binding.alertOptions.setOnClickListener {
            // The bottom sheet is seeded from the view model's list, not from the widgets; the
            // edited list returns through `onChangeEventOptionList`.
            val event = viewModel.getCurrentEventList()
            showSelectEventOptionBottomSheet(requireActivity(), event, this)
        }

        binding.fieldWeekday.setOnClickListener {
            // The weekday sheet is seeded the same way, and its result returns through
            // `onWeekDayListChanged`.
            val weekDaySelect = viewModel.getCurrentScheduleWeekDays()
            showSelectWeekDayBottomSheet(requireActivity(), weekDaySelect, this)
        }

        binding.remindSendGov.setCallbackOnClickListener {
            val isCheck = binding.remindSendGov.isChecked()
            viewModel.handleUIEvent(UserSettingUIEvent.DidChangeRemindSendGov(isCheck))
        }
    }

    override fun bindViewModel() {
        // Each flow is collected in its own coroutine while the view is at least STARTED
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { toaster.showError(it) }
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
                    viewModel.snackbarMessageId.collect { showSnackbar(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emission redraws the whole form from the setting, so it overwrites any
                    // local UI changes made before that emission. A missing reminder flag counts as
                    // on, as the view model saves it.
                    viewModel.userSetting.collect {
                        it?.notification?.let { setting -> updateUINotificationSetting(setting) }
                        it?.let { setting -> binding.remindSendGov.updateUICheckBox((setting.remindSendGov ?: 1) == 1) }
                    }
                }
            }
        }
    }

    private fun openStartTimePicker() {
        val notificationSchedule = viewModel.getCurrentScheduleWeekly()
        // `timeStart` is seconds since midnight. For example, 30600 gives hour 30600 / 3600 = 8
        // and minute (30600 % 3600) / 60 = 1800 / 60 = 30, so the picker opens at 08:30.
        val hour = notificationSchedule.timeStart / 3600
        val minute = (notificationSchedule.timeStart % 3600) / 60
        LogHelper.logDebug(
            this::class.java,
            "openStartTimePicker $hour - $minute"
        )
        val timePickerFragmentText = activity?.resources?.getString(R.string.notification_setting_start_time)
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(hour)
            .setMinute(minute)
            .setTitleText(timePickerFragmentText)
            .build()
        picker.addOnPositiveButtonClickListener {
            val selectedHour = picker.hour
            val selectedMinute = picker.minute
            // This is the inverse conversion: 17:45 becomes 17 * 3600 + 45 * 60 = 63900 seconds.
            // The label is set immediately, before the view model is told about the change.
            val scheduleTimeStart = selectedHour * 3600 + selectedMinute * 60
            binding.fieldStartTime.setButtonText(DateTimeHelper.toHourMinuteString(scheduleTimeStart))
            viewModel.handleUIEvent(UserSettingUIEvent.DidChangeWeeklyTimeStart(scheduleTimeStart))
        }
        // The tag names this picker inside `childFragmentManager`, separate from the end-time
        // picker.
        picker.show(childFragmentManager, "START_TIME_PICKER")
    }

    private fun openEndTimePicker() {
        val notificationSchedule = viewModel.getCurrentScheduleWeekly()
        // `timeEnd` uses the same seconds-since-midnight conversion as the start picker.
        val hour = notificationSchedule.timeEnd / 3600
        val minute = (notificationSchedule.timeEnd % 3600) / 60
        LogHelper.logDebug(
            this::class.java,
            "openEndTimePicker $hour - $minute"
        )
        val timePickerFragmentText = activity?.resources?.getString(R.string.notification_setting_end_time)
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(hour)
            .setMinute(minute)
            .setTitleText(timePickerFragmentText)
            .build()
        picker.addOnPositiveButtonClickListener {
            val selectedHour = picker.hour
            val selectedMinute = picker.minute
            // The result is stored in seconds, in the same format that `openEndTimePicker` reads
            // back from the view model.
            val scheduleTimeEnd = selectedHour * 3600 + selectedMinute * 60
            binding.fieldEndTime.setButtonText(DateTimeHelper.toHourMinuteString(scheduleTimeEnd))
            viewModel.handleUIEvent(UserSettingUIEvent.DidChangeWeeklyTimeEnd(scheduleTimeEnd))
        }
        picker.show(childFragmentManager, "END_TIME_PICKER")
    }

    private fun setupTopAppBarMenu() {
        // Set up the navigation icon (back button)
        binding.topAppBar.setNavigationOnClickListener {
            // Handle navigation icon click (go back)
            activity?.onBackPressed()
        }

        // Set up the menu items
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_save -> {
                    // Saving is only requested here; returning true marks the menu click as
                    // handled.
                    viewModel.handleUIEvent(UserSettingUIEvent.SaveSetting)
                    true
                }

                else -> {
                    LogHelper.logDebug(this::class.java, "unknown MenuItem")
                    // Returning false leaves the click unhandled for any other menu handling.
                    false
                }
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(this::class.java, "showLoading $isLoading")
        // This only sets the layout's `isLoading` binding variable; the layout decides what to
        // show while loading.
        binding.isLoading = isLoading
    }

    private fun updateUINotificationSetting(currentSetting: NotificationSetting) {
        LogHelper.logDebug(this::class.java, "updateUINotificationSetting $currentSetting")
        val active = currentSetting.active
        // All-day is the inverse of `periodActive`, and a missing schedule counts as all-day. For
        // example, `periodActive` = true gives all-day = false, so the time fields appear if the
        // setting is active.
        val isAllDayUserSetting = !(currentSetting.schedule?.periodActive ?: false)
        updateUIIsReceived(active)
        updateUIIsReceivedAllDay(active, isAllDayUserSetting)
        val timeStart = currentSetting.schedule?.weekly?.timeStart ?: 0
        // A missing weekly schedule falls back to 0 and 86400 seconds, which spans the whole day
        // from 00:00 to 24 * 3600.
        val timeEnd = currentSetting.schedule?.weekly?.timeEnd ?: 86400
        binding.fieldStartTime.setButtonText(DateTimeHelper.toHourMinuteString(timeStart))
        binding.fieldEndTime.setButtonText(DateTimeHelper.toHourMinuteString(timeEnd))
    }

    private fun updateUIIsReceived(isEnable: Boolean) {
        LogHelper.logDebug(this::class.java, "handleIsReceived $isEnable")
        // Only the checkbox changes here; the visibility of the time and weekday fields is handled
        // by `updateUIIsReceivedAllDay`.
        binding.fieldIsReceived.updateUICheckBox(isEnable)
    }

    private fun updateUIIsReceivedAllDay(isReceived: Boolean, isEnable: Boolean) {
        LogHelper.logDebug(this::class.java, "handleIsReceivedAllDay $isEnable")
        binding.fieldIsReceivedAllDay.updateUICheckBox(isEnable)
        // The time and weekday fields are visible only when receiving is on and all-day is off.
        // Received = false hides them whatever the all-day value; received = true with all-day =
        // true also hides them.
        binding.fieldStartTime.visibility = if (!isEnable && isReceived) View.VISIBLE else View.GONE
        binding.fieldEndTime.visibility = if (!isEnable && isReceived) View.VISIBLE else View.GONE
        binding.fieldWeekday.visibility = if (!isEnable && isReceived) View.VISIBLE else View.GONE
    }

    override fun showSelectEventOptionBottomSheet(
        activity: FragmentActivity,
        eventList: List<NotificationEvent>,
        listener: EventOptionPickerDialogListener
    ) {
        // Forwards to the delegate; `listener` is this fragment when called from `bindViewEvents`.
        userSettingHandler.showSelectEventOptionBottomSheet(activity, eventList, listener)
    }

    override fun onChangeEventOptionList(eventList: List<NotificationEvent>) {
        // The picker hands back the full replacement list, not a single change, and it is passed
        // on to the view model unchanged.
        viewModel.handleUIEvent(UserSettingUIEvent.DidChangeEventOptions(eventList))
    }

    override fun showSelectWeekDayBottomSheet(
        activity: FragmentActivity,
        weekDaySelectList: List<ScheduleWeekdaySelect>,
        listener: WeekDayPickerDialogListener
    ) {
        userSettingHandler.showSelectWeekDayBottomSheet(activity, weekDaySelectList, listener)
    }

    override fun onWeekDayListChanged(weekDays: List<ScheduleWeekdaySelect>) {
        LogHelper.logDebug(this::class.java, "onWeekDayListChanged $weekDays")
        // As with events, the whole weekday selection replaces the stored one in the view model.
        viewModel.handleUIEvent(UserSettingUIEvent.DidChangeWeeklyDays(weekDays))
    }
}
