/*
 * Drives a form screen for creating a user account. Text inputs write into a shared
 * UserAddFormData through property references, and picker bottom sheets fill in the parent
 * account, role and time zone; every change is sent to UserAddViewModel as a ChangeInformation
 * event. The view model publishes the form back through its formData flow, which replaces the
 * local copy and redraws all fields. Save raises Confirm, the view model answers on confirmEvent
 * with a confirmation dialog, and accepting it sends Submit, after which a true updateResult pops
 * the back stack.
 */
package vn.pelrevex.feature.account.ui.business.userAdd

import android.app.Dialog
import vn.pelrevex.common.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras

import dagger.hilt.android.AndroidEntryPoint

import kotlin.reflect.KMutableProperty1

import kotlinx.coroutines.launch

import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.utils.UserHelper
import vn.pelrevex.domain.models.AppTimeZone
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.UserRole
import vn.pelrevex.feature.account.databinding.FragmentBusinessUserAddBinding
import vn.pelrevex.feature.account.ui.business.BusinessOperatorUiEvent
import vn.pelrevex.feature.share.bottomSheet.modal.timeZone.TimeZoneModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userRole.UserRoleModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.form.FormInput
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Implements the three picker listener interfaces so the bottom sheets can report selections back
 * here, and forwards the report and device handler members to fresh Impl instances.
 */
@AndroidEntryPoint(BaseFragment::class)
class UserAddFragment :

    Hilt_UserAddFragment<FragmentBusinessUserAddBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    TimeZoneModalBottomSheetFragment.TimeZoneDialogListener,
    UserRoleModalBottomSheetFragment.UserRoleDialogListener,
    UserTreeModalBottomSheetFragment.UserTreeDialogListener {

    // ViewModel scoped to this fragment, wrapped in an overridable lazy
    private val viewModel: UserAddViewModel by run {
        // The fragment itself is the owner, so the view model lives in this fragment's
        // ViewModelStore, and its factory and creation extras come from the fragment's defaults.
        val ownerProducer: () -> Fragment = { this }
        // Resolved only when the view model is first requested; NONE skips locking, so that first
        // access must come from a single thread.
        val owner by lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { ownerProducer() }
        OverridableLazy(
            createViewModelLazy(
                UserAddViewModel::class,
                { owner.viewModelStore },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        )
    }

    /**
     * Pairs each free-text input with the form property it edits; initBindMap must run before
     * bindViewEvents iterates it to attach watchers.
     */
    private lateinit var bindingMap: Map<FormInput, KMutableProperty1<UserAddFormData, String>>

    /**
     * Held so a repeated confirm event does not stack dialogs, and so onDestroy can dismiss it.
     */
    private var dialog: Dialog? = null

    /**
     * Replaced on every formData emission and mutated in place by watchers and pickers; it must
     * have received an emission before any of those callbacks or onDestroy touch it.
     */
    private lateinit var formData: UserAddFormData

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBusinessUserAddBinding
        get() = FragmentBusinessUserAddBinding::inflate

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBarMenu()
        initBindMap()
    }

    /**
     * Dismisses any open dialog so it does not outlive the fragment, then sends the current form
     * with needUpdate set to true so the view model keeps the latest values.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
        formData.needUpdate = true
        viewModel.handleUiEvent(BusinessOperatorUiEvent.ChangeInformation(formData))
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.topAppBar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.parentAccount.setOnClickListener {
            showUserTreeBottomSheet(
                FormFieldKey.PARENT_ACCOUNT.name,
                requireActivity(),
                this
            )
        }
        binding.role.setOnClickListener {
            showUserRoleBottomSheet(
                FormFieldKey.ACCOUNT_ROLE.name,
                requireActivity(),
                this
            )
        }
        binding.timeZone.setOnClickListener {
            showTimeZoneBottomSheet(
                FormFieldKey.TIME_ZONE.name,
                requireActivity(),
                this
            )
        }
        // Save only raises Confirm; submission happens later, from the dialog's accept action.
        binding.btnSave.setOnClickListener {
            hideKeyBoard()
            viewModel.handleUiEvent(BusinessOperatorUiEvent.Confirm)
        }

        // Bind values in all fields
        for ((input, prop) in bindingMap) {
            // Each text change writes into formData through the property reference. For example,
            // typing in phone sets formData.phone; the form is then sent with needUpdate false,
            // unlike picker selections, which send true.
            input.addTextWatcher {
                prop.set(formData, it)
                formData.needUpdate = false
                viewModel.handleUiEvent(BusinessOperatorUiEvent.ChangeInformation(formData))
            }
        }
    }

    override fun bindViewModel() {
        // The toaster is captured once, outside the coroutine, and reused for every error emitted.
        val errorToaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // All six collectors stop when the view drops below STARTED and restart on return,
                // so emissions are handled only while the screen is visible.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { errorToaster.showError(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { isShowLoading -> showLoading(isShowLoading) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect { messageId -> showToastMessage(messageId) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only a true result leaves the screen; false keeps it open.
                    viewModel.updateResult.collect { isSuccess ->
                        if (isSuccess) {
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.formData.collect { form ->
                        formData = form
                        updateFormUI(form)
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.confirmEvent.collect { form -> showConfirmDialog(form) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, after the base setup in super.onViewCreated has run.
        viewModel.handleUiEvent(BusinessOperatorUiEvent.ViewLoaded)
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun initBindMap() {
        bindingMap = mapOf(
            binding.username to UserAddFormData::username,
            binding.name to UserAddFormData::name,
            binding.password to UserAddFormData::password,
            binding.passwordRepeat to UserAddFormData::passwordRepeat,
            binding.phone to UserAddFormData::phone,
            binding.address to UserAddFormData::address,
            binding.description to UserAddFormData::description
        )
    }

    private fun showConfirmDialog(form: UserAddFormData) {
        // A confirm event that arrives while the dialog is visible is ignored; once that dialog is
        // closed, isShowing is false and a new dialog is built.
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
     * Writes every field from the form. setInputText may fire the text watchers, and each of them
     * sends its own ChangeInformation; the method ends by sending the form once more with
     * needUpdate false.
     */
    private fun updateFormUI(formData: UserAddFormData) {
        binding.parentAccount.setValueText(formData.parentAccount?.username ?: "")
        binding.username.setInputText(formData.username)
        binding.name.setInputText(formData.name)
        binding.password.setInputText(formData.password)
        binding.passwordRepeat.setInputText(formData.passwordRepeat)
        binding.phone.setInputText(formData.phone)
        binding.address.setInputText(formData.address)
        binding.description.setInputText(formData.description)

        // Một là chọn theo type, hai là impl userRole id lên
        formData.roleType?.let {
            // A non-null roleType wins and is shown through its string resource; otherwise the
            // selected userRole's name is shown, or an empty string if neither is set.
            binding.role.setValueText(resources.getString(UserHelper.getRoleTypeStringId(it)))
        } ?: run {
            binding.role.setValueText(formData.userRole?.name ?: "")
        }

        binding.timeZone.setValueText(formData.timezone?.offsetStr ?: "")
        // Marks this send as a redraw echo rather than a picker selection.
        formData.needUpdate = false
        viewModel.handleUiEvent(BusinessOperatorUiEvent.ChangeInformation(formData))
    }

    override fun onSelectUser(item: User, resultKey: String) {
        // The sheet's result key is matched by enum name. For example, "PARENT_ACCOUNT" resolves
        // to PARENT_ACCOUNT, while any unknown string gives null and the selection is dropped.
        val key = FormFieldKey.entries.find { it.name == resultKey }
        if (key == FormFieldKey.PARENT_ACCOUNT)
        {
            formData.parentAccount = item
            formData.needUpdate = true
            viewModel.handleUiEvent(BusinessOperatorUiEvent.ChangeInformation(formData))
        }
    }

    override fun onSelectRole(item: UserRole, resultKey: String) {
        // Only selections tagged ACCOUNT_ROLE change the role; the flag is set to true so the view
        // model receives it as a selection.
        val key = FormFieldKey.entries.find { it.name == resultKey }
        if (key == FormFieldKey.ACCOUNT_ROLE)
        {
            formData.userRole = item
            formData.needUpdate = true
            viewModel.handleUiEvent(BusinessOperatorUiEvent.ChangeInformation(formData))
        }
    }

    override fun onSelectTimeZone(item: AppTimeZone, resultKey: String) {
        // Same matching as the other pickers; only a TIME_ZONE key updates the timezone.
        val key = FormFieldKey.entries.find { it.name == resultKey }
        if (key == FormFieldKey.TIME_ZONE)
        {
            formData.timezone = item
            formData.needUpdate = true
            viewModel.handleUiEvent(BusinessOperatorUiEvent.ChangeInformation(formData))
        }
    }

    /**
     * The names serve as result keys: bindViewEvents passes them to the bottom sheets, and the
     * listener callbacks map the returned string back by name.
     */
    enum class FormFieldKey {
        PARENT_ACCOUNT,
        TIME_ZONE,
        ACCOUNT_ROLE
    }
}
