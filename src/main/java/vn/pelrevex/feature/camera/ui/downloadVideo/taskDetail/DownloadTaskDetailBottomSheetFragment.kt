/*
 * Shows a bottom sheet form that creates a new scheduled download task or edits the one passed to
 * the constructor. The task argument sets edit mode, and onViewCreated wires the toolbar, pickers
 * and view-model collectors, then fills the shared formData from the task or from defaults and
 * renders it. Picker callbacks write times into formData as epoch seconds and call updateFormUI to
 * refresh the fields. Saving copies the text inputs, validates, and sends formData to the view
 * model. A true updateResult notifies mListener and dismisses the sheet.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.taskDetail

import android.content.res.Resources
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.scheduleDownload.DownloadTask
import vn.pelrevex.feature.camera.databinding.BottomSheetDownloadTaskDetailBinding
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Picker, toast, keyboard and device-picker helpers come from the BaseReportHandlerImpl delegate.
 * The class receives device selections through DevicePickerSingleListener.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DownloadTaskDetailBottomSheetFragment(
    downloadTask: DownloadTask?,
    listener: EventListener? = null
) : Hilt_DownloadTaskDetailBottomSheetFragment(), BaseReportHandler by BaseReportHandlerImpl(),
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener {
    /**
     * Stays empty in create mode. In edit mode it holds the task id and is passed only to
     * updateDownloadTask.
     */
    private var taskId: String = ""
    /**
     * The view model is created lazily and scoped to this fragment's own ViewModelStore, using the
     * fragment's default factory and creation extras. The lazy is wrapped in OverridableLazy.
     */
    private val viewModel: DownloadTaskDetailViewModel by run {
        val ownerProducer: () -> Fragment = { this }
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        OverridableLazy(
            createViewModelLazy(
                DownloadTaskDetailViewModel::class,
                { owner.value.viewModelStore },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        )
    }
    private lateinit var binding: BottomSheetDownloadTaskDetailBinding
    private lateinit var behavior: BottomSheetBehavior<View>
    internal var mListener: EventListener? = listener

    constructor() : this(null)

    /**
     * Used only once, in onViewCreated, to prefill formData when isEdit is true.
     */
    private var downloadTask: DownloadTask? = downloadTask
    private var isEdit = false

    /**
     * A non-null task always switches to edit mode, even when its id is null. In that case taskId
     * stays empty.
     */
    init {
        if (downloadTask != null) {
            isEdit = true
            taskId = downloadTask.id?.toString() ?: ""
        } else {
            isEdit = false
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetDownloadTaskDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(this::class.java, "setupView")
        binding.hasItems = true
        binding.isLoading = false
        setupBottomSheetBehaviour(view)
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // BottomSheetBehavior.from throws if this parent is not a CoordinatorLayout child carrying
        // a BottomSheetBehavior.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.apply {
            isHideable = true
            // With dragging off and the state expanded, the sheet closes only through the
            // navigation button or after a successful save.
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Forcing the minimum height to the full screen height makes the expanded sheet cover the
        // whole display.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun bindViewEvents() {
        binding.device.setOnClickListener {
            showDevicePickerSingle(requireActivity(), this)
        }

        binding.date.setOnClickListener {
            // formData stores seconds and the picker takes milliseconds, so the value is
            // multiplied by 1000. The current time is used when no start is set.
            val selectedDayOfMonthMiliseconds =
                formData.startDateTime?.times(1000) ?: Date().time
            openDatePicker(
                requireActivity(),
                R.string.form_field_select_date,
                selectedDayOfMonthMiliseconds
            ) { millis ->
                LogHelper.logDebug(this::class.java, "openStartDatePicker: $millis")
                // The picked day replaces the date of startDateTime and keeps its time of day.
                // endDateTime moves by the same amount, and the singleTask strings follow.
                val pickedDay = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                pickedDay.timeInMillis = millis
                val mCalendar = Calendar.getInstance()
                mCalendar.timeInMillis = selectedDayOfMonthMiliseconds
                mCalendar.set(pickedDay[Calendar.YEAR], pickedDay[Calendar.MONTH], pickedDay[Calendar.DAY_OF_MONTH])
                val previousStart = formData.startDateTime
                val newStart = mCalendar.timeInMillis / 1000
                formData.startDateTime = newStart
                if (previousStart != null) {
                    formData.endDateTime = formData.endDateTime?.plus(newStart - previousStart)
                }
                formData.schedule.singleTask?.timeFrom = DateTimeHelper.timeUtcToyyyyMMddHHmmssString(newStart)
                formData.endDateTime?.let {
                    formData.schedule.singleTask?.timeTo = DateTimeHelper.timeUtcToyyyyMMddHHmmssString(it)
                }
                updateFormUI()
            }
        }

        binding.timeStart.setOnClickListener {
            val startDateTimeMiliseconds = formData.startDateTime?.times(1000) ?: Date().time
            openTimePicker(
                requireActivity(),
                R.string.form_field_select_time_start,
                startDateTimeMiliseconds
            ) { hour, minute ->
                val mCalendar = Calendar.getInstance()
                // Seeding the calendar with the previous start keeps its date and seconds, and
                // only the hour and minute change. For example, a start of 08:00 with 09:30 picked
                // gives 09:30.
                mCalendar.timeInMillis = startDateTimeMiliseconds
                mCalendar[Calendar.HOUR_OF_DAY] = hour
                mCalendar[Calendar.MINUTE] = minute
                formData.startDateTime = mCalendar.timeInMillis / 1000
                // The !! cannot fail here because startDateTime was just assigned. If singleTask
                // is null, the timeFrom string is not written.
                formData.schedule.singleTask?.timeFrom = DateTimeHelper.timeUtcToyyyyMMddHHmmssString(formData.startDateTime!!)
                // Picking a start always resets the end to 300 seconds later. In the example, an
                // end of 09:35 follows a start of 09:30.
                formData.endDateTime = formData.startDateTime!! + 60 * 5
                formData.schedule.singleTask?.timeTo = DateTimeHelper.timeUtcToyyyyMMddHHmmssString(formData.endDateTime!!)
                updateFormUI()
            }
        }

        binding.timeEnd.setOnClickListener {
            val endDateTimeMiliseconds = formData.endDateTime?.times(1000) ?: Date().time
            openTimePicker(
                requireActivity(),
                R.string.form_field_select_time_end,
                endDateTimeMiliseconds
            ) { hour, minute ->
                val mCalendar = Calendar.getInstance()
                // The end time keeps the date of the previous end, or today's date when the end
                // was unset.
                mCalendar.timeInMillis = endDateTimeMiliseconds
                mCalendar[Calendar.HOUR_OF_DAY] = hour
                mCalendar[Calendar.MINUTE] = minute
                formData.endDateTime = mCalendar.timeInMillis / 1000
                formData.schedule.singleTask?.timeTo = DateTimeHelper.timeUtcToyyyyMMddHHmmssString(formData.endDateTime!!)
                updateFormUI()
            }
        }
        binding.isPushNotification.setCallbackOnClickListener {
            LogHelper.logDebug(this::class.java, "isPushNotification changed: $it")
            // The notification flag goes straight into formData, and no refresh follows because
            // updateFormUI does not render it.
            formData.pushSetting.pushNotifi = it
        }
    }

    /**
     * Each flow gets its own coroutine on the view lifecycle. Collection stops below STARTED and
     * restarts when the view returns to STARTED.
     */
    private fun bindViewModel() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect { messageId ->
                        messageId?.let { displayToast(it) }
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { isLoading ->
                        binding.isLoading = isLoading
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A profile that arrives later overwrites the userId set from the cached
                    // profile in onViewCreated.
                    viewModel.userProfile.collect { profile ->
                        profile?.let { formData.userId = it.id.orEmpty() }
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only true closes the sheet, and false or null are ignored. The listener is
                    // called before dismiss so it runs while the fragment is still attached.
                    viewModel.updateResult.collect { isSuccess ->
                        if (isSuccess == true) {
                            mListener?.onDismissedWithSuccessUpdate()
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * setupViews and bindViewEvents need binding, which onCreateView creates. formData is seeded
     * after the collectors start, and updateFormUI runs last so the fields show the seeded values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTopAppBarMenu()
        setupViews(view)
        bindViewEvents()
        bindViewModel()
        updateNavTitle()

        if (isEdit) {
            // In edit mode the form is filled entirely from the task through updateContent.
            downloadTask?.let { formData.updateContent(it) }
        } else {
            val todayDateTimeStr = DateTimeHelper.getCompactTodayDateTimeString()
            // New tasks get a default name made from "Task_" and the compact current date and
            // time.
            formData.name = "Task_%s".format(todayDateTimeStr)

            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar[Calendar.HOUR_OF_DAY] = 8 // default startTime at 08:00 AM
            calendar[Calendar.MINUTE] = 0
            // Zeroing the seconds and then dividing the milliseconds by 1000 drops any sub-second
            // part. The default window is today 08:00 to 08:05.
            calendar[Calendar.SECOND] = 0
            formData.startDateTime = calendar.timeInMillis / 1000
            formData.endDateTime = calendar.timeInMillis / 1000 + 60 * 5
        }

        // The cached profile fills userId right away, without waiting for the userProfile flow to
        // emit.
        viewModel.getCachedProfile()?.let { formData.userId = it.id.orEmpty() }

        updateFormUI()
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            dismiss()
        }
        binding.topAppBar.setOnMenuItemClickListener {
            // Returning true marks the menu click as handled, and false passes unknown items on.
            return@setOnMenuItemClickListener when (it.itemId) {
                R.id.action_save -> {
                    LogHelper.logDebug(this::class.java, "SAVE button pressed")
                    handleSaveAction()
                    true
                }

                else -> {
                    LogHelper.logDebug(this::class.java, "unknown MenuItem")
                    false
                }
            }
        }
    }

    private fun updateNavTitle() {
        binding.topAppBar.title =
            if (isEdit) resources.getString(R.string.download_task_edit)
            else resources.getString(R.string.download_task_create)
    }

    private fun handleSaveAction() {
        hideKeyBoard()

        // Name and description are read from the inputs only at save time. The pickers, by
        // contrast, write into formData as soon as a value is picked.
        formData.name = binding.name.getInputText()
        formData.description = binding.description.getInputText()

        // A non-null error id stops the save after showing a toast, so no request reaches the view
        // model.
        formData.errorMessageId()?.let {
            displayToast(it)
            return
        }

        if (isEdit) {
            viewModel.updateDownloadTask(taskId, formData)
        } else {
            viewModel.createNewDownloadTask(formData)
        }
    }

    /**
     * This single mutable object holds all form state. The pickers, the profile collector, the
     * device listener and the save handler all read or write it.
     */
    internal var formData: DownloadTaskFormData = DownloadTaskFormData()

    /**
     * Renders the name, device, date and time fields from formData. Description and push
     * notification are not written back to the views here.
     */
    private fun updateFormUI() {
        binding.name.setInputText(formData.name)

        binding.device.setValueText(formData.deviceName)
        binding.date.setValueText(formData.selectedDate)

        binding.timeStart.setValueText(formData.startTime)
        binding.timeEnd.setValueText(formData.endTime)
    }

    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        LogHelper.logDebug(this::class.java, "onSelectDevice key ${resultKey} for item: $item")
        // resultKey is matched to a FormFieldKey by enum name. An unknown key gives null and falls
        // to the empty branch.
        when (BaseReportHandlerImpl.FormFieldKey.entries.firstOrNull { it.name == resultKey }) {
            BaseReportHandlerImpl.FormFieldKey.REPORT_DEVICE -> {
                formData.updateSelectedDevice(item)
                updateFormUI()
            }

            else -> {}
        }
    }

    /**
     * Implemented by the caller that opens this sheet. It is called only after a true
     * updateResult, just before the sheet is dismissed.
     */
    interface EventListener {
        fun onDismissedWithSuccessUpdate()
    }

    companion object {
        const val TAG = "DownloadTaskDetailBottomSheetFragment"
    }
}
