/*
 * Screen for moving a sub-account under another parent account. Both accounts are picked from
 * the account tree; every pick is sent to UserMoveViewModel as a ChangeInformation event and the
 * form comes back through its formData flow. Move raises Confirm, the view model answers on
 * confirmEvent with a confirmation dialog, and accepting it sends Submit.
 */
package vn.pelrevex.feature.account.ui.business.userMove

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
import vn.pelrevex.feature.account.databinding.FragmentBusinessUserMoveBinding
import vn.pelrevex.feature.account.ui.business.BusinessOperatorUiEvent
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl

@AndroidEntryPoint(BaseFragment::class)
class UserMoveFragment :
    Hilt_UserMoveFragment<FragmentBusinessUserMoveBinding>(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    UserTreeModalBottomSheetFragment.UserTreeDialogListener {

    /**
     * The names are the result keys handed to the account tree, so a pick is matched back to
     * its field.
     */
    private enum class FormFieldKey {
        MOVE_ACCOUNT,
        TARGET_ACCOUNT
    }

    private val viewModel: UserMoveViewModel by viewModels()

    /**
     * Held so a repeated confirm event does not stack dialogs, and so onDestroy can dismiss it.
     */
    private var dialog: Dialog? = null

    /**
     * The last form the view model published; picks are sent as edited copies of it.
     */
    private var formData = UserMoveFormData()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBusinessUserMoveBinding
        get() = FragmentBusinessUserMoveBinding::inflate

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
        binding.moveAccount.setOnClickListener {
            showUserTreeBottomSheet(FormFieldKey.MOVE_ACCOUNT.name, requireActivity(), this)
        }
        binding.targetAccount.setOnClickListener {
            showUserTreeBottomSheet(FormFieldKey.TARGET_ACCOUNT.name, requireActivity(), this)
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

    private fun displayForm(form: UserMoveFormData) {
        binding.moveAccount.setValueText(form.moveAccount?.username ?: "")
        binding.targetAccount.setValueText(form.targetAccount?.username ?: "")
    }

    private fun showConfirmDialog(form: UserMoveFormData) {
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

    /**
     * Keys other than the two form fields are ignored.
     */
    override fun onSelectUser(item: User, resultKey: String) {
        val data = when (resultKey) {
            FormFieldKey.MOVE_ACCOUNT.name -> formData.copy(moveAccount = item)
            FormFieldKey.TARGET_ACCOUNT.name -> formData.copy(targetAccount = item)
            else -> return
        }
        viewModel.handleUiEvent(BusinessOperatorUiEvent.ChangeInformation(data))
    }
}
