/*
 * Lets the user pick a new username and confirm it with a code sent by email. When the view is
 * created, the view model is asked whether the cached profile has an email linked, and the answer
 * enables or locks the form. Save trims and lowercases the name and asks for a confirmation code.
 * A true send result opens the email-confirm bottom sheet, whose code comes back through
 * onConfirmCode to changeUserName. All view model flows are collected through bindTo, so they
 * deliver only while the view is started.
 */
package vn.pelrevex.feature.account.ui.setting.changeUsername

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import vn.pelrevex.common.base.BaseBindingFragment
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentChangeUsernameBinding
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * The fragment passes itself to the bottom sheet as its listener, so the sheet returns entered
 * codes to this fragment.
 */
@AndroidEntryPoint(BaseBindingFragment::class)
class ChangeUsernameFragment : Hilt_ChangeUsernameFragment<FragmentChangeUsernameBinding>(),
    EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener {
    // View model scoped to this fragment, wrapped so that it can be overridden
    private val viewModel: ChangeUsernameViewModel by OverridableLazy(
        lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }.let { owner ->
            createViewModelLazy(
                ChangeUsernameViewModel::class,
                { owner.value.viewModelStore },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        }
    )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangeUsernameBinding
        get() = FragmentChangeUsernameBinding::inflate

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the navigation stays hidden when the
        // screen returns to the foreground.
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)

        setupTopAppBarMenu()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.txtUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so the save button follows the trimmed text; for example,
                // "  " leaves it disabled.
                validateUsernameInput()
            }
        })

        binding.btnSave.setOnClickListener { saveButtonPressed() }
    }

    /**
     * Collects the flow while the view lifecycle is at least STARTED.
     */
    private inline fun <T> Flow<T>.bindTo(crossinline action: suspend (T) -> Unit) {
        // Collection is tied to the view's lifecycle, not the fragment's, so it ends with the view
        // and never reaches a destroyed binding.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection is cancelled below STARTED and restarted on each return to STARTED,
                // so a flow that replays its latest value delivers it again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    this@bindTo.collect { action(it) }
                }
            }
        }
    }

    override fun bindViewModel() {
        // The toaster is fetched once and captured by the error collector.
        val toaster = toaster
        viewModel.error.bindTo { toaster.showError(it) }
        viewModel.showLoading.bindTo { showLoading(it) }
        // show snackbar
        viewModel.snackbarMessageId.bindTo { displaySnackbar(it) }
        // show toast
        viewModel.toastMessageId.bindTo { displayToast(it) }
        // check has email link
        viewModel.hasEmailLinked.bindTo { updateUI(it) }
        // send code result
        viewModel.sendCodeResult.bindTo {
            // Only an explicit true opens the sheet; false and null are ignored.
            if (it == true) {
                showEmailConfirmBottomSheet(FormFieldKey.SEND_CODE_CHANGE_USER_NAME)
            }
        }
        // change result is collected but not handled here
        viewModel.changeResult.bindTo { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadEmailLink()
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            navController()?.popBackStack()
        }
    }

    private fun loadEmailLink() {
        // Without a cached profile id, no fetch is made, hasEmailLinked never emits, and the form
        // keeps its initial enabled state.
        viewModel.cachedProfile?.id?.let { userId ->
            viewModel.fetchUserEmailLink(userId)
        }
    }

    private fun saveButtonPressed() {
        hideKeyBoard()
        // changeUserName repeats this trim and lowercase. The submitted name therefore matches the
        // one the code was requested for, unless the field is edited in between.
        val username = binding.txtUsername.text.toString().trim().lowercase()
        if (username.isEmpty()) {
            displayToast(R.string.form_error_username_not_empty)
            return
        }

        val userId = viewModel.cachedProfile?.id
        if (userId != null) {
            viewModel.sendEmailConfirmCode(userId, username)
            return
        }
        // Reached only when there is no cached profile id.
        displayToast(R.string.error_general)
    }

    internal fun updateUI(hasEmailLinked: Boolean) {
        binding.txtUsername.isEnabled = hasEmailLinked
        binding.btnSave.isEnabled = hasEmailLinked
        // With no linked email, a notice dialog is shown, and its callback leaves the screen.
        if (!hasEmailLinked) {
            val message =
                resources.getString(R.string.hint_change_username_without_email_link)
            AlertDialogHelper.showNoticeDialog(requireContext(), message) {
                navController()?.popBackStack()
            }
        }
        // Recomputes the save button from the field text, so it replaces the value set on the line
        // above whenever the text is non-empty.
        validateUsernameInput()
    }

    internal fun showLoading(isLoading: Boolean) {
        // Only sets the binding's isLoading variable; the layout decides what that shows.
        binding.isLoading = isLoading
    }

    private fun validateUsernameInput() {
        val username = binding.txtUsername.text.toString().trim()
        binding.btnSave.isEnabled = username.isNotEmpty()
    }

    enum class FormFieldKey { SEND_CODE_CHANGE_USER_NAME }

    internal fun showEmailConfirmBottomSheet(fieldKey: FormFieldKey) {
        // The activity's fragment manager hosts the sheet, and the tag lookup finds a sheet
        // already shown under the same tag.
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag("EmailConfirmModalBottomSheetFragment")

        if (prev != null) {
            // Any earlier sheet is removed in the same transaction, so at most one is on screen.
            transaction.remove(prev)
        }

        // Because the transaction is on the back stack, Back dismisses the sheet.
        transaction.addToBackStack(null)
        // The enum name is the result key, and onConfirmCode maps it back by name.
        val dialog = EmailConfirmModalBottomSheetFragment(this, fieldKey.name)
        dialog.show(transaction, "EmailConfirmModalBottomSheetFragment")
    }

    override fun onConfirmCode(code: String, resultKey: String) {
        // An unknown key gives null and falls through to the empty branch, so it is ignored.
        val form = FormFieldKey.entries.find { it.name == resultKey }
        when (form) {
            FormFieldKey.SEND_CODE_CHANGE_USER_NAME -> {
                changeUserName(code)
            }

            else -> {}
        }
    }

    private fun changeUserName(withCode: String) {
        // Without a profile id, a failure toast is shown and no change request is sent.
        val userId = viewModel.cachedProfile?.id ?: run {
            displayToast(R.string.common_failed)
            return
        }

        val newUsername = binding.txtUsername.text.toString().trim().lowercase()
        viewModel.changeUserName(userId, newUsername, withCode)
    }
}
