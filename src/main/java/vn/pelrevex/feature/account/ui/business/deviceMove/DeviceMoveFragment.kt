/*
 * Screen for moving devices to another account. The devices are picked with the multi device
 * picker and the receiving account from the account tree; every pick is sent to
 * DeviceMoveViewModel as a ChangeInformation event and the form comes back through its formData
 * flow. Move raises Confirm, the view model answers on confirmEvent with a confirmation dialog,
 * and accepting it sends Submit.
 */
package vn.pelrevex.feature.account.ui.business.deviceMove

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.account.databinding.FragmentBusinessDeviceMoveBinding
import vn.pelrevex.feature.account.ui.business.BusinessOperatorUiEvent
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerMulti.DevicePickerMultiBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl

@AndroidEntryPoint(BaseFragment::class)
class DeviceMoveFragment :
    Hilt_DeviceMoveFragment<FragmentBusinessDeviceMoveBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    DevicePickerMultiBottomSheetFragment.DevicePickerMultiListener,
    UserTreeModalBottomSheetFragment.UserTreeDialogListener {

    private val viewModel: DeviceMoveViewModel by viewModels()

    /**
     * Held so a repeated confirm event does not stack dialogs, and so onDestroy can dismiss it.
     */
    private var dialog: Dialog? = null

    /**
     * The last form the view model published; picks are sent as edited copies of it.
     */
    private var formData = DeviceMoveFormData()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBusinessDeviceMoveBinding
        get() = FragmentBusinessDeviceMoveBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.handleUiEvent(BusinessOperatorUiEvent.ViewLoaded)
    }

    /**
     * The form is handed back with needUpdate set, so a recreated screen keeps the picks.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
        viewModel.handleUiEvent(BusinessOperatorUiEvent.ChangeInformation(formData.copy(needUpdate = true)))
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.moveDevice.setOnClickListener {
            showDevicePickerMulti(
                activity = requireActivity(),
                listener = this,
                startListDevices = formData.moveDevices,
                deviceFilterParameter = DeviceFilterParameter()
            )
        }
        binding.targetAccount.setOnClickListener {
            showUserTreeBottomSheet("", requireActivity(), this)
        }
        // Move only raises Confirm; the request is sent from the dialog's accept action.
        binding.btnMove.setOnClickListener {
            hideKeyBoard()
            viewModel.handleUiEvent(BusinessOperatorUiEvent.Confirm)
        }
    }

    override fun bindViewModel() {
        bindTo(viewModel.showLoading) { binding.isLoading = it }
        val messageToaster = toaster
        bindTo(viewModel.toastMessageId) { messageToaster.show(it) }
        bindTo(viewModel.formData) { form ->
            formData = form
            displayForm(form)
        }
        bindTo(viewModel.confirmEvent) { form -> showConfirmDialog(form) }
    }

    private fun displayForm(form: DeviceMoveFormData) {
        binding.moveDevice.setValueText(form.moveDevices.joinToString { it.name.orEmpty() })
        binding.targetAccount.setValueText(form.targetAccount?.username ?: "")
    }

    private fun showConfirmDialog(form: DeviceMoveFormData) {
        // A confirm event while the dialog is still showing is ignored.
        if (dialog?.isShowing != true) {
            dialog = AlertDialogHelper.showConfirmDialog(
                requireContext(),
                form.getConfirmMessage(requireContext())
            ) {
                viewModel.handleUiEvent(BusinessOperatorUiEvent.Submit)
            }
        }
    }

    override fun onDevicePickerMultiSelected(items: List<DeviceDetail>, resultKey: String) {
        viewModel.handleUiEvent(BusinessOperatorUiEvent.ChangeInformation(formData.copy(moveDevices = items)))
    }

    override fun onSelectUser(item: User, resultKey: String) {
        viewModel.handleUiEvent(BusinessOperatorUiEvent.ChangeInformation(formData.copy(targetAccount = item)))
    }
}
