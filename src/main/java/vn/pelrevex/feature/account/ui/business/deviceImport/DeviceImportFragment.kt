/*
 * Runs the device import form: the user picks source and target accounts, an IMEI, a service
 * package, a device type, an icon and a time zone, then submits and confirms. Each edit is sent to
 * the view model as a ChangeInformation event. The view model's formData flow then comes back
 * through FormDataCollector, which replaces the fragment's formData and calls displayForm. A
 * continueEvent opens a confirm dialog, and its button sends Confirm. The needUpdate flag decides
 * when the IMEI text box is rewritten from state rather than left as typed.
 */
package vn.pelrevex.feature.account.ui.business.deviceImport

import android.app.Dialog
import vn.pelrevex.common.base.BaseFragment
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.utils.ServicePackageHelper
import vn.pelrevex.domain.models.AppTimeZone
import vn.pelrevex.domain.models.device.DeviceIcon
import vn.pelrevex.domain.models.devicetype.DeviceType
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.account.databinding.FragmentDeviceAddBinding
import vn.pelrevex.feature.account.ui.business.BusinessConfirmController
import vn.pelrevex.feature.account.ui.business.BusinessOperatorUiEvent
import vn.pelrevex.feature.share.bottomSheet.modal.deviceIcon.DeviceIconModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.deviceType.DeviceTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.scanImei.ScanImeiModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.servicePackagePicker.ServicePackagePickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.timeZone.TimeZoneModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.foundation.extension.hideKeyboard

@AndroidEntryPoint(BaseFragment::class)
class DeviceImportFragment :
    Hilt_DeviceImportFragment<FragmentDeviceAddBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    ServicePackagePickerModalBottomSheetFragment.ServicePackageDialogListener,
    DeviceIconModalBottomSheetFragment.DeviceIconDialogListener,
    DeviceTypePickerBottomSheetFragment.DeviceTypePickerListener,
    TimeZoneModalBottomSheetFragment.TimeZoneDialogListener,
    UserTreeModalBottomSheetFragment.UserTreeDialogListener,
    ScanImeiModalBottomSheet.ScanImeiListener,
    BusinessConfirmController<DeviceImportFormData> {
    /**
     * Each constant's name is passed as the result key to the shared user tree sheet, so
     * onSelectUser can tell which account field the picked user belongs to.
     */
    private enum class FormFieldKey {
        SOURCE_ACCOUNT,
        TARGET_ACCOUNT
    }

    /**
     * This is the confirm dialog currently tied to this screen, or null. It is reused while it is
     * showing and dismissed and cleared in onDestroy.
     */
    var dialog: Dialog? = null

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentDeviceAddBinding
        get() = FragmentDeviceAddBinding::inflate

    /**
     * This holds the last state received from the view model, replaced with a copy by
     * FormDataCollector. Picker callbacks build modified copies of it and send those, so it
     * changes only when the view model emits back. The IMEI watcher is the exception and edits it
     * in place.
     */
    internal var formData = DeviceImportFormData()
    private val viewModel: DeviceImportViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.handleUIEvent(BusinessOperatorUiEvent.ViewLoaded)

        // The service package part starts hidden. displayForm turns it on once the form holds a
        // servicePackageType.
        binding.isHasServicePackage = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Flagging the state before handing it back means that the next time it is displayed,
        // displayForm writes the stored IMEI into the text box again.
        formData.needUpdate = true
        viewModel.handleUIEvent(BusinessOperatorUiEvent.ChangeInformation(formData))
        dialog?.dismiss()
        dialog = null
    }

    override fun setupView() {
        super.setupView()
        // This gives a numeric-only keyboard for the IMEI.
        binding.imei.setInputType(InputType.TYPE_CLASS_NUMBER)
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.sourceAccount.setOnClickListener {
            // The same sheet serves both account fields. Only the key passed here tells the
            // results apart.
            showUserTreeBottomSheet(FormFieldKey.SOURCE_ACCOUNT.name, requireActivity(), this)
        }
        binding.targetAccount.setOnClickListener {
            showUserTreeBottomSheet(FormFieldKey.TARGET_ACCOUNT.name, requireActivity(), this)
        }
        binding.btnSubmit.setOnClickListener {
            binding.root.hideKeyboard()
            viewModel.handleUIEvent(BusinessOperatorUiEvent.Submit)
        }
        // Unlike the pickers, this sets imei directly on the shared formData and sends that same
        // instance.
        binding.imei.addTextWatcher {
            formData.imei = it
            viewModel.handleUIEvent(BusinessOperatorUiEvent.ChangeInformation(formData))
        }
        binding.imei.setEndIconClickListener {
            // An empty result key is passed here. onScanImeiDone does not look at the key.
            openScanImeiModalBottomSheet("", requireActivity(), this)
        }
        binding.servicePackSelector.setOnClickListener {
            openServicePackagePicker(requireActivity(), this)
        }
        binding.typeSelector.setOnClickListener {
            openDeviceTypePicker("", requireActivity(), this)
        }
        binding.iconSelector.setOnClickListener {
            openDeviceIconPicker("", requireActivity(), this)
        }
        binding.timeZoneSelector.setOnClickListener {
            showTimeZoneBottomSheet("", requireActivity(), this)
        }
    }

    /**
     * Each flow is collected in its own coroutine on the view lifecycle. The coroutine is
     * restarted whenever the view reaches STARTED and cancelled when it drops below, so nothing
     * touches the binding once the view is gone.
     */
    override fun bindViewModel() {
        // Collect loading state
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { showLoading(it) }
                }
            }
        }

        // Collect toast messages
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect { toaster.show(it) }
                }
            }
        }

        // Collect form data
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The collector skips states equal to the current formData, so displayForm
                    // runs only on real changes.
                    viewModel.formData.collect(FormDataCollector(this@DeviceImportFragment))
                }
            }
        }

        // Collect continue event
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emission asks for a confirm dialog. showConfirmDialog ignores it while
                    // one is already showing.
                    viewModel.continueEvent.collect { showConfirmDialog(it) }
                }
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Time zone, icon, device type, fee and accounts are written only when non-null, so a null
     * there leaves the widget as it was. The service package text is always rewritten and is blank
     * when null. For example, a time zone with offsetStr "+07:00" and name "Asia/Ho_Chi_Minh"
     * shows "+07:00 (Asia/Ho_Chi_Minh)".
     */
    internal fun displayForm(form: DeviceImportFormData) {
        form.timeZone?.let { binding.timeZoneSelector.setValueText("${it.offsetStr} (${it.name})") }
        form.icon?.let { binding.iconSelector.setIcon(it) }
        form.deviceType?.name?.let { binding.typeSelector.setValueText(it) }
        // Display form data on UI
        if (form.needUpdate) {
            // The box is overwritten only when flagged, that is after a scan or after onDestroy.
            // Without this check, every emitted state would reset the text while the user types.
            // The flag is then cleared and the cleared state is sent back to the view model.
            binding.imei.setInputText(form.imei)
            form.needUpdate = false
            viewModel.handleUIEvent(BusinessOperatorUiEvent.ChangeInformation(form))
        }
        val name = form.servicePackageType?.let {
            getString(ServicePackageHelper.getNameResourceId(it))
        } ?: ""
        binding.servicePackSelector.setValueText(name)
        binding.isHasServicePackage = form.servicePackageType != null
        form.extension?.service?.point?.let {
            binding.deviceAddFee.setInputText(
                it.toString()
            )
        }
        // The balance comes from the fragment's formData.sourceWalletPoint, not from form, and
        // shows 0 when there is no point value.
        form.sourceAccount?.let {
            binding.sourceAccount.updateValue(
                user = it,
                balanceValue = formData.sourceWalletPoint?.point ?: 0,
            )
        }
        form.targetAccount?.let {
            binding.targetAccount.setValueText(it.name ?: "")
        }
    }

    internal fun showConfirmDialog(form: DeviceImportFormData) {
        // This guard stops a second dialog from stacking on one that is still open.
        if (dialog == null || dialog?.isShowing == false) {
            dialog = AlertDialogHelper.showConfirmDialog(
                requireContext(),
                form.getConfirmMessage(requireContext()),
            ) {
                // Confirm button clicked
                viewModel.handleUIEvent(BusinessOperatorUiEvent.Confirm)
            }
        }
    }

    override fun onSelectUser(item: User, resultKey: String) {
        // Any key other than the two field names is ignored, and nothing is sent.
        if (resultKey == FormFieldKey.SOURCE_ACCOUNT.name) {
            val data = formData.copy(sourceAccount = item)
            viewModel.handleUIEvent(BusinessOperatorUiEvent.ChangeInformation(data))
        } else if (resultKey == FormFieldKey.TARGET_ACCOUNT.name) {
            val data = formData.copy(targetAccount = item)
            viewModel.handleUIEvent(BusinessOperatorUiEvent.ChangeInformation(data))
        }
    }

    override fun onConfirm(formData: DeviceImportFormData) {
        // This sends the same Confirm event as the dialog's button. The passed form is not used.
        viewModel.handleUIEvent(BusinessOperatorUiEvent.Confirm)
    }

    override fun onSelectServicePackage(
        item: ServicePackageType,
        resultKey: String
    ) {
        // The fragment's formData is left unchanged here. The selection appears only after the
        // view model emits the new state back.
        val data = formData.copy(servicePackageType = item)
        viewModel.handleUIEvent(BusinessOperatorUiEvent.ChangeInformation(data))
    }

    override fun onSelectTimeZone(item: AppTimeZone, resultKey: String) {
        val data = formData.copy(timeZone = item)
        viewModel.handleUIEvent(BusinessOperatorUiEvent.ChangeInformation(data))
    }

    override fun onSelectDeviceIcon(item: DeviceIcon, resultKey: String) {
        val data = formData.copy(icon = item)
        viewModel.handleUIEvent(BusinessOperatorUiEvent.ChangeInformation(data))
    }

    override fun onDeviceTypeSelected(items: DeviceType, resultKey: String) {
        val data = formData.copy(deviceType = items)
        viewModel.handleUIEvent(BusinessOperatorUiEvent.ChangeInformation(data))
    }

    override fun onScanImeiDone(imei: String, resultKey: String) {
        LogHelper.logDebug(this.javaClass, "onScanImeiDone: $imei")
        // Setting needUpdate makes displayForm write the scanned value into the IMEI box, which
        // typing alone never triggers.
        val data = formData.copy(imei = imei, needUpdate = true)
        viewModel.handleUIEvent(BusinessOperatorUiEvent.ChangeInformation(data))
    }

}
