/*
 * Lets the user pick a source account, a target device and a new service package, forwards each
 * choice to DeviceChangeServiceViewModel as a UI event, and redraws the whole form from the view
 * model's formData flow. The picker bottom sheets report back through listener callbacks that only
 * forward events, so the view model owns all form state. Submitting sends Continue, continueEvent
 * opens the confirm dialog, onConfirm sends Confirm, and isSuccessEvent navigates back. Loading
 * and toast flows are collected alongside, all tied to the view lifecycle while STARTED.
 */
package vn.pelrevex.feature.account.ui.business.deviceChangeServicePackage

import android.os.Bundle
import vn.pelrevex.common.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.ServicePackageHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.account.databinding.FragmentDeviceChangeServiceBinding
import vn.pelrevex.feature.account.ui.business.BusinessConfirmController
import vn.pelrevex.feature.account.ui.business.showConfirmDialog
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.servicePackagePicker.ServicePackagePickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl

/**
 * Report and device handler behaviour is delegated to new impl instances, and the fragment
 * implements each picker listener so it can pass itself as the listener.
 */
@AndroidEntryPoint(BaseFragment::class)
class DeviceChangeServiceFragment : Hilt_DeviceChangeServiceFragment<FragmentDeviceChangeServiceBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    ServicePackagePickerModalBottomSheetFragment.ServicePackageDialogListener,
    UserTreeModalBottomSheetFragment.UserTreeDialogListener,
    BusinessConfirmController<DeviceChangeServiceFormData> {

    /**
     * viewModels() scopes the view model to this fragment, so form state survives configuration
     * changes and view recreation.
     */
    private val viewModel: DeviceChangeServiceViewModel by viewModels()

    /**
     * onDestroy dismisses this dialog if it is still showing and then clears the reference so the
     * fragment does not hold the dialog.
     */
    var dialog: BottomSheetDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, including when the view is rebuilt after returning from the
        // back stack.
        viewModel.handlerUIEvent(event = DeviceChangeServiceUiEvent.ViewLoaded)

        // Starting values before the first formData emission; displayForm overwrites both detail
        // flags each time a form arrives.
        binding.isLoading = false
        binding.isDisplayDeviceDetail = false
        binding.isDisplayServiceDetail = false
    }

    /**
     * Rewrites every field from one form snapshot, so a null part of the form blanks or resets its
     * field rather than keeping older text.
     */
    private fun displayForm(form: DeviceChangeServiceFormData) {
        form.sourceAccount?.let { account ->
            binding.accountSelect.updateValue(
                user = account,
                balanceValue = if (form.walletPoint != null) {
                    // A null wallet and a null point both show a balance of 0.
                    form.walletPoint?.point ?: 0
                } else {
                    0
                }
            )
        }
        // With no device the text is empty and the device detail block is hidden.
        binding.deviceSelect.setValueText(form.targetDeviceDetail?.name ?: "")
        binding.isDisplayDeviceDetail = form.targetDeviceDetail != null
        // Without a device the service id falls back to 0, and the name shown is whatever
        // ServicePackageType.getByValue maps 0 to.
        binding.servicePackage.setInputText(
            this.requireContext().getString(
                ServicePackageHelper.getNameResourceId(
                    ServicePackageType.getByValue(
                        value = form.targetDeviceDetail?.serviceId ?: 0
                    )
                )
            )
        )
        // The stored expiry is parsed with the yyyyMMdd pattern and shown with the ddMMyyyy
        // pattern.
        binding.expiredDate.setInputText(
            DateTimeHelper.reFormatTime(
                time = form.targetDeviceDetail?.serviceExpire,
                fromSdf = DateTimeHelper.DATE_FORMAT_yyyyMMdd,
                toSdf = DateTimeHelper.DATE_FORMAT_ddMMyyyy
            )
        )

        // The fee and new expiry block depends only on change info being present, not on a package
        // having been chosen.
        binding.isDisplayServiceDetail = form.servicePackageChangeInfo != null
        // Only updated when a package is set, so a null package leaves the previous selector text
        // in place.
        form.servicePackage?.let { servicePackageType ->
            binding.servicePackageSelect.setValueText(
                ServicePackageHelper.getNameResourceId(servicePackageType)
            )
        }
        form.servicePackageChangeInfo?.let { servicePackageChangeInfo ->
            binding.changeFee.setInputText((servicePackageChangeInfo.point ?: "").toString())
            binding.newExpiredDate.setInputText(
                DateTimeHelper.dateFormat2ddMMyyyyPattern(servicePackageChangeInfo.serviceExpireNew)
            )
        }
    }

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
        binding.topAppBar.setNavigationOnClickListener {
            // The toolbar back arrow goes through the dispatcher, so any registered back callbacks
            // still run.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.deviceSelect.setOnClickListener {
            showDevicePickerSingle(
                activity = requireActivity(),
                listener = this
            )
        }

        binding.accountSelect.setOnClickListener {
            // An empty result key is passed; onSelectUser ignores the key anyway.
            showUserTreeBottomSheet(
                activity = requireActivity(),
                listener = this,
                resultKey = ""
            )
        }

        binding.servicePackageSelect.setOnClickListener {
            openServicePackagePicker(
                activity = requireActivity(),
                listener = this
            )
        }

        binding.btnSubmit.setOnClickListener {
            // Only asks the view model to validate and continue; the dialog opens later from
            // continueEvent.
            viewModel.handlerUIEvent(DeviceChangeServiceUiEvent.Continue)
        }
    }

    override fun bindViewModel() {
        // Each flow is collected on the view lifecycle while it is at least STARTED
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { isLoading ->
                        binding.isLoading = isLoading
                    }
                }
            }
        }

        // The toaster is read once into a local before the collector starts.
        val toaster = this.toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect { messageId ->
                        toaster.showToast(messageId)
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.formData.collect { formData ->
                        displayForm(form = formData)
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emitted form snapshot opens a confirm dialog showing exactly that data.
                    viewModel.continueEvent.collect { formData ->
                        showConfirmDialog(formData)
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.isSuccessEvent.collect {
                        // After success the screen closes the same way as the toolbar back arrow.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * The result key is ignored because this screen opens only one device picker.
     */
    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        viewModel.handlerUIEvent(event = DeviceChangeServiceUiEvent.ChangeDevice(item))
    }

    /**
     * The base fragment uses this to inflate the view binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceChangeServiceBinding
        get() = FragmentDeviceChangeServiceBinding::inflate

    override fun onSelectUser(item: User, resultKey: String) {
        viewModel.handlerUIEvent(event = DeviceChangeServiceUiEvent.ChangeUser(item))
    }

    override fun onSelectServicePackage(item: ServicePackageType, resultKey: String) {
        viewModel.handlerUIEvent(event = DeviceChangeServiceUiEvent.ChangeServicePackage(item))
    }

    override fun onConfirm(formData: DeviceChangeServiceFormData) {
        // The confirmed form is sent back unchanged, so the view model acts on the same data the
        // dialog showed.
        viewModel.handlerUIEvent(DeviceChangeServiceUiEvent.Confirm(formData))
    }
}
