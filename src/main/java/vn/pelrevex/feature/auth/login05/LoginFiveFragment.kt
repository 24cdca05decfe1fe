/*
 * Runs a login screen: the account and password fields are re-validated by the view model on every
 * edit, and the login button sends their trimmed values through a shared LoginFormData.
 * bindViewModel collects the view model's flows to drive loading, messages, the login button's
 * enabled state, the email confirmation sheet and the saved-login list. Saved logins fill the form
 * and may start an automatic login. An account picked from the switch-account sheet or found by a
 * code scan is kept in selectedLogin and takes precedence over the first saved entry. A non-null
 * user profile is handed to UserProfileCollector, which reports login success to the host
 * activity.
 */
package vn.pelrevex.feature.auth.login05

import android.Manifest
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
import vn.pelrevex.feature.auth.databinding.FragmentLoginFiveBinding
import vn.pelrevex.feature.auth.scanCodeBottomSheet.ScanCodeLoginModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.handler.EmailConfirmHandler
import vn.pelrevex.feature.share.handler.EmailConfirmHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class LoginFiveFragment :
    Hilt_LoginFiveFragment<FragmentLoginFiveBinding>(),
    LoginHandler by LoginHandlerImpl(),
    ScanCodeLoginModalBottomSheet.LoginScanCodeListener,
    ContactHandler by ContactHandlerImpl(),
    EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener,
    EmailConfirmHandler by EmailConfirmHandlerImpl(),
    BaseReportHandler by BaseReportHandlerImpl(),
    SwitchAccountModalBottomSheet.AccountClickedListener {

    /**
     * Internal so UserProfileCollector can reach it. It is set in onCreate only when the host
     * activity implements AuthListener and cleared in onDestroy. While it is null, a successful
     * login notifies no one.
     */
    internal var authListener: AuthListener? = null
    /**
     * Account chosen in the switch-account sheet or found by a code scan. When it is non-null,
     * handleLoginListResult refills the form from it and never auto-logs in, instead of using the
     * first saved entry.
     */
    private var selectedLogin: Login? = null
    private val viewModel: LoginViewModel by OverridableLazy(viewModels<LoginViewModel>())
    /**
     * One instance is reused across attempts. onConfirmCode adds the email code to it and resends
     * it, so the credentials and appId stored by the last attemptLogin go out again unchanged.
     */
    private var formData: LoginFormData = LoginFormData()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginFiveBinding get() {
        return FragmentLoginFiveBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The is-check makes the safe cast always succeed here. A host activity that does not
        // implement AuthListener leaves the field null.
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
        // Runs on every resume, so lastLoginList can emit again and handleLoginListResult can
        // refill the form each time the screen returns.
        viewModel.loadLastLoginList()
    }

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)
        // Validated once at setup so the login button's enabled state matches any text already in
        // the fields, before the user edits anything.
        validateInputs()
        updateScanButtonView()
        updateContactInfoView()
        updateVersionInfoView()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.btnLogin.setOnClickListener { attemptLogin() }
        // Both watchers re-validate after every change. setText calls from saved or selected
        // logins also pass through them, which keeps the button state in step with the filled
        // form.
        binding.txtAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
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
        // The permission callback ignores its result argument, so the scan sheet opens whenever
        // PermissionUtils invokes the callback.
        binding.btnScanLogin.setOnClickListener {
            PermissionUtils.askForPermission(requireActivity(), Manifest.permission.CAMERA) { _ ->
                showScanCodeLoginBottomSheet("SCANNED_LOGIN", requireActivity(), this@LoginFiveFragment)
            }
        }
        binding.contactPhoneView.setOnPhoneButtonClickListener {
            handleHotlineButtonTapped(requireContext())
        }
        binding.contactZaloView.setOnZaloButtonClickListener {
            handleZaloButtonTapped(requireContext())
        }
        binding.contactEmailView.setOnEmailButtonClickListener {
            val address = resources.getString(R.string.app_agent_contact_email)
            // An empty contact resource means no email is configured, so the tap does nothing.
            if (address.isNotEmpty()) {
                sendEmail(requireContext(), address)
            }
        }
        binding.btnFacebook.setOnClickListener {
            val facebookAddress = resources.getString(R.string.app_agent_contact_facebook)
            // Same guard as email: an empty Facebook resource makes the tap a no-op, and
            // updateContactInfoView hides the button as well.
            if (facebookAddress.isNotEmpty()) {
                handleFacebookButtonTapped(requireContext(), facebookAddress)
            }
        }
    }

    override fun bindViewModel() {
        // Each flow is collected while the view lifecycle is at least STARTED
        val errorFlow = viewModel.error
        val errorToaster = toaster
        val errorOwner = viewLifecycleOwner
        errorOwner.lifecycleScope.launch {
            errorOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                errorFlow.collect { errorToaster.showError(it) }
            }
        }

        val loadingFlow = viewModel.showLoading
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            loadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadingFlow.collect { this@LoginFiveFragment.showLoading(it) }
            }
        }

        val snackbarFlow = viewModel.snackbarMessageId
        val snackbarOwner = viewLifecycleOwner
        snackbarOwner.lifecycleScope.launch {
            snackbarOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                snackbarFlow.collect { showSnackbar(it) }
            }
        }

        val toastFlow = viewModel.toastMessageId
        val toastOwner = viewLifecycleOwner
        toastOwner.lifecycleScope.launch {
            toastOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                toastFlow.collect { showToast(it) }
            }
        }

        val inputValidFlow = viewModel.inputIsValid
        val inputValidOwner = viewLifecycleOwner
        inputValidOwner.lifecycleScope.launch {
            inputValidOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                inputValidFlow.collect { displayUiValidInput(it) }
            }
        }

        // Only a true emission opens the email confirmation sheet. The code entered there comes
        // back through onConfirmCode, and a false emission does nothing.
        val wait2FAFlow = viewModel.isWait2FACode()
        val wait2FAOwner = viewLifecycleOwner
        wait2FAOwner.lifecycleScope.launch {
            wait2FAOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                wait2FAFlow.collect { isWaiting ->
                    if (isWaiting) {
                        showEmailConfirmBottomSheet(requireActivity(), this@LoginFiveFragment)
                    }
                }
            }
        }

        val lastLoginFlow = viewModel.lastLoginList
        val lastLoginOwner = viewLifecycleOwner
        lastLoginOwner.lifecycleScope.launch {
            lastLoginOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                lastLoginFlow.collect { handleLoginListResult(it) }
            }
        }

        val userProfileFlow = viewModel.userProfile
        val userProfileOwner = viewLifecycleOwner
        userProfileOwner.lifecycleScope.launch {
            userProfileOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A single collector instance handles every profile emission. It ignores nulls and
                // forwards each non-null profile as a login-success event.
                userProfileFlow.collect(UserProfileCollector(this@LoginFiveFragment))
            }
        }
    }

    /**
     * Called for every emission of the saved-login list. It clears the loading state, shows the
     * switch-account button only when at least one saved login exists, then fills the form.
     */
    internal fun handleLoginListResult(loginList: List<Login>) {
        showLoading(false)
        LogHelper.logDebug(javaClass, "Login List: Already loaded from cache")
        binding.btnSwitchAccount.visibility = if (loginList.isEmpty()) View.GONE else View.VISIBLE
        val selectedLogin = this.selectedLogin
        if (selectedLogin != null) {
            LogHelper.logDebug(javaClass, "already found selected login")
            updateUILoginForm(selectedLogin, false)
        } else {
            // The first list element is treated as the most recent login. With an empty list it is
            // null, and updateUILoginForm leaves the form untouched.
            val lastItem = loginList.firstOrNull()
            LogHelper.logDebug(javaClass, "no selected login found")
            LogHelper.logDebug(javaClass, "Login List: last item: $lastItem")
            this.selectedLogin = lastItem
            updateUILoginForm(lastItem, true)
        }
    }

    /**
     * Auto-login needs both flags. The caller's isAutoLogin (true only for the first saved entry)
     * and the entry's own isAutoLogin must both be true. For example, a selected account never
     * auto-logs in even if its flag is set.
     */
    private fun updateUILoginForm(selectedLogin: Login?, isAutoLogin: Boolean) {
        LogHelper.logDebug(javaClass, "updateUI selectedLogin $selectedLogin")
        if (selectedLogin != null) {
            binding.txtAccount.setText(selectedLogin.username)
            binding.txtPassword.setText(selectedLogin.password)
            if (isAutoLogin && selectedLogin.isAutoLogin) {
                attemptLogin()
            }
        }
    }

    private fun updateScanButtonView() {
        // The scan button is hidden only for LoginScanMode.NONE. Every other scan style shows it.
        val isNoneMode = ThemeHelper.getLoginScanStyle() == LoginScanMode.NONE
        binding.btnScanLogin.visibility = if (isNoneMode) View.GONE else View.VISIBLE
    }

    private fun updateContactInfoView() {
        val phoneNumber = requireContext().getString(R.string.app_customer_care_phone_number)
        val zaloUrl = requireContext().getString(R.string.app_agent_zalo)
        val contactEmailAddress = requireContext().getString(R.string.app_agent_contact_email)
        val contactAddress = requireContext().getString(R.string.app_agent_address)
        val contactFacebookAddress = requireContext().getString(R.string.app_agent_contact_facebook)

        // Zalo is hidden only on an exactly empty string, whereas email and Facebook below are
        // judged after trimming. A whitespace-only Zalo value therefore stays visible.
        binding.contactZaloView.visibility = if (zaloUrl.isEmpty()) View.GONE else View.VISIBLE

        binding.contactPhoneView.updateUI(phoneNumber)
        binding.contactZaloView.updateUI(zaloUrl)
        binding.contactEmailView.updateUI(contactEmailAddress)
        binding.contactEmailView.visibility = if (contactEmailAddress.trim().isEmpty()) View.GONE else View.VISIBLE

        binding.contactAddressView.updateUI(contactAddress)
        binding.btnFacebook.visibility = if (contactFacebookAddress.trim().isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun updateVersionInfoView() {
        binding.textViewVersion.text = OtherUtils.getVersionName(requireContext())
    }

    internal fun showLoading(isLoading: Boolean) {
        // Writes the layout's data-binding variable, so the layout itself decides which views
        // react to loading.
        binding.isLoading = isLoading
    }

    private fun validateInputs() {
        // Trimmed the same way as in attemptLogin, so validity is judged on the values that will
        // actually be sent.
        val username = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()
        viewModel.validateInputs(username, password)
    }

    private fun attemptLogin() {
        val username = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()
        // The keyboard is hidden before the request so it does not cover the loading state or any
        // error that follows.
        hideKeyBoard()
        // Falls back to an empty string when AndroidHelper returns no package name, so appId is
        // never null.
        formData = LoginFormData()
        formData.appId = AndroidHelper.getPackageName(requireActivity()) ?: ""
        formData.username = username
        formData.password = password
        viewModel.login(formData)
    }

    internal fun displayUiValidInput(inputIsValid: Boolean) {
        binding.btnLogin.isEnabled = inputIsValid
    }

    override fun onConfirmCode(code: String, resultKey: String) {
        LogHelper.logDebug(javaClass, "onConfirmCode for key: $resultKey")
        // The code is added to the formData left by the last attemptLogin, and that same object is
        // sent again with the code.
        formData.emailConfirmCode = code
        viewModel.login(formData)
    }

    /**
     * The fields are filled without logging in. setText fires the watchers, which re-validate the
     * form. Storing the item makes later list emissions keep this account instead of the first
     * saved entry.
     */
    override fun onSelectedAccount(item: Login, resultKey: String?) {
        binding.txtAccount.setText(item.username)
        binding.txtPassword.setText(item.password)
        selectedLogin = item
    }

    override fun onLoginInfoFound(account: Login) {
        LogHelper.logDebug(javaClass, "onLoginInfoFound: $account")
        // The account is stored before the form is updated, so a list emission arriving afterwards
        // keeps this account. isAutoLogin is false, so scanning only fills the fields.
        selectedLogin = account
        updateUILoginForm(account, false)
    }
}
