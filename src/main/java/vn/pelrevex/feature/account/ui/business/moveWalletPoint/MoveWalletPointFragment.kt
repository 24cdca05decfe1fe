/*
 * Drives a form for moving wallet points from one user account to another, while the view model
 * owns the form state. Taps on either account field open a user-tree bottom sheet, and text edits
 * and picks are sent back as ChangeInformation events. The fragment keeps a local formData that is
 * replaced by each view-model emission and then redrawn. Submit is followed by the view model's
 * continue event, which opens a confirm dialog; confirming that dialog sends Confirm.
 */
package vn.pelrevex.feature.account.ui.business.moveWalletPoint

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
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.account.databinding.FragmentMovePointBinding
import vn.pelrevex.feature.account.ui.business.BusinessConfirmController
import vn.pelrevex.feature.account.ui.business.BusinessOperatorUiEvent
import vn.pelrevex.feature.account.ui.business.showConfirmDialog
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.foundation.extension.hideKeyboard

@AndroidEntryPoint(BaseFragment::class)
internal class MoveWalletPointFragment :
    Hilt_MoveWalletPointFragment<FragmentMovePointBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    UserTreeModalBottomSheetFragment.UserTreeDialogListener,
    BusinessConfirmController<MoveWalletPointFormData> {

    /**
     * Each name is passed to the picker as its result key, so that onSelectUser can tell which
     * account field the picked user fills.
     */
    private enum class FormFieldKey {
        SOURCE_ACCOUNT,
        TARGET_ACCOUNT,
    }

    private val viewModel: MoveWalletPointViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMovePointBinding =
        FragmentMovePointBinding::inflate

    /**
     * Holds the confirm dialog so that onDestroy can dismiss it.
     */
    var dialog: BottomSheetDialog? = null

    /**
     * Latest form seen by the fragment. It is replaced by the view model's emissions, and text
     * watchers change its fields in place between them.
     */
    private var formData: MoveWalletPointFormData = MoveWalletPointFormData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so a recreated view sends ViewLoaded again.
        viewModel.handlerUIEvent(BusinessOperatorUiEvent.ViewLoaded)
    }

    override fun onDestroy() {
        // Dismissing here, before super, keeps the dialog from outliving the fragment.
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
            showUserTreeBottomSheet(
                resultKey = FormFieldKey.SOURCE_ACCOUNT.name,
                activity = requireActivity(),
                listener = this,
            )
        }
        binding.targetAccount.setOnClickListener {
            showUserTreeBottomSheet(
                resultKey = FormFieldKey.TARGET_ACCOUNT.name,
                activity = requireActivity(),
                listener = this,
            )
        }
        binding.btnSubmit.setOnClickListener {
            binding.root.hideKeyboard()
            viewModel.handlerUIEvent(BusinessOperatorUiEvent.Submit)
        }
        // Blank or non-numeric text sets the amount to 0, as does out-of-range text: "12" gives
        // 12, "abc" gives 0, and "99999999999" gives 0 because toIntOrNull returns null.
        binding.numberOfPoint.addTextWatcher { text ->
            formData.numberOfPoint = if (text.isNotEmpty()) text.toIntOrNull() ?: 0 else 0
            viewModel.handlerUIEvent(BusinessOperatorUiEvent.ChangeInformation(formData))
        }
        binding.description.addTextWatcher { text ->
            formData.description = text
            viewModel.handlerUIEvent(BusinessOperatorUiEvent.ChangeInformation(formData))
        }
    }

    override fun bindViewModel() {
        // Each flow is collected on the view lifecycle while it is at least STARTED
        with(viewLifecycleOwner) {
            // The collection stops when the view drops below STARTED and restarts when it returns.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { showLoading(it) }
                }
            }
        }
        val messageToaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect { messageToaster.showToast(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.formData.collect {
                        // formData is assigned before displayForm runs, because displayForm reads
                        // the wallet balances from formData rather than from its argument.
                        formData = it
                        displayForm(it)
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The dialog shows whatever formData holds when the event arrives, so it
                    // includes the latest text edits.
                    viewModel.continueEvent.collect { dialog = this@MoveWalletPointFragment.showConfirmDialog(formData) }
                }
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun displayForm(form: MoveWalletPointFormData) {
        // A field is only redrawn when its value is non-null. A null wallet point shows a balance
        // of 0.
        form.sourceAccount?.let { binding.sourceAccount.updateValue(user = it, balanceValue = formData.sourceWalletPoint?.point ?: 0) }
        form.targetAccount?.let { binding.targetAccount.updateValue(user = it, balanceValue = formData.targetWalletPoint?.point ?: 0) }
        form.numberOfPoint?.let { binding.numberOfPoint.setInputText(it.toString()) }
        form.description?.let { binding.description.setInputText(it) }
    }

    /**
     * The pick goes to the view model as a copy with one field changed. Local formData only
     * changes when the view model emits the new form. Unknown result keys are ignored.
     */
    override fun onSelectUser(item: User, resultKey: String) {
        if (resultKey == FormFieldKey.SOURCE_ACCOUNT.name) {
            val dataCopy = formData.copy(sourceAccount = item)
            viewModel.handlerUIEvent(BusinessOperatorUiEvent.ChangeInformation(dataCopy))
        } else if (resultKey == FormFieldKey.TARGET_ACCOUNT.name) {
            val dataCopy = formData.copy(targetAccount = item)
            viewModel.handlerUIEvent(BusinessOperatorUiEvent.ChangeInformation(dataCopy))
        }
    }

    /**
     * Only the Confirm event is sent, and the form passed in is not forwarded.
     */
    override fun onConfirm(formData: MoveWalletPointFormData) {
        viewModel.handlerUIEvent(BusinessOperatorUiEvent.Confirm)
    }
}
