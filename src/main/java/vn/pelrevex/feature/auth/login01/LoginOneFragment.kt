/*
 * Runs the login screen. Account and password are re-validated through LoginViewModel on every
 * edit, and a LoginFormData is submitted when the user taps login. Saved logins come from the
 * activity-shared list or from the view model's own load, and the first one can fill the form and
 * log in automatically. When the view model waits for a two-factor code, an email-confirm sheet
 * collects it and the same form data is sent again. A received profile clears the shared list,
 * parses permissions, caches the profile and posts it to the activity.
 */
package vn.pelrevex.feature.auth.login01

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.LoginScanMode
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.AndroidHelper
import vn.pelrevex.common.utils.OtherUtils
import vn.pelrevex.common.utils.PermissionHelper
import vn.pelrevex.domain.models.login.Login
import vn.pelrevex.feature.auth.R
import vn.pelrevex.feature.auth.common.LoginFormData
import vn.pelrevex.feature.auth.common.LoginHandler
import vn.pelrevex.feature.auth.common.LoginHandlerImpl
import vn.pelrevex.feature.auth.common.LoginViewModel
import vn.pelrevex.feature.auth.databinding.FragmentLoginOneBinding
import vn.pelrevex.feature.auth.scanCodeBottomSheet.ScanCodeLoginModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.handler.EmailConfirmHandler
import vn.pelrevex.feature.share.handler.EmailConfirmHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Bottom sheets, the hotline action and the email-confirm flow come from delegate instances that
 * are created once, when the fragment is constructed, and live as long as it does.
 */
@AndroidEntryPoint(BaseFragment::class)
class LoginOneFragment :
    Hilt_LoginOneFragment<FragmentLoginOneBinding>(),
    LoginHandler by LoginHandlerImpl(),
    ScanCodeLoginModalBottomSheet.LoginScanCodeListener,
    EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener,
    EmailConfirmHandler by EmailConfirmHandlerImpl(),
    BaseReportHandler by BaseReportHandlerImpl(),
    SwitchAccountModalBottomSheet.AccountClickedListener {

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentLoginOneBinding get() = { inflater, container, attachToParent ->
        FragmentLoginOneBinding.inflate(inflater, container, attachToParent)
    }

    private val viewModel: LoginViewModel by OverridableLazy(viewModels<LoginViewModel>())
    /**
     * Set when the user picks an account, a code scan finds one, or the first list arrives. While it
     * is set, each list result refills the form from it and never triggers auto-login.
     */
    private var selectedLogin: Login? = null
    /**
     * One instance is kept for the fragment's life, so onConfirmCode can resend the last
     * credentials with the code added, and the code stays in it for later attempts.
     */
    private var formData = LoginFormData()


    /**
     * Runs on every return to the screen. If the shared list already holds logins they are reused;
     * otherwise the result of loadLastLoginList arrives later through the lastLoginList binding.
     */
    override fun onResume() {
        super.onResume()

        hideBottomNavigation()

        val currentLogins = activitySharedViewModel.lastLoginList.value
        if (currentLogins != null) {
            handleLoginListResult(currentLogins)
        } else {
            viewModel.loadLastLoginList()
        }
    }

    override fun setupView() {
        super.setupView()

        setSnackbarParentView(binding.contextView)
        validateInputs()
        updateScanButtonView()
        updateHotlineInfoView()
        updateVersionInfoView()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        // Back finishes the hosting activity instead of popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            this@LoginOneFragment.requireActivity().finish()
        }

        binding.btnLogin.setOnClickListener {
            attemptLogin()
        }

        // Setting text in code also fires these watchers, so the login button's enabled state
        // always follows the view model's inputIsValid.
        binding.txtAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateInputs()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.txtPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateInputs()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.btnForgot.setOnClickListener {
            showForgotPasswordBottomSheet(requireActivity())
        }

        binding.btnSwitchAccount.setOnClickListener {
            // This result key comes back to onSelectedAccount.
            showSwitchAccountBottomSheet(
                requireActivity(),
                this@LoginOneFragment,
                "FORM_SELECT_ACCOUNT"
            )
        }

        binding.btnScanLogin.setOnClickListener {
            // A scanned login comes back through onLoginInfoFound.
            showScanCodeLoginBottomSheet("SCANNED_LOGIN", requireActivity(), this@LoginOneFragment)
        }

        binding.btnHotline.setOnClickListener {
            handleHotlineButtonTapped(requireContext())
        }
    }

    override fun bindViewModel() {
        viewModel.error.bindTo(toaster)

        viewModel.showLoading.bindTo { showLoading(it) }

        viewModel.snackbarMessageId.bindTo {
            showSnackBar(it)
        }

        viewModel.toastMessageId.bindTo {
            showToast(it)
        }

        viewModel.inputIsValid.bindTo { isValid ->
            displayUiValidInput(isValid)
        }

        // Only true opens the sheet, and false is ignored. The entered code returns through
        // onConfirmCode.
        viewModel.isWait2FACode().bindTo { waitCode ->
            if (waitCode) {
                showEmailConfirmBottomSheet(
                    this@LoginOneFragment.requireActivity(),
                    this@LoginOneFragment
                )
            }
        }

        viewModel.lastLoginList.bindTo { loginList ->
            handleLoginListResult(loginList)
        }

        // A non-null profile means the login succeeded. Null emissions do nothing.
        viewModel.userProfile.bindTo { profile ->
            profile?.let {
                // Clearing the shared list makes the next onResume reload saved logins instead of
                // reusing this list.
                activitySharedViewModel.lastLoginList.postValue(null)

                //Parse permission from profile
                PermissionHelper.parsePermissionFromProfile(it.permission ?: "")

                //Cache profile
                AppState.getInstance().saveProfileOnMemory(profile)

                //Notify observer
                activitySharedViewModel.profileLiveData.postValue(profile)
            }
        }
    }

    /**
     * Example: with two saved logins and no selection, the button is shown and the first login
     * fills the form with auto-login allowed. With an empty list, the button is hidden and,
     * without a selection, the form is left untouched.
     */
    private fun handleLoginListResult(loginList: List<Login>) {
        this.showLoading(false)
        LogHelper.logDebug(this@LoginOneFragment.javaClass, "Login List: Already loaded from cache")

        binding.btnSwitchAccount.visibility =
            if (loginList.isNotEmpty()) View.VISIBLE else View.GONE

        selectedLogin?.let {
            LogHelper.logDebug(this@LoginOneFragment.javaClass, "already found selected login")
            updateUILoginForm(selectedLogin = it, isAutoLogin = false)
        } ?: run {
            val last = loginList.firstOrNull()
            LogHelper.logDebug(this@LoginOneFragment.javaClass, "no selected login found")
            LogHelper.logDebug(this@LoginOneFragment.javaClass, "Login List: last item: $last")
            selectedLogin = last
            updateUILoginForm(selectedLogin = last, isAutoLogin = true)
        }
    }

    /**
     * A null login changes nothing. The setText calls fire the watchers, so validation runs before
     * any auto-login.
     */
    private fun updateUILoginForm(selectedLogin: Login?, isAutoLogin: Boolean) {
        LogHelper.logDebug(
            this@LoginOneFragment.javaClass,
            "updateUI selectedLogin $selectedLogin"
        )
        selectedLogin?.let {
            binding.txtAccount.setText(it.username)
            binding.txtPassword.setText(it.password)

            // Auto-login needs both the caller's permission and the saved login's own flag.
            if (isAutoLogin && it.isAutoLogin) {
                attemptLogin()
            }
        }
    }

    /**
     * Every scan mode except NONE shows the button.
     */
    private fun updateScanButtonView() {
        val loginScanStyle = ThemeHelper.getLoginScanStyle()

        if (loginScanStyle != LoginScanMode.NONE) {
            binding.btnScanLogin.visibility = View.VISIBLE
        } else {
            binding.btnScanLogin.visibility = View.GONE
        }
    }

    /**
     * An empty hotline string in the resources hides the whole hotline section.
     */
    private fun updateHotlineInfoView() {
        val hotlineNumber =
            requireContext().getString(R.string.app_customer_care_phone_number)

        binding.hotlineSection.visibility =
            if (hotlineNumber.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun updateVersionInfoView() {
        binding.textViewVersion.text =
            OtherUtils.getVersionName(requireContext())
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    /**
     * Trimmed values are validated, so whitespace-only input counts as empty.
     */
    private fun validateInputs() {
        val account = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()
        viewModel.validateInputs(account, password)
    }

    /**
     * Uses the same trimmed values that validation saw. If the package name is null, appId falls
     * back to an empty string.
     */
    private fun attemptLogin() {
        val account = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()
        hideKeyBoard()
        val appId = AndroidHelper.getPackageName(requireActivity()) ?: ""
        formData = LoginFormData()
        formData.appId = appId
        formData.username = account
        formData.password = password
        viewModel.login(formData)
    }

    private fun displayUiValidInput(inputIsValid: Boolean) {
        binding.btnLogin.isEnabled = inputIsValid
    }

    /**
     * The entered code is added to the stored form data and the same credentials are resubmitted.
     * resultKey is only logged.
     */
    override fun onConfirmCode(code: String, resultKey: String) {
        LogHelper.logDebug(
            this@LoginOneFragment.javaClass,
            "onConfirmCode: $code for key: $resultKey"
        )
        formData.emailConfirmCode = code
        viewModel.login(formData)
    }

    /**
     * Fills the form but does not log in. Remembering the choice keeps it in place when a later
     * list result arrives, for example on resume.
     */
    override fun onSelectedAccount(item: Login, resultKey: String?) {
        binding.txtAccount.setText(item.username)
        binding.txtPassword.setText(item.password)
        selectedLogin = item
    }

    /**
     * Shows the scanned account without auto-login, even if its own auto-login flag is set.
     */
    override fun onLoginInfoFound(account: Login) {
        LogHelper.logDebug(this@LoginOneFragment.javaClass, "onLoginInfoFound: $account")
        selectedLogin = account
        updateUILoginForm(selectedLogin = account, isAutoLogin = false)
    }
}
