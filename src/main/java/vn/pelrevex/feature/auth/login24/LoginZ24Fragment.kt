/*
 * Drives a login screen. It fills the account and password fields from a remembered login list,
 * validates them as the user types, and sends login requests through the view model. Several
 * handler interfaces are delegated to implementation objects, and the bottom sheets for account
 * switching, code scanning and email confirmation call back into this fragment. View model flows
 * are collected only while the view is started, and a non-null user profile is reported to the
 * activity's AuthListener. Each login attempt starts a fresh formData, and a confirmation code sent
 * later travels with the credentials of that attempt.
 */
package vn.pelrevex.feature.auth.login24

import vn.pelrevex.common.base.BaseBindingFragment
import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.LoginScanMode
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.AndroidHelper
import vn.pelrevex.common.utils.OtherUtils
import vn.pelrevex.common.utils.PermissionUtils
import vn.pelrevex.domain.listener.AuthListener
import vn.pelrevex.domain.models.login.Login
import vn.pelrevex.feature.auth.R
import vn.pelrevex.feature.auth.common.LoginFormData
import vn.pelrevex.feature.auth.common.LoginHandler
import vn.pelrevex.feature.auth.common.LoginHandlerImpl
import vn.pelrevex.feature.auth.common.LoginViewModel
import vn.pelrevex.feature.auth.databinding.FragmentLoginZ24Binding
import vn.pelrevex.feature.auth.scanCodeBottomSheet.ScanCodeLoginModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.handler.EmailConfirmHandler
import vn.pelrevex.feature.share.handler.EmailConfirmHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseBindingFragment::class)
class LoginZ24Fragment : Hilt_LoginZ24Fragment<FragmentLoginZ24Binding>(),
    LoginHandler by LoginHandlerImpl(),
    ScanCodeLoginModalBottomSheet.LoginScanCodeListener,
    EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener,
    EmailConfirmHandler by EmailConfirmHandlerImpl(),
    BaseReportHandler by BaseReportHandlerImpl(),
    SwitchAccountModalBottomSheet.AccountClickedListener {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginZ24Binding =
        FragmentLoginZ24Binding::inflate

    /**
     * Set only when the hosting activity implements AuthListener. It is cleared in onDestroy so
     * the fragment keeps no reference to the activity afterwards.
     */
    private var authListener: AuthListener? = null
    /**
     * Holds the account chosen from the switch-account sheet or found by scanning. When set, it
     * wins over the first entry of the login list and never triggers auto-login.
     */
    private var selectedLogin: Login? = null
    /**
     * Set once auto-login has been tried, so later resumes only refill the form.
     */
    private var hasAutoLoggedIn = false
    /**
     * Recreated by each attemptLogin, which writes appId, username and password into it, and
     * onConfirmCode later adds the code and resends the same object.
     */
    private var formData = LoginFormData()
    private val viewModel: LoginViewModel by OverridableLazy(viewModels<LoginViewModel>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (activity is AuthListener) {
            authListener = activity as? AuthListener
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        authListener = null
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
        // The activity-shared list is used when present, which avoids a reload on every resume.
        // Otherwise loadLastLoginList fills viewModel.lastLoginList, which bindViewModel routes to
        // the same handler.
        val loginViewModel = activitySharedViewModel.lastLoginList.value
        if (loginViewModel != null) {
            handleLoginListResult(loginViewModel)
            return
        }
        viewModel.loadLastLoginList()
    }

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)
        // Runs once at setup so the login button's enabled state already matches any prefilled
        // text before the first edit.
        validateInputs()
        updateScanButtonView()
        updateHotlineInfoView()
        updateVersionInfoView()
        binding.apply {
            textViewPhone1.text = "0123.456.701 - 0123.456.702"
            textViewPhone2.text = "0123.456.703 - 0123.456.704"
            companyURL.text = "company.example"
            // apply icon color
            icPhone.drawable?.mutate()?.setTint(ContextCompat.getColor(requireContext(), R.color.colorBlack))
        }
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        binding.btnLogin.setOnClickListener {
            attemptLogin()
        }

        // Add real-time validation
        binding.txtAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit of either field revalidates both trimmed values. The result returns
            // through inputIsValid and enables or disables the login button.
            override fun afterTextChanged(s: Editable?) {
                validateInputs()
            }
        })

        binding.txtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateInputs()
            }
        })

        binding.btnForgot.setOnClickListener {
            showForgotPasswordBottomSheet(requireActivity())
        }

        binding.btnSwitchAccount.setOnClickListener {
            showSwitchAccountBottomSheet(requireActivity(), this, "FORM_SELECT_ACCOUNT")
        }

        binding.btnScanLogin.setOnClickListener {
            // The scan sheet is opened from the callback passed to askForPermission for the camera
            // permission, not directly from the click.
            PermissionUtils.askForPermission(requireActivity(), Manifest.permission.CAMERA) {
                showScanCodeLoginBottomSheet("SCANNED_LOGIN", requireActivity(), this)
            }
        }

        binding.companyInfo.setOnClickListener {
            showSelectContactDialog(
                context = requireContext(),
                onPhoneSelectedListener = {
                    makeAPhoneCall(requireContext(), "tel:$it")
                },
                onWebsiteSelectedListener = {
                    val website = if (!it.startsWith("https://")) "https://$it" else it
                    openWebsiteButtonTapped(requireContext(), website)
                }
            )
        }
    }

    /**
     * Each binding uses viewLifecycleOwner, so this must run only after the view has been created.
     */
    override fun bindViewModel() {
        viewModel.error.bindTo(toaster::showError)
        viewModel.showLoading.bindTo(::showLoading)
        viewModel.snackbarMessageId.bindTo { showSnackbar(getString(it)) }
        viewModel.toastMessageId.bindTo(::showToast)
        viewModel.inputIsValid.bindTo(::displayUiValidInput)
        // When isWait2FACode emits true, the email confirmation sheet opens. The code entered
        // there comes back through onConfirmCode, which resends formData.
        viewModel.isWait2FACode.bindTo {
            if (it) {
                showEmailConfirmBottomSheet(requireActivity(), this)
            }
        }
        viewModel.lastLoginList.bindTo { handleLoginListResult(it) }
        // Null profiles are ignored. Only a non-null profile reports success to the activity.
        viewModel.userProfile.bindTo {
            if (it != null) {
                authListener?.onLoginSuccess()
            }
        }
    }

    // Collects the flow on the view lifecycle while it is at least STARTED
    private inline fun <T> Flow<T>.bindTo(crossinline action: suspend (T) -> Unit) {
        // Using viewLifecycleOwner ties collection to the view, so a recreated view starts fresh
        // collectors. repeatOnLifecycle cancels collection below STARTED and restarts it on the
        // next start.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    this@bindTo.collect { action(it) }
                }
            }
        }
    }

    /**
     * Called both from onResume and from each lastLoginList emission. The switch-account button is
     * shown only when the list has entries.
     */
    private fun handleLoginListResult(loginList: List<Login>) {
        showLoading(false)
        LogHelper.logDebug(javaClass, "Login List: Already loaded from cache")
        if (loginList.isEmpty()) {
            binding.btnSwitchAccount.visibility = View.GONE
        } else {
            binding.btnSwitchAccount.visibility = View.VISIBLE
        }
        // A chosen account is refilled without auto-login. Returning to this screen after picking
        // an account therefore never logs in on its own.
        if (selectedLogin != null) {
            LogHelper.logDebug(javaClass, "already found selected login")
            updateUILoginForm(selectedLogin!!, false)
            return
        }
        // The first entry is treated as the last login. For an empty list, firstOrNull gives null
        // and updateUILoginForm leaves the fields untouched.
        val lastItemInList = loginList.firstOrNull()
        LogHelper.logDebug(javaClass, "no selected login found")
        LogHelper.logDebug(javaClass, "Login List: last item: ${lastItemInList?.username}")
        updateUILoginForm(lastItemInList, true)
    }

    private fun updateUILoginForm(selectedLogin: Login?, isAutoLogin: Boolean) {
        LogHelper.logDebug(javaClass, "updateUI selectedLogin ${selectedLogin?.username}")
        if (selectedLogin != null) {
            binding.txtAccount.setText(selectedLogin.username)
            binding.txtPassword.setText(selectedLogin.password)
            // Auto-login needs both the caller's flag and the stored login's own isAutoLogin. For
            // example, if the first stored entry has isAutoLogin true, handleLoginListResult logs
            // in at once, but only the first time. Calls from account selection or scanning pass
            // false and only fill the form.
            if ((isAutoLogin && selectedLogin.isAutoLogin) && !hasAutoLoggedIn) {
                hasAutoLoggedIn = true
                attemptLogin()
            }
        }
    }

    // region 1. UI
    override fun onConfirmCode(code: String, resultKey: String) {
        LogHelper.logDebug(javaClass, "onConfirmCode for key: $resultKey")
        // formData still holds the appId, username and password from the last attemptLogin, so
        // only the code is added before resending.
        formData.emailConfirmCode = code
        viewModel.login(formData)
    }

    /**
     * Fills the fields and records the choice but does not log in. The setText calls fire the
     * TextWatchers, which revalidate the inputs.
     */
    override fun onSelectedAccount(item: Login, resultKey: String?) {
        binding.txtAccount.setText(item.username)
        binding.txtPassword.setText(item.password)
        selectedLogin = item
    }

    /**
     * A scanned account is remembered like a selected one and filled without auto-login.
     */
    override fun onLoginInfoFound(account: Login) {
        LogHelper.logDebug(javaClass, "onLoginInfoFound: ${account.username}")
        selectedLogin = account
        updateUILoginForm(account, false)
    }

    private fun updateVersionInfoView() {
        binding.textViewVersion.text = OtherUtils.getVersionName(requireContext())
    }

    private fun updateHotlineInfoView() {
    }

    private fun updateScanButtonView() {
        // Any scan mode other than NONE shows the button.
        val loginScanStyle = ThemeHelper.loginScanStyle
        binding.btnScanLogin.visibility =
            if (loginScanStyle != LoginScanMode.NONE) View.VISIBLE else View.GONE
    }

    private fun showLoading(isLoading: Boolean) {
        // The loading state goes into the binding variable, and the layout decides what it shows
        // or disables.
        binding.isLoading = isLoading
    }
    // endregion

    // region 2. Business Logic

    private fun validateInputs() {
        // Values are trimmed, so whitespace-only input is validated as empty.
        val account = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()
        viewModel.validateInputs(account, password)
    }

    private fun attemptLogin() {
        val account = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()

        hideKeyBoard()

        // appId falls back to an empty string when no package name is returned.
        formData = LoginFormData()
        formData.appId = AndroidHelper.getPackageName(requireActivity()) ?: ""
        formData.username = account
        formData.password = password
        // No result comes back here. The outcome arrives through the flows bound in bindViewModel:
        // loading, errors, a confirmation request or a user profile.
        viewModel.login(formData)
    }

    private fun displayUiValidInput(isValid: Boolean) {
        binding.btnLogin.isEnabled = isValid
    }

    // endregion
}
