/*
 * Screen for moving service cards from one account to another. The accounts come from the
 * account tree, the package from the package picker and the card kind from the enum picker; each
 * change is sent to MoveWalletCardViewModel as a ChangeInformation event, and the form comes back
 * with both accounts' card balances. Submit asks the view model to check the form; a checked form
 * comes back on continueEvent and opens the confirm sheet, whose confirm button sends Confirm.
 */
package vn.pelrevex.feature.account.ui.business.moveWalletCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.utils.ServicePackageHelper
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.account.databinding.FragmentMoveCardBinding
import vn.pelrevex.feature.account.ui.business.BusinessConfirmController
import vn.pelrevex.feature.account.ui.business.BusinessOperatorUiEvent
import vn.pelrevex.feature.account.ui.business.showConfirmDialog
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.EnumPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.EnumPickerAble
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.EnumPickerType
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.PaymentMethod
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.ServiceCardActionType
import vn.pelrevex.feature.share.bottomSheet.modal.servicePackagePicker.ServicePackagePickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView
import vn.pelrevex.foundation.extension.hideKeyboard

/**
 * It implements BusinessConfirmController, so the confirm sheet from showConfirmDialog can call
 * onConfirm here. Report and device handler calls go to BaseReportHandlerImpl and
 * BaseDeviceHandlerImpl objects that are created with the fragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class MoveWalletCardFragment :
    Hilt_MoveWalletCardFragment<FragmentMoveCardBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    UserTreeModalBottomSheetFragment.UserTreeDialogListener,
    ServicePackagePickerModalBottomSheetFragment.ServicePackageDialogListener,
    EnumPickerModalBottomSheetFragment.EnumPickerDialogListener,
    BusinessConfirmController<MoveWalletCardFormData> {

    /**
     * The names are the result keys handed to the account tree, so a pick is matched back to
     * its field.
     */
    private enum class FormFieldKey {
        SOURCE_ACCOUNT,
        TARGET_ACCOUNT
    }

    private val viewModel: MoveWalletCardViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoveCardBinding
        get() = FragmentMoveCardBinding::inflate

    /**
     * Holds the open confirm sheet, so a later continue event can dismiss it before opening a new
     * one, and onDestroy can close it.
     */
    var dialog: BottomSheetDialog? = null

    /**
     * The last form the view model published; changes are sent as edited copies of it.
     */
    private var formData = MoveWalletCardFormData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent each time a view is created, including a view rebuilt for the same fragment.
        viewModel.handlerUIEvent(BusinessOperatorUiEvent.ViewLoaded)
    }

    override fun onDestroy() {
        // The sheet is dismissed when the fragment goes, and the reference is cleared so no old
        // sheet is kept.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.sourceAccount.setOnClickListener {
            showUserTreeBottomSheet(FormFieldKey.SOURCE_ACCOUNT.name, requireActivity(), this)
        }
        binding.targetAccount.setOnClickListener {
            showUserTreeBottomSheet(FormFieldKey.TARGET_ACCOUNT.name, requireActivity(), this)
        }
        binding.servicePackSelector.setOnClickListener {
            openServicePackagePicker(requireActivity(), this)
        }
        // The card kind cannot be typed; it changes only through the enum picker.
        binding.cardType.isEditable = false
        binding.cardType.setOnClickListener {
            openEnumPicker(requireActivity(), this, EnumPickerType.SERVICE_CARD_PICKER)
        }
        // The watcher also fires when displayForm writes the number. Comparing with the published
        // form stops that echo from being sent again: a form with 5 writes "5", the watcher parses
        // 5, and nothing is sent. Empty or non-numeric text gives null, which is sent only if the
        // form had a number.
        binding.numberOfCard.addTextWatcher { text ->
            val number = text.toIntOrNull()
            if (number != formData.numberOfCard) {
                viewModel.handlerUIEvent(
                    BusinessOperatorUiEvent.ChangeInformation(formData.copy(numberOfCard = number))
                )
            }
        }
        // Submit only asks for a check; the sheet opens once a checked form arrives on
        // continueEvent.
        binding.btnSubmit.setOnClickListener {
            binding.root.hideKeyboard()
            viewModel.handlerUIEvent(BusinessOperatorUiEvent.Submit)
        }
    }

    override fun bindViewModel() {
        bindTo(viewModel.showLoading) { isLoading ->
            binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        val messageToaster = toaster
        bindTo(viewModel.toastMessageId) { messageToaster.show(it) }
        // formData is replaced before displayForm runs. Otherwise the watcher, fired by the number
        // being written, would compare with the old count and send a stale ChangeInformation.
        bindTo(viewModel.formData) { form ->
            formData = form
            displayForm(form)
        }
        bindTo(viewModel.continueEvent) { form ->
            dialog?.dismiss()
            dialog = this@MoveWalletCardFragment.showConfirmDialog(form)
        }
    }

    /**
     * Balances are the card counts of the chosen package and card kind; 0 while unknown.
     */
    private fun displayForm(form: MoveWalletCardFormData) {
        // An account not yet picked leaves its view as it is; nothing is cleared when the field is
        // null.
        form.sourceAccount?.let {
            binding.sourceAccount.updateValue(
                accountType = AccountBalanceView.AccountType.Source,
                user = it,
                paymentMethod = PaymentMethod.Card,
                balanceValue = form.getSourceNumberOfCard() ?: 0
            )
        }
        form.targetAccount?.let {
            binding.targetAccount.updateValue(
                accountType = AccountBalanceView.AccountType.Target,
                user = it,
                paymentMethod = PaymentMethod.Card,
                balanceValue = form.getTargetNumberOfCard() ?: 0
            )
        }
        // The package field shows an empty text until a package is picked.
        val packageName = form.servicePackageType?.let {
            getString(ServicePackageHelper.getNameResourceId(it))
        } ?: ""
        binding.servicePackSelector.setValueText(packageName)
        binding.cardType.setInputText(getString(form.actionType.textResId))
        // The card kind matters only once a package is chosen.
        binding.isEnoughInfo = form.servicePackageType != null
        val number = form.numberOfCard?.toString() ?: ""
        // The number is rewritten only when it differs, so text the user typed is not replaced by
        // its own echo; typing "12" and getting back 12 leaves the field alone.
        if (binding.numberOfCard.getInputText() != number) {
            binding.numberOfCard.setInputText(number)
        }
    }

    /**
     * Keys other than the two account fields are ignored.
     */
    override fun onSelectUser(item: User, resultKey: String) {
        // The key is the enum name handed to the account tree when the field was tapped.
        val data = when (resultKey) {
            FormFieldKey.SOURCE_ACCOUNT.name -> formData.copy(sourceAccount = item)
            FormFieldKey.TARGET_ACCOUNT.name -> formData.copy(targetAccount = item)
            else -> return
        }
        viewModel.handlerUIEvent(BusinessOperatorUiEvent.ChangeInformation(data))
    }

    /**
     * The result key is not checked; any package pick updates the form.
     */
    override fun onSelectServicePackage(item: ServicePackageType, resultKey: String) {
        viewModel.handlerUIEvent(
            BusinessOperatorUiEvent.ChangeInformation(formData.copy(servicePackageType = item))
        )
    }

    override fun onSelectEnumPickerItem(item: EnumPickerAble, resultKey: String) {
        // The form changes only when getInstanceOf yields a ServiceCardActionType; a null result
        // sends nothing.
        item.getInstanceOf<ServiceCardActionType>()?.let { actionType ->
            viewModel.handlerUIEvent(
                BusinessOperatorUiEvent.ChangeInformation(formData.copy(actionType = actionType))
            )
        }
    }

    /**
     * The form from the sheet is not passed on; Confirm carries no data, so the view model goes by
     * the form it holds.
     */
    override fun onConfirm(formData: MoveWalletCardFormData) {
        viewModel.handlerUIEvent(BusinessOperatorUiEvent.Confirm)
    }
}
