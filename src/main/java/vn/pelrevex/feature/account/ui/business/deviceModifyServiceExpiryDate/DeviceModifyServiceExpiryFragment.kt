/*
 * Shows a form for changing a device's service expiry date: the user picks a device, an account
 * and a new end date, then submits. Every user action becomes a DeviceModifyServiceExpiryUiEvent
 * sent to the view model. The screen is redrawn from the view model's formData flow. The continue,
 * success, toast and loading flows are collected only while the view is at least STARTED. The
 * fragment is also the BusinessConfirmController, so its onConfirm sends the confirmed form back
 * to the view model as a Confirm event.
 */
package vn.pelrevex.feature.account.ui.business.deviceModifyServiceExpiryDate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.ServicePackageHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.DeviceExpireStatus
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.account.databinding.FragmentDeviceModifyServiceExpiryBinding
import vn.pelrevex.feature.account.ui.business.BusinessConfirmController
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.tryAndLog

@AndroidEntryPoint(BaseFragment::class)
class DeviceModifyServiceExpiryFragment : Hilt_DeviceModifyServiceExpiryFragment<FragmentDeviceModifyServiceExpiryBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    UserTreeModalBottomSheetFragment.UserTreeDialogListener,
    BusinessConfirmController<DeviceModifyServiceExpiryFormData> {

    private val viewModel: DeviceModifyServiceExpiryViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceModifyServiceExpiryBinding
        get() = FragmentDeviceModifyServiceExpiryBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewLoaded is sent before the binding flags are reset. The flags hide the device
        // section, the loading state and the fee section until displayForm sets them from form
        // data.
        viewModel.handlerUIEvent(DeviceModifyServiceExpiryUiEvent.ViewLoaded)

        binding.apply {
            isShowDevice = false
            isLoading = false
            isShowFee = false
        }
    }

    /**
     * The back arrow dismisses this dialog when it is showing instead of navigating back.
     * onDestroy dismisses it if it is still showing and drops the reference.
     */
    var dialog: BottomSheetDialog? = null
    override fun onDestroy() {
        super.onDestroy()
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        dialog = null
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        binding.apply {
            topAppBar.setNavigationOnClickListener {
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                } else {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            deviceSelect.setOnClickListener {
                // This fragment is the listener, so the chosen device arrives in
                // onDevicePickerSingleSelected.
                showDevicePickerSingle(requireActivity(), this@DeviceModifyServiceExpiryFragment)
            }

            accountSelect.setOnClickListener {
                // This fragment is the listener, so the chosen user arrives in onSelectUser.
                showUserTreeBottomSheet("", requireActivity(), this@DeviceModifyServiceExpiryFragment)
            }

            dateSelect.setOnClickListener {
                // selectedDate is stored as epoch milliseconds. The picker opens on that instant,
                // or on the current time when no date has been chosen yet.
                val service = viewModel.formData.value.selectedDate
                val currentDate = if (service != null) {
                    Calendar.getInstance().apply {
                        time = Date(service)
                    }
                } else {
                    Calendar.getInstance()
                }
                openDatePicker(
                    requireActivity(),
                    R.string.form_field_select_date_end,
                    currentDate.timeInMillis
                ) {
                    // Handle the selected date here
                    viewModel.handlerUIEvent(DeviceModifyServiceExpiryUiEvent.ChangeSelectedDate(it))

                }
            }

            btnSubmit.setOnClickListener {
                // Continue only asks the view model to proceed. The confirm step arrives later
                // through continueEvent.
                viewModel.handlerUIEvent(DeviceModifyServiceExpiryUiEvent.Continue)
            }
        }
    }

    override fun bindViewModel() {
        LogHelper.logDebug(javaClass, "on bindViewModel")
        with(viewModel) {
            viewLifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle cancels collection when the view drops below STARTED and
                // restarts it on return, so the binding is never written while the view is
                // stopped. The same pattern is used for all five flows.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect {
                        binding.isLoading = it
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    toastMessageId.collectToastMessageId(toaster)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The fragment is passed as the BusinessConfirmController that receives the
                    // continue event.
                    continueEvent.collectContinueEvent(this@DeviceModifyServiceExpiryFragment)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // isSuccessEvent is a call, not a property. Its flow is collected with this
                    // fragment as the handler.
                    isSuccessEvent().collectSuccessEvent(this@DeviceModifyServiceExpiryFragment)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each formData emission redraws the whole form through displayForm.
                    formData.collect {
                        displayForm(it)
                    }
                }
            }
        }
    }


    private fun displayForm(data: DeviceModifyServiceExpiryFormData) {
        // display source user info
        binding.apply {
            // The account field is updated only when a source account exists. A missing wallet
            // point or a missing point value shows a balance of 0.
            data.sourceAccount?.let { source ->
                accountSelect.updateValue(
                    user = source,
                    balanceValue = data.walletPoint?.point ?: 0
                )
            }
            data.selectedDate?.let { date ->
                try {
                    dateSelect.setValueText(DateTimeHelper.DATE_FORMAT_ddMMyyyy.format(date))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Without a target device, the name is blank and the device section is hidden.
            deviceSelect.setValueText(data.targetDeviceDetail?.name ?: "")
            setIsShowDevice(data.targetDeviceDetail != null)

            data.targetDeviceDetail?.let { device ->
                val statusDevice = DeviceHelper.getStatusExpireDevice(device)
                LogHelper.logDebug(
                    this@DeviceModifyServiceExpiryFragment.javaClass,
                    "device status: ${statusDevice}, device: ${data.targetDevice?.status}"
                )
                // When the device detail's expiry status is ON_ACTIVE and a targetDevice is
                // loaded, the status text comes from targetDevice. Otherwise it comes from the
                // device detail itself.
                if (statusDevice == DeviceExpireStatus.ON_ACTIVE && data.targetDevice != null) {
                    status.setInputText(
                        getString(
                            DeviceHelper.getStatusStringResourceId(
                                data.targetDevice!!
                            )
                        )
                    )
                } else {
                    status.setInputText(
                        getString(
                            DeviceHelper.getStatusStringResourceId(
                                device
                            )
                        )
                    )
                }

                tryAndLog {
                    //Condition: data.targetDevice?.updatetimeUTC != null
                    if (data.targetDevice?.updatetimeUTC == null) updateTime.setInputText("")
                    data.targetDevice?.updatetimeUTC?.let {
                        updateTime.setInputText(DeviceHelper.getUpdateDateTime(data.targetDevice))
                    }
                }
            }
            // The package name comes from the device detail's serviceId. That id is null when no
            // device is selected.
            val serviceType = ServicePackageType.getByValue(data.targetDeviceDetail?.serviceId)
            servicePackage.setInputText(getString(ServicePackageHelper.getNameResourceId(serviceType)))
            expiredDate.setInputText(
                DateTimeHelper.reFormatTime(
                    data.targetDeviceDetail?.serviceExpire,
                    DateTimeHelper.DATE_FORMAT_yyyyMMdd,
                    DateTimeHelper.DATE_FORMAT_ddMMyyyy
                )
            )

            // The fee section appears only once the form holds an extension.
            setIsShowFee(data.extension != null)
            data.extension?.let {
                // A null point shows as 0. The expiry field then shows the extension's
                // serviceExpireOld in place of the device detail's serviceExpire.
                changeFee.setInputText((it.point ?: 0).toString())
                expiredDate.setInputText(
                    DateTimeHelper.reFormatTime(
                        it.serviceExpireOld,
                        DateTimeHelper.DATE_FORMAT_yyyyMMdd,
                        DateTimeHelper.DATE_FORMAT_ddMMyyyy
                    )
                )
            }
        }
    }

    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        // The picked device only changes the view model's state. The screen updates when formData
        // emits.
        viewModel.handlerUIEvent(DeviceModifyServiceExpiryUiEvent.ChangeDevice(item))
    }

    override fun onSelectUser(item: User, resultKey: String) {
        // resultKey is ignored. Any user tree selection replaces the form's user through
        // ChangeUser.
        viewModel.handlerUIEvent(DeviceModifyServiceExpiryUiEvent.ChangeUser(item))
    }

    override fun onConfirm(formData: DeviceModifyServiceExpiryFormData) {
        // The confirmed form data is sent back unchanged as a Confirm event for the view model to
        // submit.
        viewModel.handlerUIEvent(DeviceModifyServiceExpiryUiEvent.Confirm(formData))
    }
}
