/*
 * Runs the login screen: it reads the account and password fields, has the view model validate and
 * submit them, and reacts to the view model's flows. Each text change re-validates, and the view
 * model's inputIsValid result enables or disables the login button. attemptLogin fills the shared
 * formData and calls login. When isWait2FACode emits true, an email-code sheet opens, and
 * onConfirmCode resends the same formData with the code added, so attemptLogin must run first. A
 * non-null userProfile reports success to the host activity, and each resume reloads saved logins,
 * which can prefill the form or auto-login.
 */
package vn.pelrevex.feature.auth.login18

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.LoginScanMode
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.base.delegate.ContactHandler
import vn.pelrevex.common.base.delegate.ContactHandlerImpl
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
import vn.pelrevex.feature.auth.databinding.FragmentLoginZ18Binding
import vn.pelrevex.feature.auth.scanCodeBottomSheet.ScanCodeLoginModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.handler.EmailConfirmHandler
import vn.pelrevex.feature.share.handler.EmailConfirmHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Each `by ...Impl()` expression is evaluated when the fragment is constructed, so every instance
 * gets its own handler objects. The fragment also passes itself as the listener to the scan-code,
 * email-confirm and switch-account sheets.
 */
@AndroidEntryPoint(BaseFragment::class)
class LoginZ18Fragment : Hilt_LoginZ18Fragment<FragmentLoginZ18Binding>(), LoginHandler by LoginHandlerImpl(),
    ScanCodeLoginModalBottomSheet.LoginScanCodeListener, ContactHandler by ContactHandlerImpl(),
    EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener,
    EmailConfirmHandler by EmailConfirmHandlerImpl(), BaseReportHandler by BaseReportHandlerImpl(),
    SwitchAccountModalBottomSheet.AccountClickedListener {

    /**
     * Set only when the host activity implements AuthListener and cleared in onDestroy; while it
     * is null, a successful login is not reported to anyone.
     */
    internal var authListener: AuthListener? = null

    // fragment-scoped view model wrapped so it can be overridden
    private val viewModel: LoginViewModel by OverridableLazy(viewModels<LoginViewModel>())

    /**
     * attemptLogin replaces this with a new instance holding appId, username and password, so a
     * code set by onConfirmCode is used only for the current attempt.
     */
    private var formData = LoginFormData()
    /**
     * Set by the switch-account and scan-code callbacks and by the first list load. While it is non-null,
     * handleLoginListResult refills the form from it instead of the first saved login and never
     * auto-logs in.
     */
    private var selectedLogin: Login? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type check already guarantees the cast, and `as?` keeps the assignment null-safe.
        if (activity is AuthListener) {
            this.authListener = activity as? AuthListener
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference keeps the destroyed fragment from holding on to the activity.
        authListener = null
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
        // Runs on every resume. The list arrives through the lastLoginList flow into
        // handleLoginListResult, which can start an auto-login.
        viewModel.loadLastLoginList()
    }

    override fun setupView() {
        super.setupView()

        // setup snackbar parent view
        setSnackbarParentView(binding.contextView)

        // input validation at startup
        validateInputs()

        // update scan button view
        updateScanButtonView()

        // contact info
        updateContactInfoView()

        // get version
        updateVersionInfoView()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        // login button click listener
        binding.btnLogin.setOnClickListener {
            // attemptLogin does not check validity itself; it depends on the button being disabled
            // through displayUiValidInput.
            attemptLogin()
        }

        // Validate the account and password
        binding.txtAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // afterTextChanged also fires for programmatic setText calls, so fills from
                // updateUILoginForm and onSelectedAccount re-validate the form as well.
                validateInputs()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        binding.txtPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                validateInputs()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // forgot password button click listener
        binding.btnForgot.setOnClickListener {
            // open forgot password screen
            showForgotPasswordBottomSheet(requireActivity())
        }

        // switch account button
        binding.btnSwitchAccount.setOnClickListener {
            // The sheet reports back through onSelectedAccount, which receives a resultKey but
            // does not branch on it.
            showSwitchAccountBottomSheet(
                requireActivity(),
                this,
                "FORM_SELECT_ACCOUNT"
            )
        }

        // scan login button click listener
        binding.btnScanLogin.setOnClickListener {
            // The scan sheet is opened only inside the callback given to askForPermission, not
            // directly on the click.
            PermissionUtils.askForPermission(requireActivity(), Manifest.permission.CAMERA) {
                showScanCodeLoginBottomSheet(
                    "SCANNED_LOGIN",
                    requireActivity(),
                    this
                )
            }
        }

        // technical call button
        binding.btnHotlineTechnical.setOnClickListener {
            handleHotlineTechnicalButtonTapped(requireContext())
        }

        // phone call button listener
        binding.contactPhoneView.setOnPhoneButtonClickListener {
            handleHotlineButtonTapped(requireContext())
        }

        // website button listener
        binding.contactWebsiteView.setOnWebsiteButtonClickListener {
            val websiteUrl = resources.getString(R.string.app_agent_website)
            // An empty website resource makes the button do nothing.
            if (websiteUrl.isNotEmpty()) {
                openWebsite(requireContext(), websiteUrl)
            }
        }
    }

    override fun bindViewModel() {
        // observe error from viewModel
        val error = viewModel.error
        val errorToaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection runs while the view lifecycle is at least STARTED, is cancelled on
                // stop and restarts on the next start. Because it is tied to viewLifecycleOwner,
                // the collectors end with the view rather than the fragment. The same pattern
                // repeats for every flow below.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect { errorToaster.showError(it) }
                }
            }
        }

        // observe show loading from viewModel
        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { showLoading(it) }
                }
            }
        }

        // observe snackbarMessage from viewModel
        val snackbarMessageId = viewModel.snackbarMessageId
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    snackbarMessageId.collect { showSnackbar(it) }
                }
            }
        }

        // observe toastMessage message from viewModel
        val toastMessageId = viewModel.toastMessageId
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    toastMessageId.collect { showToast(it) }
                }
            }
        }

        // observe inputIsValid from viewModel
        val inputIsValid = viewModel.inputIsValid
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    inputIsValid.collect { displayUiValidInput(it) }
                }
            }
        }

        // observe isWait2FACode from viewModel
        val wait2FACode = viewModel.isWait2FACode
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    wait2FACode.collect {
                        // Only true opens the email-code sheet; false emissions are ignored.
                        if (it) {
                            showEmailConfirmBottomSheet(requireActivity(), this@LoginZ18Fragment)
                        }
                    }
                }
            }
        }

        // observe lastLoginList from viewModel
        val lastLoginList = viewModel.lastLoginList
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    lastLoginList.collect { handleLoginListResult(it) }
                }
            }
        }

        // observe userProfile from viewModel
        val userProfile = viewModel.userProfile
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    userProfile.collect {
                        // A null profile is ignored, and every non-null emission calls
                        // onLoginSuccess again.
                        if (it != null) {
                            authListener?.onLoginSuccess()
                        }
                    }
                }
            }
        }
    }

    fun handleLoginListResult(loginList: List<Login>) {
        // Arrival of the list is treated as the end of loading.
        showLoading(false)
        LogHelper.logDebug(this::class.java, "Login List: Already loaded from cache")

        val list = loginList
        // The switch-account button is visible only when at least one saved login exists.
        binding.btnSwitchAccount.isVisible = list.isNotEmpty()
        val selectedLoginLoaded = selectedLogin
        // update data from previous selected login if not null
        if (selectedLoginLoaded != null) {
            LogHelper.logDebug(this::class.java, "already found selected login")
            updateUILoginForm(selectedLoginLoaded, isAutoLogin = false)
        } else {
            // get the new selected login
            val newSelectedItem = list.firstOrNull()
            LogHelper.logDebug(this::class.java, "no selected login found")
            LogHelper.logDebug(
                this::class.java, "Login List: last item: ${newSelectedItem?.username}",
            )
            // For an empty list with no selection, firstOrNull gives null and updateUILoginForm
            // changes nothing.
            selectedLogin = newSelectedItem
            updateUILoginForm(newSelectedItem, isAutoLogin = true)
        }
    }

    private fun updateUILoginForm(login: Login?, isAutoLogin: Boolean) {
        LogHelper.logDebug(this::class.java, "updateUI selectedLogin ${login?.username}")

        login?.let {
            binding.txtAccount.setText(login.username)
            binding.txtPassword.setText(login.password)

            // auto login if isAutoLogin
            if (isAutoLogin && login.isAutoLogin) {
                attemptLogin()
            }
        }
    }

    private fun updateScanButtonView() {
        // get current login scan mode from theme
        val loginScanStyle = ThemeHelper.loginScanStyle

        // display scan login interface depend on current theme configuration
        binding.btnScanLogin.visibility = if (loginScanStyle != LoginScanMode.NONE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginZ18Binding get() =
        FragmentLoginZ18Binding::inflate

    private fun updateContactInfoView() {
        val phoneNumber = requireContext().resources.getString(
            R.string.app_customer_care_phone_number
        )
        val websiteAddress = requireContext().resources.getString(
            R.string.app_agent_website
        )

        binding.contactPhoneView.updateUI(phoneNumber)
        binding.contactWebsiteView.updateUI(websiteAddress)
    }

    // update current version name on screen
    private fun updateVersionInfoView() {
        binding.textViewVersion.text = OtherUtils.getVersionName(requireContext())
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    private fun validateInputs() {
        // Trimming makes input made only of spaces count as empty for validation, matching the
        // trimmed values attemptLogin sends.
        val account = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()
        // input validation
        viewModel.validateInputs(account, password)
    }

    private fun attemptLogin() {
        val account = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()

        // hide Virtual Keyboard
        hideKeyBoard()

        // app id is the package name
        val appId = AndroidHelper.getPackageName(requireActivity()) ?: ""
        // A new object is created so no earlier emailConfirmCode stays in the request.
        formData = LoginFormData()
        formData.apply {
            this.appId = appId
            this.username = account
            this.password = password
        }

        // call API
        viewModel.login(formData)
    }

    fun displayUiValidInput(inputIsValid: Boolean) {
        // This is the only place the login button's enabled state is set, driven by the
        // inputIsValid flow.
        binding.btnLogin.isEnabled = inputIsValid
    }

    override fun onConfirmCode(code: String, resultKey: String) {
        LogHelper.logDebug(this::class.java, "onConfirmCode for key: $resultKey")
        // The code is attached to the stored formData and the same credentials are sent again.
        // This relies on an earlier attemptLogin having filled appId, username and password.
        formData.emailConfirmCode = code
        viewModel.login(formData)
    }

    override fun onSelectedAccount(item: Login, resultKey: String?) {
        binding.txtAccount.setText(item.username)
        binding.txtPassword.setText(item.password)
        // Selecting an account only fills the form. Storing the item makes the next list reload
        // keep this account instead of replacing it or auto-logging in.
        selectedLogin = item
    }

    override fun onLoginInfoFound(account: Login) {
        LogHelper.logDebug(this::class.java, "onLoginInfoFound: ${account.username}")
        // A scanned account fills the form the same way, with auto-login disabled, so the user
        // still taps the login button.
        selectedLogin = account
        updateUILoginForm(account, isAutoLogin = false)
    }
}
