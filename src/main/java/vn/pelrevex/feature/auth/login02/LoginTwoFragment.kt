/*
 * Drives a login form that is pre-filled from a list of remembered logins, checked through
 * LoginViewModel, and submitted as a LoginFormData. View events and bottom-sheet callbacks call
 * into the view model. Its results come back through flows collected in bindViewModel, which
 * enable the login button, open the email-code sheet, or tell authListener that login succeeded.
 * Each attempt starts a new formData, and a confirm code added later goes out with the last
 * username and password. A selectedLogin picked by scanning or switching accounts takes priority
 * over the first remembered login.
 */
package vn.pelrevex.feature.auth.login02

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.LoginScanMode
import vn.pelrevex.common.base.BaseBindingFragment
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
import vn.pelrevex.feature.auth.databinding.FragmentLoginTwoBinding
import vn.pelrevex.feature.auth.scanCodeBottomSheet.ScanCodeLoginModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.handler.EmailConfirmHandler
import vn.pelrevex.feature.share.handler.EmailConfirmHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseBindingFragment::class)
class LoginTwoFragment :
    Hilt_LoginTwoFragment<FragmentLoginTwoBinding>(),
    LoginHandler by LoginHandlerImpl(),
    ScanCodeLoginModalBottomSheet.LoginScanCodeListener,
    EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener,
    EmailConfirmHandler by EmailConfirmHandlerImpl(),
    BaseReportHandler by BaseReportHandlerImpl(),
    SwitchAccountModalBottomSheet.AccountClickedListener
{
    // Filled in onCreate only when the host activity implements AuthListener, and cleared in
    // onDestroy. Otherwise it stays null and the success notice is quietly dropped.
    var authListener: AuthListener? = null

    // The name of SCANNED_LOGIN, turned into a string, is the result key handed to the scan sheet.
    enum class FormFieldKey {
        SCANNED_LOGIN,
    }

    private val viewModel: LoginViewModel by OverridableLazy(viewModels<LoginViewModel>())
    // attemptLogin replaces it with a new one holding appId, username and password, so a code set
    // by onConfirmCode goes only with that attempt.
    private var formData = LoginFormData()

    // Set by the scan and switch-account callbacks and by the first list load. While it is non-null,
    // handleLoginListResult fills the form from it and never starts an auto-login.
    private var selectedLogin: Login? = null

    override val bindingInflater
        get() = { inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean -> FragmentLoginTwoBinding.inflate(inflater, container, attachToRoot) }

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

        // Uses the list the activity's shared view model already holds. Only when that value is
        // null does it ask viewModel to load, and the result then arrives through the
        // lastLoginList binding. Because this runs on every resume, coming back to the screen can
        // refill the form and may log in automatically again.
        activitySharedViewModel
            .lastLoginList
            .value
            ?.let { handleLoginListResult(it) }
            ?: run { viewModel.loadLastLoginList() }
    }

    override fun setupView() {
        super.setupView()

        setSnackbarParentView(binding.contextView)

        // Checks the fields before any typing, so the login button's enabled state matches the
        // fields from the start, whether they are empty or already filled.
        validateInputs()
        updateScanButtonView()
        updateHotlineInfoView()
        updateVersionInfoView()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        // Back closes the whole activity instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }

        binding.btnLogin.setOnClickListener {
            attemptLogin()
        }

        // Every edit checks the fields again. The setText calls in updateUILoginForm and
        // onSelectedAccount fire this watcher as well.
        binding.txtAccount.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                validateInputs()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.txtPassword.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                validateInputs()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.btnForgot.setOnClickListener {
            showForgotPasswordBottomSheet(requireActivity())
        }

        binding.btnSwitchAccount.setOnClickListener {
            showSwitchAccountBottomSheet(
                requireActivity(),
                this,
                "FORM_SELECT_ACCOUNT"
            )
        }

        binding.btnScanLogin.setOnClickListener {
            // The scan sheet opens only from the callback given to askForPermission for the camera
            // permission.
            PermissionUtils.askForPermission(requireActivity(), Manifest.permission.CAMERA) {
                showScanCodeLoginBottomSheet(
                    FormFieldKey.SCANNED_LOGIN.toString(),
                    requireActivity(),
                    this
                )
            }
        }

        binding.btnHotline.setOnClickListener {
            handleHotlineButtonTapped(requireContext())
        }

        binding.btnPrivacyPolicy.setOnClickListener {
            showAppPrivacyBottomSheet(requireActivity())
        }
    }

    override fun bindViewModel() {
        viewModel.error.bindTo(toaster::showError)
        viewModel.showLoading.bindTo(::showLoading)
        viewModel.snackbarMessageId.bindTo { showSnackbar(it) }
        viewModel.toastMessageId.bindTo(::showToast)

        viewModel.inputIsValid.bindTo(::displayUiValidInput)
        // Only a true value opens the email-code sheet; false is ignored.
        viewModel.isWait2FACode.bindTo { isWaiting ->
            if (isWaiting) {
                showEmailConfirmBottomSheet(requireActivity(), this)
            }
        }
        viewModel.lastLoginList.bindTo { handleLoginListResult(it) }
        // A null profile is ignored, so only a loaded profile counts as a successful login.
        viewModel.userProfile.bindTo { profile ->
            if (profile != null) {
                authListener?.onLoginSuccess()
            }
        }
    }

    // Collects the flow while the view lifecycle is at least STARTED
    private inline fun <T> Flow<T>.bindTo(crossinline action: (T) -> Unit) {
        // Collection runs in the view lifecycle's scope, so it ends when the view is destroyed.
        // repeatOnLifecycle cancels collection below STARTED and starts it again when the view
        // returns to STARTED, so each action may run again for whatever the flow sends on
        // resubscription.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    this@bindTo.collect { action(it) }
                }
            }
        }
    }

    // Called both from onResume with the cached list and from the lastLoginList flow, so it can
    // run more than once for the same data.
    private fun handleLoginListResult(loginList: List<Login>) {
        showLoading(false)
        LogHelper.logDebug(javaClass, "Login List: Already loaded from cache")
        // An empty list hides the switch-account button, since there is nothing to switch to.
        binding.btnSwitchAccount.visibility = if (loginList.isEmpty()) View.GONE else View.VISIBLE
        val lastLogin = selectedLogin
        if (lastLogin != null) {
            LogHelper.logDebug(javaClass, "Already found selected login")
            updateUILoginForm(lastLogin, false)
        } else {
            // With no selectedLogin, the first entry is used. For a list [A, B], the form shows A.
            // Null from an empty list leaves the fields as they are.
            val selectedLogin: Login? = loginList.firstOrNull()
            LogHelper.logDebug(javaClass, "No selected login found")
            val isAutoLogin = AppState.instance.isAutoLogin
            LogHelper.logDebug(
                javaClass, "Last Login: " + selectedLogin?.username
                        + ", isAutoLogin: " + isAutoLogin
            )
            this.selectedLogin = selectedLogin
            updateUILoginForm(selectedLogin, isAutoLogin)
        }
    }

    private fun updateUILoginForm(
        selectedLogin: Login?,
        isAutoLogin: Boolean
    ) {
        LogHelper.logDebug(this.javaClass, "updateUI selectedLogin ${selectedLogin?.username}")
        if (selectedLogin != null) {
            binding.txtAccount.setText(selectedLogin.username)
            binding.txtPassword.setText(selectedLogin.password)
            // Auto-login needs both the global AppState flag and the entry's own isAutoLogin flag.
            // If either is false, the form is only filled in.
            if (isAutoLogin && selectedLogin.isAutoLogin) {
                attemptLogin()
            }
        }
    }

    private fun updateScanButtonView() {
        val loginScanStyle = ThemeHelper.getLoginScanStyle()
        // Only LoginScanMode.NONE hides the scan button; every other mode shows it.
        binding.btnScanLogin.visibility = if (loginScanStyle == LoginScanMode.NONE) View.GONE else View.VISIBLE
    }

    private fun updateHotlineInfoView() {
        val hotlinePhoneNumber =
            requireContext().getString(R.string.app_customer_care_phone_number)
        // An empty customer-care number resource hides the hotline section.
        val supportedHotline: Boolean = hotlinePhoneNumber.isNotEmpty()
        binding.hotlineSection.visibility = if (supportedHotline) View.VISIBLE else View.GONE
    }

    private fun updateVersionInfoView() {
        binding.textViewVersion.text = OtherUtils.getVersionName(requireContext())

        val privacyLink = ThemeHelper.appPrivacyLink()
        // The privacy button is shown only when the theme gives a non-empty link.
        binding.btnPrivacyPolicy.visibility = if (privacyLink.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    private fun validateInputs() {
        // Trims the values the same way attemptLogin does, so what is checked matches what is
        // sent.
        val username = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()
        viewModel.validateInputs(username, password)
    }

    private fun attemptLogin() {
        LogHelper.logDebug(javaClass, "attemptLogin")
        val username = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()
        hideKeyBoard()

        // A null package name becomes an empty appId.
        formData = LoginFormData()
        formData.appId = AndroidHelper.getPackageName(requireActivity()) ?: ""
        formData.username = username
        formData.password = password

        // A new formData is sent, so no emailConfirmCode from an earlier attempt travels with it.
        viewModel.login(formData)
    }

    private fun displayUiValidInput(isValid: Boolean) {
        binding.btnLogin.isEnabled = isValid
    }

    // Sends the last formData again with the code added. resultKey is only logged.
    override fun onConfirmCode(code: String, resultKey: String) {
        LogHelper.logDebug(javaClass, "onConfirmCode for key: $resultKey")
        formData.emailConfirmCode = code
        viewModel.login(formData)
    }

    override fun onLoginInfoFound(account: Login) {
        LogHelper.logDebug(javaClass, "onLoginInfoFound: ${account.username}")
        selectedLogin = account
        // Passing false means a scanned login never starts an auto-login, even when its own flag
        // is set.
        updateUILoginForm(account, false)
    }

    // Fills the fields directly instead of going through updateUILoginForm, so choosing an account
    // never logs in by itself. resultKey is not used.
    override fun onSelectedAccount(item: Login, resultKey: String?) {
        binding.txtAccount.setText(item.username)
        binding.txtPassword.setText(item.password)
        selectedLogin = item
    }
}
