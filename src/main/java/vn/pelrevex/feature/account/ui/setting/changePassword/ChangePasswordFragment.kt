/*
 * Drives a change-password screen. Each password field's text is checked locally, any error is
 * shown as helper text, and the two stored values are pushed to the view model. The view model
 * echoes them back through a flow that decides whether the submit button is enabled. Submit also
 * goes to the view model, whose loading, error, snackbar and result flows are collected only while
 * the view is at least started. A successful result shows a toast, hides the keyboard and
 * navigates back.
 */
package vn.pelrevex.feature.account.ui.setting.changePassword

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentChangePasswordBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class ChangePasswordFragment: Hilt_ChangePasswordFragment<FragmentChangePasswordBinding>() {

    private val viewModel: ChangePasswordViewModel by OverridableLazy(viewModels<ChangePasswordViewModel>())

    /**
     * Holds the last value of the new-password field that passed validation (six or more
     * characters). An empty or shorter entry leaves the previous value here.
     */
    private var inputPassWord = ""
    /**
     * Same rule as the new-password value, but for the confirmation field.
     */
    private var confirmPassWord = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangePasswordBinding
        get() = FragmentChangePasswordBinding::inflate

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)
        setupTopAppBarMenu()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.newPassword.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so the helper text and the pair sent to the view model
                // update on each keystroke.
                validate(s.toString(), binding.newPasswordContainer)
            }
        })

        binding.confirmPassword.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                validate(s.toString(), binding.confirmPasswordContainer)
            }

        })

        binding.btnChangePassword.setOnClickListener {
            viewModel.handleUiEvent(ChangePasswordUiEvent.Submit)
        }
    }

    override fun bindViewModel() {
        // Each flow is collected on the view lifecycle while it is at least STARTED
        val errorToaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { error ->
                        errorToaster.showError(error)
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { showLoading ->
                        this@ChangePasswordFragment.showLoading(showLoading)
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.snackbarMessageId.collect { messageId ->
                        snackbarMessage(getString(messageId))
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.profileResult.collect { result ->
                        when(result) {
                            is ProfileResult.Success -> {
                                // Only a success result triggers the toast, keyboard hiding and
                                // navigation back.
                                toaster.showSuccess(getString(R.string.profile_page_update_password))
                                hideKeyBoard()
                                navigateBack()
                            }
                            is ProfileResult.Failure -> Unit
                            else -> {
                                // Any other result state is only logged.
                                LogHelper.logDebug(ChangePasswordFragment::class.java, "profileResult $result")

                            }
                        }
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emission is a pair of new-password and confirmation text, in that
                    // order.
                    viewModel.inputPassWord.collect { result ->
                        updateUi(result.first, result.second)
                    }
                }
            }
        }
    }

    private fun updateUi(inputPass: String, confirmPass: String) {
        // Reads the containers' current helper text, so the button state depends on validate
        // having cleared errors on both fields. It is enabled only when both values are non-empty
        // and neither container shows an error.
        binding.btnChangePassword.isEnabled = (checkInputValid(inputPass, confirmPass))
        // Fields are rewritten only when both values differ from the stored ones. For example, if
        // ("abcdef", "abcdef") is stored and ("123456", "abcdef") arrives, nothing is rewritten.
        // setText fires the watchers, which validate and push the pair again; the echo then
        // matches the stored values, so it does not rewrite again.
        if (inputPass != inputPassWord && confirmPass != confirmPassWord) {
            inputPassWord = inputPass
            confirmPassWord = confirmPass
            binding.newPassword.setText(inputPassWord)
            binding.confirmPassword.setText(confirmPassWord)
        }
    }

    private fun checkInputValid(inputPassWord: String, confirmPassWord: String): Boolean {
        return (
         (inputPassWord.isNotEmpty() && confirmPassWord.isNotEmpty())
                 && binding.newPasswordContainer.helperText == null
                 && binding.confirmPasswordContainer.helperText == null )
    }

    private fun validate(pass: String, container: TextInputLayout) {
        // For example, "abc" yields the length message and keeps the stored value, while "abcdef"
        // is stored and clears the helper text.
        val error = when {
            pass.isEmpty() -> activity?.resources?.getString(R.string.profile_page_new_password_input)
            pass.length < 6 -> activity?.resources?.getString(R.string.profile_page_new_password_length)
            else -> {
                // The container id decides which stored value an accepted entry replaces.
                if (container.id == R.id.newPasswordContainer ) inputPassWord = pass else confirmPassWord = pass
                null
            }
        }
        container.helperText = error
        // Sends both stored values even when this entry failed, so the view model receives the
        // last valid text of each field rather than what is on screen.
        viewModel.handleUiEvent(ChangePasswordUiEvent.ChangeInformation(inputPassWord,confirmPassWord))
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            // The toolbar navigation icon pops the back stack instead of calling navigateBack.
            navController()?.popBackStack()
        }
    }

    private fun saveButtonPressed() {
        hideKeyBoard()
        viewModel.handleUiEvent(ChangePasswordUiEvent.Submit)
    }

    private fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(this::class.java, "showLoading $isLoading")
        // Sets the binding's isLoading variable, which the layout reads to reflect the loading
        // state.
        binding.isLoading = isLoading
    }

}
