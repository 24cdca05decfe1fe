/*
 * Screen for resetting a sub-account's password. The account is picked from the account tree and
 * the new password starts as the distributor's default; each change is sent to
 * UserResetPasswordViewModel as a ChangeInformation event and the form comes back through its
 * formData flow. Reset raises Confirm, the view model answers on confirmEvent with a confirmation
 * dialog, and accepting it sends Submit.
 */
package vn.pelrevex.feature.account.ui.business.userReset

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.account.databinding.FragmentBusinessUserResetPasswordBinding
import vn.pelrevex.feature.account.ui.business.BusinessOperatorUiEvent
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl

@AndroidEntryPoint(BaseFragment::class)
class UserResetPasswordFragment :
    Hilt_UserResetPasswordFragment<FragmentBusinessUserResetPasswordBinding>(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    UserTreeModalBottomSheetFragment.UserTreeDialogListener {

    private val viewModel: UserResetPasswordViewModel by viewModels()

    /**
     * Held so a repeated confirm event does not stack dialogs, and so onDestroy can dismiss it.
     */
    private var dialog: Dialog? = null

    /**
     * The last form the view model published; changes are sent as edited copies of it.
     */
    private var formData = UserResetPasswordFormData()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBusinessUserResetPasswordBinding
        get() = FragmentBusinessUserResetPasswordBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.handleUiEvent(BusinessOperatorUiEvent.ViewLoaded)
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.targetAccount.setOnClickListener {
            showUserTreeBottomSheet("", requireActivity(), this)
        }
        binding.newPassword.addTextWatcher { text ->
            if (text != formData.newPassword) {
                viewModel.handleUiEvent(
                    BusinessOperatorUiEvent.ChangeInformation(formData.copy(newPassword = text))
                )
            }
        }
        // Reset only raises Confirm; the request is sent from the dialog's accept action.
        binding.btnReset.setOnClickListener {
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

    private fun displayForm(form: UserResetPasswordFormData) {
        binding.targetAccount.setValueText(form.targetAccount?.username ?: "")
        // Written only when it differs, so the text watcher does not echo the form back.
        if (binding.newPassword.getInputText() != form.newPassword) {
            binding.newPassword.setInputText(form.newPassword)
        }
    }

    private fun showConfirmDialog(form: UserResetPasswordFormData) {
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

    override fun onSelectUser(item: User, resultKey: String) {
        viewModel.handleUiEvent(BusinessOperatorUiEvent.ChangeInformation(formData.copy(targetAccount = item)))
    }
}
