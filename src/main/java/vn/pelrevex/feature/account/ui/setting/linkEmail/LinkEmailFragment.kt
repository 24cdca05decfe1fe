/*
 * Screen for linking an email address to the account and for removing it again. User actions
 * become LinkEmailUiEvent values sent to the view model: the initial load, each edit of the field,
 * both buttons and the code confirmed in a bottom sheet. The fragment then collects the view
 * model's flows to switch between linked mode (remove button shown, field locked) and unlinked
 * mode (save button shown, field editable). A true value on openGetCodeBottomSheet opens the
 * confirmation sheet. That sheet reports back through onConfirmCode, which sends the Confirm
 * event.
 */
package vn.pelrevex.feature.account.ui.setting.linkEmail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentLinkEmailBinding
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class LinkEmailFragment : Hilt_LinkEmailFragment<FragmentLinkEmailBinding>(),
    EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLinkEmailBinding
        get() = FragmentLinkEmailBinding::inflate

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    private val viewModel: LinkEmailViewModel by OverridableLazy(viewModels<LinkEmailViewModel>())

    /**
     * Holds the trimmed text of the last edit and is rewritten on every change to the field.
     */
    private var email: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent after super so the view is already created when the view model starts loading the
        // current link.
        viewModel.handleUiEvents(LinkEmailUiEvent.ViewDidLoaded)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the back stack, so the bottom navigation
        // stays hidden here.
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)

        setupTopAppBarMenu()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        // Both buttons send the same Submit event and pass no data with it.
        binding.btnSave.setOnClickListener {
            viewModel.handleUiEvents(LinkEmailUiEvent.Submit)
        }
        binding.btnRemoveEmail.setOnClickListener {
            viewModel.handleUiEvents(LinkEmailUiEvent.Submit)
        }

        binding.txtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The watcher also fires when the code calls setText on the field, so a loaded or
            // cleared email is echoed back as ChangeInformation.
            override fun afterTextChanged(s: Editable?) {
                val email = binding.txtEmail.text.toString().trim()
                binding.btnSave.isEnabled = email.isNotEmpty()
                this@LinkEmailFragment.email = email
                viewModel.handleUiEvents(LinkEmailUiEvent.ChangeInformation(email))
            }
        })
    }

    override fun bindViewModel() {
        // Each flow is collected while the view lifecycle is at least STARTED
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { toaster.showError(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { showLoading(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.snackbarMessageId.collect { displaySnackbarMessage(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect { displayToastMessage(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null or empty value means no link, which gives unlinked mode with an empty
                    // field.
                    viewModel.emailLink.collect { emailLink ->
                        updateIsLinkedEmail(!emailLink.key.isNullOrEmpty())
                        binding.txtEmail.setText(emailLink.key)
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.openGetCodeBottomSheet.collect { openGetCode ->
                        if (openGetCode == true) {
                            showEmailConfirmBottomSheet()
                        }
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.removeResult.collect { handleRemoveResult(it) }
                }
            }
        }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            navController()?.popBackStack()
        }
    }

    /**
     * A null result means nothing to report yet and shows nothing. Success returns the screen to
     * unlinked mode. Clearing the text disables save through the watcher.
     */
    private fun handleRemoveResult(success: Boolean?) {
        if (success != null) {
            if (success) {
                displayToast(R.string.common_success)
                updateIsLinkedEmail(false)
                binding.txtEmail.setText("")
            } else {
                displayToast(R.string.common_failed)
            }
        }
    }

    /**
     * Exactly one of the two buttons is visible at a time. The field can be edited only while no
     * email is linked.
     */
    private fun updateIsLinkedEmail(isLinked: Boolean) {
        binding.btnRemoveEmail.visibility = if (isLinked) View.VISIBLE else View.GONE
        binding.btnSave.visibility = if (isLinked) View.GONE else View.VISIBLE

        binding.txtEmail.isEnabled = !isLinked
        binding.hintInfo.text = if (isLinked) resources.getString(R.string.hint_user_link_yes) else resources.getString(R.string.hint_user_link_no)
    }

    private fun showEmailConfirmBottomSheet() {
        // The activity's fragment manager is used, so the tag lookup finds a sheet shown from
        // anywhere in the activity.
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        val prev = requireActivity().supportFragmentManager.findFragmentByTag("EmailConfirmModalBottomSheetFragment") as? BottomSheetDialogFragment
        if (prev != null) {
            // Re-show the sheet that is already attached
            ft.remove(prev)
            ft.addToBackStack(null)
            // show() adds the fragment under the tag and commits the transaction, which also
            // applies the earlier remove.
            prev.show(ft, "EmailConfirmModalBottomSheetFragment")
        } else {
            // Create and show the modal bottom sheet dialog fragment
            EmailConfirmModalBottomSheetFragment(this, "").show(ft, "EmailConfirmModalBottomSheetFragment")
        }
    }

    private fun showLoading(isLoading: Boolean) {
        // Sets the data-binding variable that the layout uses for its loading state.
        binding.isLoading = isLoading
    }

    /**
     * Only the code is forwarded. The resultKey argument is not used.
     */
    override fun onConfirmCode(code: String, resultKey: String) {
        viewModel.handleUiEvents(LinkEmailUiEvent.Confirm(code))
    }
}
