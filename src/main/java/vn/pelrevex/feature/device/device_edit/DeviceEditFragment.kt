/*
 * Edits one device: the device picked in AppState is loaded through DeviceEditViewModel, shown in
 * the form, changed by the user and sent back as an update. The detail flow fills formData and the
 * widgets and then starts the config load. The config flow supplies the province and transport
 * type lists and their labels. The icon, province and transport type pickers write into formData
 * through their listener callbacks, and text watchers write into it as the user types. Saving
 * reads every widget back into formData, validates it and hands it to the view model. The
 * permission flags set in setupView decide which fields are editable and whether the QCVN section
 * is shown.
 */
package vn.pelrevex.feature.device.device_edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.common.utils.PermissionHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.DeviceIcon
import vn.pelrevex.domain.models.device.DeviceNotificationEvent
import vn.pelrevex.domain.models.deviceConfig.DeviceConfig
import vn.pelrevex.domain.models.deviceConfig.GovProvince
import vn.pelrevex.domain.models.deviceConfig.GovTransportType
import vn.pelrevex.domain.models.permission.GpsPermission
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.FragmentDeviceEditBinding
import vn.pelrevex.feature.device.handler.BaseDeviceHandler
import vn.pelrevex.feature.device.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.bottomSheet.modal.deviceIcon.DeviceIconModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.govProvice.GovProvinceModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.govTransportType.GovTransportTypeModalBottomSheetFragment
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.feature.share.util.tryAndLog
import vn.pelrevex.foundation.extension.hideKeyboard

@AndroidEntryPoint(BaseFragment::class)
class DeviceEditFragment : Hilt_DeviceEditFragment<FragmentDeviceEditBinding>(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    DeviceIconModalBottomSheetFragment.DeviceIconDialogListener,
    GovProvinceModalBottomSheetFragment.GovProvinceDialogListener,
    GovTransportTypeModalBottomSheetFragment.GovTransportTypeDialogListener {

    /**
     * The view model is resolved lazily through viewModels, wrapped in OverridableLazy.
     */
    private val viewModel: DeviceEditViewModel by OverridableLazy(viewModels<DeviceEditViewModel>())

    private var deviceId = ""
    private var deviceName = ""
    /**
     * Shared mutable form state, written by handleDeviceResult, the text watchers, the picker
     * callbacks and saveButtonPressed; updateDevice receives this same object.
     */
    private var formData: DeviceEditFormData = DeviceEditFormData()
    private var selectedIcon: DeviceIcon? = null
    private var provinces: List<GovProvince> = emptyList()
    private var transportTypes: List<GovTransportType> = emptyList()

    // ✨ Permissions
    private var canEditPlate = false
    /**
     * The SIM flag only drives the binding; saveButtonPressed validates the plate, not the SIM.
     */
    private var canEditSIM = false
    private var hasPermissionSendGov = false
    /**
     * Set in handleDeviceResult, because it also depends on the loaded device being a QCVN device.
     */
    private var canEditSendGov = false

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceEditBinding =
        FragmentDeviceEditBinding::inflate

    override fun setupView() {
        super.setupView()

        hideBottomNavigation()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)
        binding.alertSpeedValue.unitText = "km/h"
        // ✨ Check permissions
        canEditPlate = PermissionHelper.hasPermission(GpsPermission.role_device_edit_number_plate)
        canEditSIM = PermissionHelper.hasPermission(GpsPermission.role_device_edit_sim)
        // Sending to gov needs both the plate permission and the send-gov permission, so a user
        // without plate rights never gets the QCVN section.
        hasPermissionSendGov = canEditPlate &&
                PermissionHelper.hasPermission(GpsPermission.role_device_action_send_gov)

        binding.isCanEditPlate = canEditPlate
        binding.isCanEditSimNo = canEditSIM
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        binding.iconSelect.setOnClickListener {
            openDeviceIconPicker(requireActivity(), this)
        }

        // ✨ Province picker
        binding.qcvnProvince.setOnClickListener {
            openGovProvincePicker(requireActivity(), this, provinces)
        }

        // ✨ Transport type picker
        binding.qcvnTransportType.setOnClickListener {
            openGovTransportTypePicker(requireActivity(), this, transportTypes)
        }

        // Mirrors the toggle into formData and the binding. When it is turned off, the transport
        // type with id -1 is selected through onSelectGovTransportType, which also unchecks the
        // box. If the list has no such entry, for example before the config loads, only the flag
        // changes.
        binding.qcvnEnable.setCallbackOnClickListener { isSendGov ->
            LogHelper.logDebug(javaClass, "isSendGov $isSendGov")

            formData.qcvnIsEnable = isSendGov

            binding.isSendGovEnable = isSendGov

            if (!isSendGov) transportTypes.find { it.id == -1 }?.let {
                onSelectGovTransportType(it, "")
            }
        }

        binding.alertForgetEnable.setCallbackOnClickListener { enabled ->
            binding.isLockEditEnable = enabled
        }

        binding.alertSpeedEnable.setCallbackOnClickListener { enabled ->
            binding.isSpeedEditEnable = enabled
        }

        // Writes null when the text is not a number, for example "abc"; saveButtonPressed later
        // replaces it with 80. Nothing is written while speedAlertSetting is null.
        binding.alertSpeedValue.addTextWatcher {
            tryAndLog {
                formData.speedAlertSetting?.value = it.toIntOrNull()
            }
        }

        // Same rule as the speed field, with a fallback of 180 at save time.
        binding.alertForgetDuration.addTextWatcher {
            tryAndLog {
                formData.forgetAlertSetting?.value = it.toIntOrNull()
            }
        }

        binding.btnSave.setOnClickListener {
            saveButtonPressed()
        }
    }

    override fun bindViewModel() {
        with(viewModel) {
            // Each flow gets its own coroutine. repeatOnLifecycle cancels collection below STARTED
            // and restarts it when the view is started again.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect { toaster.display(it) }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { this@DeviceEditFragment.showLoading(it) }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    snackbarMessageId.collect { displaySnackbar(it) }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    toastMessageId.collect { messageId ->
                        displayToast(messageId)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Null values are skipped, so only a loaded detail refills the form.
                    detail.collect { result ->
                        if (result != null) {
                            handleDeviceResult(result)
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    deviceConfig.collect {
                        if (it != null) {
                            updateDeviceConfig(it)
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only non-null results reach handleDeviceUpdateResult, so every update that
                    // arrives shows the success toast.
                    deviceUpdated.collect { result ->
                        if (result != null) {
                            handleDeviceUpdateResult(result)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When AppState has no selected device, deviceId and deviceName become empty strings and
        // the detail load is still requested with an empty id.
        viewModel.selectedDevice = AppState.instance.selectedDevice

        deviceId = viewModel.selectedDevice?.id?.toString().orEmpty()
        deviceName = viewModel.selectedDevice?.name.orEmpty()

        binding.topAppBar.title = deviceName
        // The id is written into formData before loading, so it travels with the update payload.
        formData.deviceId = deviceId


        loadDeviceDetail()
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Exceptions thrown synchronously by the view model call are reported to Sentry instead of
     * crashing the fragment.
     */
    private fun loadDeviceDetail() {
        LogHelper.logDebug(javaClass, "loadDeviceDetail")
        try {
            viewModel.loadDeviceDetail(deviceId)
        } catch (e: Exception) {
            SentryHelper.capture(e)
        }
    }

    private fun handleDeviceResult(detailResult: DeviceDetail) {
        with(formData) {
            // After updateContent, the widgets are filled from formData's fields inside this with
            // block, so the form shows what will be saved.
            updateContent(detailResult)

            binding.name.setInputText(name)
            binding.plate.setInputText(plate)
            binding.simNo.setInputText(simNo)

            speedAlertSetting.let { speedAlertSetting ->
                binding.alertSpeedEnable.updateUICheckBox(speedAlertSetting?.active ?: false)
                binding.alertSpeedValue.setInputText((speedAlertSetting?.value ?: 80).toString())
            }

            forgetAlertSetting.let { forgetAlertSetting ->
                binding.alertForgetEnable.updateUICheckBox(forgetAlertSetting?.active ?: false)
                binding.alertForgetDuration.setInputText((forgetAlertSetting?.value ?: 180).toString())
            }

            // The edit-enabled flags are read back from the checkboxes just updated, so the value
            // inputs follow the loaded active state.
            binding.isLockEditEnable = binding.alertForgetEnable.isChecked()
            binding.isSpeedEditEnable = binding.alertSpeedEnable.isChecked()


            val icon = DeviceIconHelper.getDeviceIconById(iconId)
            binding.iconSelect.setIcon(icon)
            selectedIcon = icon

            // Elvis binds tighter than &&, so this is deviceTypeQcvn == true and (serviceQcvn ?:
            // false). Both must be true; a null in either gives false.
            formData.deviceIsQCVN = viewModel.selectedDevice?.deviceTypeQcvn == true
                    && viewModel.selectedDevice?.serviceQcvn ?: false

            // ✅ CHỈ HIỂN THỊ QCVN SETTINGS NẾU THIẾT BỊ QCVN
            canEditSendGov = hasPermissionSendGov && formData.deviceIsQCVN
            binding.isCanSendGov = canEditSendGov

            binding.isSendGovEnable = formData.qcvnIsEnable
            binding.qcvnEnable.updateUICheckBox(formData.qcvnIsEnable)

            // The config is loaded only after the detail, so govProvinceId and govTransportTypeId
            // are already in formData when updateDeviceConfig matches them.
            viewModel.loadDeviceConfig()
        }
    }

    private fun updateDeviceConfig(config: DeviceConfig) {
        provinces = config.govs ?: emptyList()
        transportTypes = config.transportTypeQcvns ?: emptyList()

        // An id with no match in the list, including a null id, leaves the label empty.
        val province = provinces.firstOrNull { it.id == formData.govProvinceId }
        val transportType = transportTypes.firstOrNull { it.id == formData.govTransportTypeId }

        binding.qcvnProvince.setValueText(province?.name.orEmpty())
        binding.qcvnTransportType.setValueText(transportType?.name.orEmpty())

        LogHelper.logDebug(javaClass, "updateDeviceConfig $province, $transportType")
    }

    private fun handleDeviceUpdateResult(result: DeviceDetail?) {
        if (result != null) {
            toaster.display(R.string.common_ok)
        } else {
            toaster.display(R.string.common_failed)
        }
    }

    /**
     * Builds the final payload from the widgets, not from the values the watchers wrote, so the
     * widget contents at save time are what get sent.
     */
    private fun saveButtonPressed() {
        LogHelper.logDebug(javaClass, "saveButtonPressed")

        binding.root.hideKeyboard()
        // Collect form data
        with(formData) {
            name = binding.name.getInputText().trim()
            // Case is normalised: " 29a-123 " becomes "29A-123" for the plate, and the SIM is
            // lower-cased the same way.
            plate = binding.plate.getInputText().trim().uppercase()
            simNo = binding.simNo.getInputText().trim().lowercase()
            // With no icon picked, the default icon's id is sent. The two alert events below are
            // rebuilt from the checkboxes, with 80 and 180 as fallbacks for unparsable numbers.
            iconId = (selectedIcon ?: DeviceIconHelper.getDefaultIcon()).id
            // 🔥 1. Cập nhật Cảnh báo tốc độ (Vượt tốc độ)
            speedAlertSetting =
                DeviceNotificationEvent(
                    binding.alertSpeedEnable.isChecked(),
                    "OVER_SPEED".lowercase(),
                    binding.alertSpeedValue.getInputText().toIntOrNull() ?: 80
                )

            // 🔥 2. Cập nhật Cảnh báo chống trộm (Khóa Xe)
            forgetAlertSetting = DeviceNotificationEvent(
                binding.alertForgetEnable.isChecked(),
                "FORGOT_IGNITION".lowercase(),
                binding.alertForgetDuration.getInputText().toIntOrNull() ?: 180
            )


            // 🔥 3. Cập nhật QCVN Settings
            formData.qcvnIsEnable = binding.qcvnEnable.isChecked()
        }

        // ✅ VALIDATION: Kiểm tra tất cả fields bắt buộc
        formData.validateFormFields()?.let { error ->
            displayToast(error)
            // The first validation error is shown as a toast and the save stops; the view model is
            // not called.
            return
        }

        // ✅ VALIDATION: Kiểm tra biển số xe
        if (canEditPlate) {
            // Plate rules apply only to users allowed to edit the plate, so a read-only plate
            // never blocks saving.
            formData.validateVehiclePlate()?.let { error ->
                displayToast(error)
                return
            }
        }

        // Success or failure comes back through the deviceUpdated flow collected in bindViewModel.
        viewModel.updateDevice(formData)
    }

    private fun showLoading(show: Boolean) {
        LogHelper.logDebug(javaClass, "showLoading $show")
        // Loading state is shown only through the binding variable.
        binding.isLoading = show
    }

    override fun onSelectDeviceIcon(item: DeviceIcon, resultKey: String) {
        LogHelper.logDebug(javaClass, "onSelectDeviceIcon $item")
        selectedIcon = item
        // The icon id is written at once; saveButtonPressed writes it again from selectedIcon.
        formData.iconId = item.id
        binding.iconSelect.setIcon(item)
    }

    // GOV CALLBACK
    override fun onSelectGovProvince(item: GovProvince, resultKey: String) {
        LogHelper.logDebug(javaClass, "onSelectGovProvince $item")
        // Only the id is stored; the name is used just for the label.
        formData.govProvinceId = item.id
        binding.qcvnProvince.setValueText(item.name.orEmpty())
    }

    override fun onSelectGovTransportType(item: GovTransportType, resultKey: String) {
        LogHelper.logDebug(javaClass, "onSelectGovTransportType $item")
        formData.govTransportTypeId = item.id
        // The send-gov checkbox follows the selection: id -1 unchecks it and any other id checks
        // it. This updates only the widget; formData.qcvnIsEnable is read from the checkbox at
        // save time.
        binding.qcvnEnable.updateUICheckBox(item.id != -1)
        binding.qcvnTransportType.setValueText(item.name.orEmpty())
    }
}
