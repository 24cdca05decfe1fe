/*
 * Shows a read-only detail sheet for one downloaded camera video file, filled entirely from the
 * DownloadFile handed to the constructor. When the view is created, the fragment wires the toolbar
 * close button and expands the sheet to full screen. It then hooks the download button, collects
 * the view model's toast and loading flows while the view is started, and fills every labeled
 * field. The file is copied into fields once in the init block and only read afterwards; the view
 * model only drives the loading flag and toasts. Every BaseReportHandler method is passed straight
 * to a private BaseReportHandlerImpl.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.fileDetail

import android.content.Intent
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.UploadStatus
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.domain.models.scheduleDownload.DownloadFile
import vn.pelrevex.feature.camera.databinding.BottomSheetDownloadFileDetailBinding
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.dateRangePicker.DateRangePickerModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.departmentPicker.DepartmentPickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerMulti.DevicePickerMultiBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.documentTypePicker.DocumentTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.driverPicker.DriverPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.EnumPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.EnumPickerType
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerType
import vn.pelrevex.feature.share.bottomSheet.modal.licenseRankPicker.LicenseRankPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerTypeWrapper
import vn.pelrevex.feature.share.bottomSheet.modal.reminderType.ReminderTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.servicePackagePicker.ServicePackagePickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DownloadFileDetailBottomSheetFragment(file: DownloadFile?, listener: EventListener? = null): Hilt_DownloadFileDetailBottomSheetFragment(), BaseReportHandler{

    private var mListener: EventListener? = listener

    constructor() : this(null)

    private var fileId = ""
    private var downloadFile: DownloadFile? = null
    /**
     * Copies the constructor file into fields once. When file is null, downloadFile stays null, so
     * updateFormUI fills nothing and the download button's click does nothing.
     */
    init {
        file?.let {
            downloadFile = it
            // A file with no fileId leaves fileId as the empty string rather than null.
            fileId = it.fileId ?: ""
        }
    }

    // View model scoped to this fragment, wrapped so it can be overridden
    private val viewModel: DownloadFileDetailViewModel by run {
        // The owner is this fragment, so the view model lives in the fragment's own
        // ViewModelStore. The owner is resolved lazily, on first access, without synchronization.
        val ownerProducer: () -> Fragment = { this }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // Extras and factory fall back to CreationExtras.Empty and the fragment's default factory
        // only when the owner is not a HasDefaultViewModelProviderFactory. A Fragment implements
        // that interface, so its own default extras and factory are what get used here.
        OverridableLazy(
            createViewModelLazy(
                DownloadFileDetailViewModel::class,
                { owner.viewModelStore },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        )
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetDownloadFileDetailBinding
    /**
     * Receives every BaseReportHandler call below, so the fragment itself holds no picker logic.
     */
    private val reportHandler = BaseReportHandlerImpl()

    // region LIFECYCLE, SETUP VIEWS, BIND VIEW EVENTS

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    /**
     * Assigned only in setupBottomSheetBehaviour, which onViewCreated reaches through setupViews.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false because the dialog attaches the returned root itself.
        binding = BottomSheetDownloadFileDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")
        // These are initial binding variables; isLoading is overwritten later by the showLoading
        // collector started in bindViewModel.
        binding.hasItems = true
        binding.isLoading = false
        setupBottomSheetBehaviour(view)
    }
    private fun setupBottomSheetBehaviour(view: View) {
        // The sheet container is the parent of the fragment's root. BottomSheetBehavior.from
        // throws IllegalArgumentException if that parent's layout params carry no
        // BottomSheetBehavior.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        // With dragging disabled, a swipe cannot collapse or hide the sheet. isHideable only
        // allows the hidden state to be reached by other means.
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Sets the minimum height to the full physical display height in pixels, taken from system
        // resources rather than the window. For example, a 2400 px tall screen gives a 2400 px
        // minimum, so the expanded sheet fills the screen.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        // Both callbacks are empty, so sheet state changes and slides trigger nothing.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }


    private fun bindViewEvents() {
        binding.btnDownload.setOnClickListener {
            downloadFile?.let {
                // A null or empty downloadPath makes the click a no-op. Otherwise the path is
                // parsed as a URI and sent as an ACTION_VIEW intent, leaving the system to choose
                // which app opens it.
                if((it.downloadPath?:"").isNotEmpty()){
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.downloadPath ?: ""))
                    startActivity(intent)
                }
            }

        }
    }
    private fun bindViewModel() {
        // Both collectors are tied to the view lifecycle, not the fragment lifecycle.
        // repeatOnLifecycle(STARTED) cancels collection when the view stops and restarts it on
        // start, so binding and requireContext are touched only while the view exists.
        val toastOwner = viewLifecycleOwner
        toastOwner.lifecycleScope.launch {
            toastOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null message id is skipped; a non-null value is used as a string resource id
                // for a short toast.
                viewModel.toastMessageId.collect { messageId ->
                    messageId?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                }
            }
        }
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            loadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted Boolean goes straight into the binding's isLoading variable,
                // replacing the false set in setupViews.
                viewModel.showLoading.collect {
                    binding.isLoading = it
                }
            }
        }


    }
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupViews runs before bindViewModel so a loading value emitted later is not reset to
        // false. updateFormUI runs last and fills the fields once from the constructor file;
        // nothing refreshes them afterwards.
        super.onViewCreated(view, savedInstanceState)
        setupTopAppBarMenu()
        setupViews(view)
        bindViewEvents()
        bindViewModel()
        updateNavTitle()
        updateFormUI()
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            // The navigation icon is the sheet's only close action written here, since dragging is
            // disabled.
            this.dismiss()
        }
    }

    private fun updateNavTitle() {
        binding.topAppBar.title = resources.getString(R.string.download_task_file_detail)
    }

    private fun updateFormUI() {
        downloadFile?.let {
            // Start and end times arrive as UTC strings, are converted to local Dates, then
            // formatted as HH:mm:ss. The created-date field is derived from the start time alone.
            val fileStartTime = DateTimeHelper.toDateLocalFromDateUTCString(it.fileStartTime)
            val fileStartTimeText = DateTimeHelper.toLocalTimeHHmmssFromDate(fileStartTime)
            val fileEndTime = DateTimeHelper.toDateLocalFromDateUTCString(it.fileEndTime)
            val fileEndTimeText = DateTimeHelper.toLocalTimeHHmmssFromDate(fileEndTime)
            // A null fileDuration counts as 0 seconds. The Long is converted to Float before being
            // formatted into full duration text with the activity's resources.
            val duration = DateTimeHelper.durationFromSecondsFull(requireActivity(), (it.fileDuration?:0L).toFloat())
            binding.fileName.setValueText(it.fileName?:"-")
            binding.vehicleName.setValueText(it.deviceName?:"-")
            // The channel label prefixes the id; channelId 2 shows "CH-2", and a null id shows
            // "CH-0".
            binding.channelName.setValueText("CH-${it.channelId?:0}")
            binding.fileCreatedDate.setValueText(DateTimeHelper.toLocalTimeYYYYMMddFromDate(fileStartTime))
            binding.fileTimeFrom.setValueText(fileStartTimeText)
            binding.fileTimeTo.setValueText(fileEndTimeText)
            binding.fileDuration.setValueText(duration)
            // Missing name, vehicle and URL values show "-" instead of blank text.
            binding.fileDownloadUrl.setValueText(it.downloadPath?:"-")
            // The button is visible only when status equals UploadStatus.DONE.statusId; any other
            // status, including null, hides it. The click handler still separately checks that
            // downloadPath is non-empty.
            binding.btnDownload.visibility = if(it.status == UploadStatus.DONE.statusId) View.VISIBLE else View.GONE
        }

    }

    interface EventListener {
        fun onDismissedWithSuccessUpdate()
    }

    /**
     * This and every override below pass their arguments unchanged to reportHandler and return
     * what it returns; the fragment adds no behavior of its own.
     */
    override fun openDatePicker(
        activity: FragmentActivity,
        titleResourceId: Int,
        currentMillis: Long,
        callback: (Long) -> Unit
    ) {
        reportHandler.openDatePicker(activity, titleResourceId, currentMillis, callback)
    }

    override fun openDateRangePicker(
        activity: FragmentActivity,
        listener: DateRangePickerModalBottomSheet.DateRangePickerDialogListener,
        resultKey: String?
    ) {
        reportHandler.openDateRangePicker(activity, listener, resultKey)
    }

    override fun openDepartmentPicker(
        activity: FragmentActivity,
        listener: DepartmentPickerBottomSheetFragment.DepartmentTypePickerDialogListener
    ) {
        reportHandler.openDepartmentPicker(activity, listener)
    }

    override fun openDocumentTypePicker(
        activity: FragmentActivity,
        listener: DocumentTypePickerBottomSheetFragment.DocumentTypePickerDialogListener
    ) {
        reportHandler.openDocumentTypePicker(activity, listener)
    }

    override fun openDriverPicker(
        activity: FragmentActivity,
        listener: DriverPickerModalBottomSheetFragment.DriverDialogListener,
        resultKey: String?
    ) {
        reportHandler.openDriverPicker(activity, listener, resultKey)
    }

    override fun openEnumPicker(
        activity: FragmentActivity,
        listener: EnumPickerModalBottomSheetFragment.EnumPickerDialogListener,
        enumPickerType: EnumPickerType,
        resultKey: String?
    ) {
        reportHandler.openEnumPicker(activity, listener, enumPickerType, resultKey)
    }

    override fun openItemMultiPicker(
        fm: FragmentManager,
        extraData: ItemMultiPickerTypeWrapper
    ) {
        reportHandler.openItemMultiPicker(fm, extraData)
    }

    override fun openItemPicker(
        fragmentManager: FragmentManager,
        itemPickerType: ItemPickerType,
        resultKey: String?
    ) {
        reportHandler.openItemPicker(fragmentManager, itemPickerType, resultKey)
    }

    override fun openLicenseRankPicker(
        activity: FragmentActivity,
        listener: LicenseRankPickerModalBottomSheetFragment.LicenseRankDialogListener
    ) {
        reportHandler.openLicenseRankPicker(activity, listener)
    }

    override fun openReminderTypePicker(
        activity: FragmentActivity,
        listener: ReminderTypePickerBottomSheetFragment.ReminderTypePickerDialogListener
    ) {
        reportHandler.openReminderTypePicker(activity, listener)
    }

    override fun openServicePackagePicker(
        activity: FragmentActivity,
        listener: ServicePackagePickerModalBottomSheetFragment.ServicePackageDialogListener,
        resultKey: String?
    ) {
        reportHandler.openServicePackagePicker(activity, listener, resultKey)
    }

    override fun openTimePicker(
        activity: FragmentActivity,
        titleResourceId: Int,
        currentMillis: Long,
        callback: (Int, Int) -> Unit
    ) {
        reportHandler.openTimePicker(activity, titleResourceId, currentMillis, callback)
    }

    override fun openTrackingShareDetail(fm: FragmentManager) {
        reportHandler.openTrackingShareDetail(fm)
    }

    override fun showAppPrivacyBottomSheet(activity: FragmentActivity) {
        reportHandler.showAppPrivacyBottomSheet(activity)
    }

    /**
     * startListDevices is passed through as given, so whatever selection the caller supplies
     * reaches the multi-device picker untouched.
     */
    override fun showDevicePickerMulti(
        activity: FragmentActivity,
        listener: DevicePickerMultiBottomSheetFragment.DevicePickerMultiListener,
        startListDevices: List<DeviceDetail>,
        includeSubAccount: Boolean,
        deviceFilterParameter: DeviceFilterParameter
    ) {
        reportHandler.showDevicePickerMulti(activity,listener, startListDevices, includeSubAccount, deviceFilterParameter)
    }

    override fun showDevicePickerSingle(
        activity: FragmentActivity,
        listener: DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
        includeSubAccount: Boolean,
        deviceFilterParameter: DeviceFilterParameter
    ) {
        reportHandler.showDevicePickerSingle(activity,listener, includeSubAccount, deviceFilterParameter)
    }

    override fun showForgotPasswordBottomSheet(activity: FragmentActivity) {
        reportHandler.showForgotPasswordBottomSheet(activity)
    }

    override fun showSwitchAccountBottomSheet(
        activity: FragmentActivity,
        listener: SwitchAccountModalBottomSheet.AccountClickedListener,
        resultKey: String
    ) {
        reportHandler.showSwitchAccountBottomSheet(activity, listener, resultKey)
    }

    companion object {
        /**
         * The value equals the class's simple name, giving callers one fixed string to refer to
         * this sheet.
         */
        const val TAG = "DownloadFileDetailBottomSheetFragment"
    }
}
