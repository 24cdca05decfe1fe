/*
 * Shows a full-height, non-draggable bottom sheet form that either creates a new document or edits
 * the one passed in; which one depends on whether that constructor argument is null. All edits go
 * through one mutable DocumentFormData: picker callbacks and the remind checkbox write into it
 * directly, text fields are copied into it before each picker re-render and on save, and
 * updateFormUI pushes the whole form
 * back onto the views. Saving validates the form and then asks DocumentDetailViewModel to update
 * or create. The view model's flows drive toasts, the loading state and the user id, and on
 * success they trigger the listener callback and dismissal. Opening pickers is forwarded wholesale
 * to a BaseReportHandlerImpl.
 */
package vn.pelrevex.feature.account.ui.document.detailModal

import android.content.res.Resources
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.domain.models.document.Document
import vn.pelrevex.domain.models.document.DocumentType
import vn.pelrevex.feature.account.databinding.BottomSheetModalDocumentDetailBinding
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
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
import vn.pelrevex.feature.share.form.inputText

/**
 * mListener is a public var, so a caller may attach it after construction. It is called with a
 * null check, so leaving it null only skips the success notification.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DocumentDetailModalBottomSheetFragment(
    private val document: Document? = null,
    var mListener: EventListener? = null,
) :
    Hilt_DocumentDetailModalBottomSheetFragment(), BaseReportHandler,
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    DocumentTypePickerBottomSheetFragment.DocumentTypePickerDialogListener {
    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    /**
     * Assigned in setupBottomSheetBehaviour from onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Inflated in onCreateView, so every listener and collector that touches binding must be set
     * up after that, as onViewCreated does.
     */
    private lateinit var binding: BottomSheetModalDocumentDetailBinding
    /**
     * Fragment-scoped view model, resolved lazily through OverridableLazy around the viewModels
     * delegate; it is first read during onViewCreated.
     */
    private val viewModel: DocumentDetailViewModel by OverridableLazy(viewModels<DocumentDetailViewModel>())
    private val delegate = BaseReportHandlerImpl()

    /**
     * Fixed at construction and true exactly when a document was passed. It selects update over
     * create on save and picks the edit title.
     */
    private var isEdit = false
    /**
     * String form of the document id, so an id of 42 becomes "42". It stays empty in add mode or
     * when the id is null, and only updateDocument uses it.
     */
    private var documentId = ""
    /**
     * Single state of the form: pickers, the checkbox and handleSaveAction mutate it, and
     * updateFormUI renders it.
     */
    private var formData = DocumentFormData()

    init {
        isEdit = document != null
        documentId = document?.id?.toString() ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment adds the returned root to its own
        // container.
        binding = BottomSheetModalDocumentDetailBinding.inflate(inflater, container, false)
        return binding.root

    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")
        with(binding) {
            // Starts as having items and not loading; the showLoading collector later overwrites
            // the loading flag.
            setHasItems(true)
            setIsLoading(false)
        }
        setupBottomSheetBehaviour(view)
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The root view's parent is the sheet container that carries the BottomSheetBehavior, so
        // this needs the attached view from onViewCreated. The cast fails if there is no parent
        // View.
        behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.isHideable = true
        // Dragging is off, so the sheet cannot be swiped down. This code closes it from the
        // navigation button and after a successful save.
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The minimum height is the full physical screen height in pixels from system metrics. For
        // example, a 2400-pixel display gives a 2400-pixel minimum, so with STATE_EXPANDED the
        // form opens at full height.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun bindViewEvents() {
        // This fragment is passed as the listener, so the chosen device comes back through
        // onDevicePickerSingleSelected.
        binding.device.setOnClickListener {
            showDevicePickerSingle(requireActivity(), this)
        }

        // The result arrives in onSelectDocumentType, which applies it only for the
        // FORM_DOCUMENT_TYPE key.
        binding.documentType.setOnClickListener {
            openDocumentTypePicker(requireActivity(), this)
        }

        binding.issuedDate.setOnClickListener {
            // default to today if not exists
            val timestamp = formData.startDate?.times(1000) ?: Date().time
            // formData keeps dates as epoch seconds while the picker works in milliseconds. A
            // stored 1,700,000,000 opens the picker at 1,700,000,000,000 ms, and a chosen
            // 1,700,000,123,456 ms is stored back as 1,700,000,123, with integer division dropping
            // the sub-second part.
            openDatePicker(requireActivity(), R.string.form_field_select_date_start, timestamp) {
                LogHelper.logDebug(javaClass, "openStartDatePicker: $it")
                // seconds * 1000
                formData.startDate = it / 1000
                syncTextInputs()
                updateFormUI()
            }
        }

        binding.expiredDate.setOnClickListener {
            // default to today if not exists
            val timestamp = formData.endDate?.times(1000) ?: Date().time
            // Mirrors the issued-date handler for endDate, with the same seconds and milliseconds
            // conversion.
            openDatePicker(requireActivity(), R.string.form_field_select_date_end, timestamp) {
                LogHelper.logDebug(javaClass, "openEndDatePicker: $it")
                // seconds * 1000
                formData.endDate = it / 1000
                syncTextInputs()
                updateFormUI()
            }
        }

        // Writes straight into pushSetting.remind and does not re-render the form.
        binding.isRemind.setCallbackOnClickListener {
            LogHelper.logDebug(javaClass, "isRemind changed: $it")
            formData.pushSetting.remind = it
        }
    }

    private fun bindViewModel() {
        // each flow is collected while the view lifecycle is at least STARTED
        with(viewLifecycleOwner) {
            // Each flow gets its own coroutine because collect suspends while the flow runs, so a
            // second collect in the same block would never start. repeatOnLifecycle cancels and
            // restarts the collection as the view leaves and re-enters STARTED.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null message id produces no toast.
                    viewModel.toastMessageId.collect { messageId ->
                        messageId?.let { displayToast(it) }
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect {
                        binding.setIsLoading(it)
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Later profile emissions overwrite the user id taken from cachedProfile in
                    // onViewCreated. A profile with a null id sets an empty string.
                    viewModel.userProfile.collect { profile ->
                        profile?.let { formData.userId = it.id ?: "" }
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only a true result acts: the listener is notified first and then the sheet
                    // is dismissed. False leaves the form open for another save.
                    viewModel.updateResult.collect { success ->
                        if (success) {
                            mListener?.onDismissedWithSuccessUpdate()
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters. The sheet behavior needs the attached view, the listeners and
        // collectors need binding, and formData is filled before the final updateFormUI so the
        // first render shows edit or default values.
        setupTopAppBarMenu()
        setupViews(view)
        bindViewEvents()
        bindViewModel()

        updateNavTitle()

        // Edit mode copies the passed document into formData. Add mode only seeds a default name,
        // D_ followed by the compact current date-time string, and leaves other fields at their
        // DocumentFormData values.
        if (isEdit) {
            // prepare data for EDIT
            document?.let { formData.updateContent(it) }
        } else {
            // prepare data for ADD
            formData.name = "D_${DateTimeHelper.getCompactTodayDateTimeString()}"
        }

        // load common data
        viewModel.cachedProfile?.let { formData.userId = it.id ?: "" }
        // Renders formData once after it has been filled for edit or add.
        updateFormUI()
    }

    private fun setupTopAppBarMenu() {
        // Set up custom menu and its listener.
        binding.topAppBar.setNavigationOnClickListener {
            // The navigation icon closes the sheet without saving or notifying mListener.
            dismiss()
        }

        binding.topAppBar.setOnMenuItemClickListener {
            // Returning true marks the save item as handled; any other item id is reported as
            // unhandled.
            if (it.itemId == R.id.action_save) {
                LogHelper.logDebug(javaClass, "SAVE button pressed")
                handleSaveAction()
                true
            } else {
                LogHelper.logDebug(javaClass, "unknown MenuItem")
                false
            }
        }
    }

    private fun updateNavTitle() {
        // The title depends only on isEdit, which never changes after construction.
        binding.topAppBar.title = if (isEdit)
            resources.getString(R.string.document_edit)
        else
            resources.getString(R.string.document_add)
    }

    private fun handleSaveAction() {
        hideKeyBoard()

        // update data from UI
        formData.name = binding.name.inputText
        // Text inputs are also copied before each picker re-render; here they are refreshed just
        // before validation, together with name on the line above.
        formData.documentNo = binding.documentNo.inputText
        formData.issuedBy = binding.issuedBy.inputText
        formData.description = binding.description.inputText

        // Empty or non-numeric input falls back to 0 days: "7" gives 7, while "" or "7d" gives 0.
        // Negative input such as "-3" passes through as -3.
        val remindBeforeDays = (binding.remindBeforeDays.inputText).toIntOrNull() ?: 0
        formData.daysNotifyBefore = remindBeforeDays

        // validate data
        val messageId = formData.errorMessageId()
        // errorMessageId yields null when the form passes validation. Otherwise it yields a string
        // resource id, which is shown as a toast, and nothing is sent.
        if (messageId == null) {
            if (isEdit) {
                // Neither call returns a result here; the sheet closes only when updateResult
                // emits true.
                viewModel.updateDocument(documentId, formData)
            } else {
                viewModel.createNewDocument(formData)
            }
        } else {
            displayToast(messageId)
        }
    }


    private fun updateFormUI() {
        // Rewrites every field from formData, replacing whatever the inputs currently show. It
        // runs once on view creation and after each picker choice.
        binding.name.inputText = formData.name
        binding.documentNo.inputText = formData.documentNo
        // Display texts for the picker fields come from formData helpers: the type name resource
        // id, the device name and the formatted start and end dates.
        binding.documentType.setValueText(formData.getTypeNameId())
        binding.device.setValueText(formData.getDeviceName())
        binding.issuedDate.setValueText(formData.getStartDateText())
        binding.expiredDate.setValueText(formData.getEndDateText())
        binding.issuedBy.inputText = formData.issuedBy
        binding.description.inputText = formData.description

        binding.isRemind.updateUICheckBox(formData.isRemind)

        // The day count is shown as its decimal string, so 0 appears as "0" rather than as an
        // empty field.
        binding.remindBeforeDays.inputText = "${formData.daysNotifyBefore}"
    }

    private fun syncTextInputs() {
        formData.name = binding.name.inputText
        formData.documentNo = binding.documentNo.inputText
        formData.issuedBy = binding.issuedBy.inputText
        formData.description = binding.description.inputText
        formData.daysNotifyBefore = binding.remindBeforeDays.inputText.toIntOrNull() ?: 0
    }

    override fun onDevicePickerSingleSelected(
        item: DeviceDetail,
        resultKey: String
    ) {
        LogHelper.logDebug(javaClass, "onSelectDevice key $resultKey for item: $item")
        // Only results tagged with REPORT_DEVICE's name are applied; any other key is just logged.
        when (resultKey) {
            BaseReportHandlerImpl.FormFieldKey.REPORT_DEVICE.name -> {
                formData.updateSelectedDevice(item)
                syncTextInputs()
                updateFormUI()
            }
        }
    }

    override fun onSelectDocumentType(
        item: DocumentType?,
        resultKey: String
    ) {
        LogHelper.logDebug(javaClass, "onSelectDocumentType key $resultKey for item: $item")
        // Uses the same key filtering as the device callback, with FORM_DOCUMENT_TYPE.
        when (resultKey) {
            BaseReportHandlerImpl.FormFieldKey.FORM_DOCUMENT_TYPE.name -> {
                formData.updateSelectedDocumentType(item)
                syncTextInputs()
                updateFormUI()
            }
        }
    }

    /**
     * Called only after a successful save, just before the sheet dismisses itself.
     */
    interface EventListener {
        fun onDismissedWithSuccessUpdate()
    }

    companion object {
        const val TAG = "DocumentDetailModalBottomSheetFragment"
    }

    /**
     * Every BaseReportHandler override from here on forwards its arguments unchanged to delegate.
     */
    override fun openDatePicker(
        activity: FragmentActivity,
        titleResourceId: Int,
        currentMillis: Long,
        callback: (chosenDateOfYearMillis: Long) -> Unit
    ) {
        delegate.openDatePicker(activity, titleResourceId, currentMillis, callback)
    }

    override fun openDateRangePicker(
        activity: FragmentActivity,
        listener: DateRangePickerModalBottomSheet.DateRangePickerDialogListener,
        resultKey: String?
    ) {
        delegate.openDateRangePicker(activity, listener, resultKey)
    }

    override fun openDepartmentPicker(
        activity: FragmentActivity,
        listener: DepartmentPickerBottomSheetFragment.DepartmentTypePickerDialogListener
    ) {
        delegate.openDepartmentPicker(activity, listener)
    }

    /**
     * The document type field calls this with this fragment as the listener.
     */
    override fun openDocumentTypePicker(
        activity: FragmentActivity,
        listener: DocumentTypePickerBottomSheetFragment.DocumentTypePickerDialogListener
    ) {
        delegate.openDocumentTypePicker(activity, listener)
    }

    override fun openDriverPicker(
        activity: FragmentActivity,
        listener: DriverPickerModalBottomSheetFragment.DriverDialogListener,
        resultKey: String?
    ) {
        delegate.openDriverPicker(activity, listener, resultKey)
    }

    override fun openEnumPicker(
        activity: FragmentActivity,
        listener: EnumPickerModalBottomSheetFragment.EnumPickerDialogListener,
        enumPickerType: EnumPickerType,
        resultKey: String?
    ) {
        delegate.openEnumPicker(activity, listener, enumPickerType, resultKey)
    }

    override fun openItemMultiPicker(fm: FragmentManager, extraData: ItemMultiPickerTypeWrapper) {
        delegate.openItemMultiPicker(fm, extraData)
    }

    override fun openItemPicker(
        fragmentManager: FragmentManager,
        itemPickerType: ItemPickerType,
        resultKey: String?
    ) {
        delegate.openItemPicker(fragmentManager, itemPickerType, resultKey)
    }

    override fun openLicenseRankPicker(
        activity: FragmentActivity,
        listener: LicenseRankPickerModalBottomSheetFragment.LicenseRankDialogListener
    ) {
        delegate.openLicenseRankPicker(activity, listener)
    }

    override fun openReminderTypePicker(
        activity: FragmentActivity,
        listener: ReminderTypePickerBottomSheetFragment.ReminderTypePickerDialogListener
    ) {
        delegate.openReminderTypePicker(activity, listener)
    }

    override fun openServicePackagePicker(
        activity: FragmentActivity,
        listener: ServicePackagePickerModalBottomSheetFragment.ServicePackageDialogListener,
        resultKey: String?
    ) {
        delegate.openServicePackagePicker(activity, listener, resultKey)
    }

    override fun openTimePicker(
        activity: FragmentActivity,
        titleResourceId: Int,
        currentMillis: Long,
        callback: (hour: Int, minute: Int) -> Unit
    ) {
        delegate.openTimePicker(activity, titleResourceId, currentMillis, callback)
    }

    override fun openTrackingShareDetail(fm: FragmentManager) {
        delegate.openTrackingShareDetail(fm)
    }

    override fun showAppPrivacyBottomSheet(activity: FragmentActivity) {
        delegate.showAppPrivacyBottomSheet(activity)
    }

    override fun showDevicePickerMulti(
        activity: FragmentActivity,
        listener: DevicePickerMultiBottomSheetFragment.DevicePickerMultiListener,
        startListDevices: List<DeviceDetail>,
        includeSubAccount: Boolean,
        deviceFilterParameter: DeviceFilterParameter
    ) {
        delegate.showDevicePickerMulti(activity, listener, startListDevices, includeSubAccount, deviceFilterParameter)
    }

    /**
     * The device field calls this with only activity and listener, so includeSubAccount and
     * deviceFilterParameter take the interface's default values.
     */
    override fun showDevicePickerSingle(
        activity: FragmentActivity,
        listener: DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
        includeSubAccount: Boolean,
        deviceFilterParameter: DeviceFilterParameter
    ) {
        delegate.showDevicePickerSingle(activity, listener, includeSubAccount, deviceFilterParameter)
    }

    override fun showForgotPasswordBottomSheet(activity: FragmentActivity) {
        delegate.showForgotPasswordBottomSheet(activity)
    }

    override fun showSwitchAccountBottomSheet(
        activity: FragmentActivity,
        listener: SwitchAccountModalBottomSheet.AccountClickedListener,
        resultKey: String
    ) {
        delegate.showSwitchAccountBottomSheet(activity, listener, resultKey)
    }
}
