/*
 * Runs a login screen. It fills the account and password fields from a remembered login and
 * enables the login button only while the view model reports valid input. It sends the trimmed
 * credentials to LoginViewModel. A login can also come from the switch-account sheet, the camera
 * scan sheet, or a second submit carrying an e-mail code, and these paths share two fields:
 * selectedLogin and formData. The view-model streams are bound in bindViewModel, and a non-null
 * user profile hands control to the hosting activity through authListener.
 */
package vn.pelrevex.feature.auth.login07

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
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
import vn.pelrevex.feature.auth.databinding.FragmentLoginSevenBinding
import vn.pelrevex.feature.auth.scanCodeBottomSheet.ScanCodeLoginModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.handler.EmailConfirmHandler
import vn.pelrevex.feature.share.handler.EmailConfirmHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class LoginSevenFragment :
    Hilt_LoginSevenFragment<FragmentLoginSevenBinding>(),
    LoginHandler by LoginHandlerImpl(),
    ScanCodeLoginModalBottomSheet.LoginScanCodeListener,
    ContactHandler by ContactHandlerImpl(),
    EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener,
    EmailConfirmHandler by EmailConfirmHandlerImpl(),
    BaseReportHandler by BaseReportHandlerImpl(),
    SwitchAccountModalBottomSheet.AccountClickedListener {

    /**
     * Set in onCreate only when the hosting activity implements AuthListener, and cleared in
     * onDestroy so the destroyed fragment no longer reaches the activity.
     */
    internal var authListener: AuthListener? = null;

    /**
     * The login whose credentials fill the form. Once it is set, handleLoginListResult reuses it
     * instead of the first list entry and passes isAutoLogin=false.
     */
    private var selectedLogin: Login? = null
    private val viewModel: LoginViewModel by OverridableLazy(viewModels<LoginViewModel>())
    /**
     * Kept between attemptLogin and onConfirmCode, so the e-mail code is sent with the same
     * username, password and app id as the first submit.
     */
    private var formData: LoginFormData = LoginFormData()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginSevenBinding
        get() = FragmentLoginSevenBinding::inflate


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (activity is AuthListener) {
            authListener = if (activity is AuthListener) activity as AuthListener? else null;
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        authListener = null;
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
        // When the activity-shared list is already loaded it is used at once. Otherwise the view
        // model loads it, and the result comes back through the lastLoginList binding into the
        // same handleLoginListResult.
        val list = activitySharedViewModel.lastLoginList.value

        if (list != null)
            handleLoginListResult(list)
        else
            viewModel.loadLastLoginList()
    }


    override fun setupView() {
        super.setupView()

        setSnackbarParentView(binding.contextView)

        // Validating once here sets the login button's starting enabled state before any text is
        // typed.
        validateInputs()
        updateScanButtonView()
        updateContactInfoView()
        updateVersionInfoView()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        // Back finishes the whole activity rather than leaving the fragment. The callback is tied
        // to viewLifecycleOwner, so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }

        binding.btnLogin.setOnClickListener { attemptLogin() }

        binding.txtAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit in either field re-runs validation, so the button state follows the
            // current text.
            override fun afterTextChanged(s: Editable?) {
                validateInputs()
            }
        })

        binding.txtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                validateInputs()
            }
        })

        binding.btnForgot.setOnClickListener { showForgotPasswordBottomSheet(requireActivity()) }
        // The result key reaches onSelectedAccount as resultKey, which that method does not read.
        binding.btnSwitchAccount.setOnClickListener {
            showSwitchAccountBottomSheet(
                requireActivity(),
                this,
                "FORM_SELECT_ACCOUNT"
            )
        }
        binding.btnScanLogin.setOnClickListener {
            // The scan sheet is opened from the callback given to the camera permission request. A
            // login found by scanning comes back through onLoginInfoFound.
            PermissionUtils.askForPermission(requireActivity(), Manifest.permission.CAMERA) {
                showScanCodeLoginBottomSheet(
                    "SCANNED_LOGIN",
                    requireActivity(),
                    this
                );
            }
        }

        binding.contactPhoneView.setOnPhoneButtonClickListener {
            handleHotlineButtonTapped(requireContext())
        }

        binding.contactWebsiteView.setOnWebsiteButtonClickListener {
            val url = resources.getString(R.string.app_agent_website)
            // When the string resource is empty, the tap does nothing.
            if (url.isNotEmpty()) openWebsite(requireContext(), url)
        }

        binding.btnFacebook.setOnClickListener {
            val url = resources.getString(R.string.app_agent_contact_facebook)
            if (url.isNotEmpty()) handleFacebookButtonTapped(requireContext(), url)
        }
    }

    override fun bindViewModel() {
        viewModel.error.bindTo(toaster::showError)
        viewModel.showLoading.bindTo(::showLoading)
        viewModel.snackbarMessageId.bindTo { showSnackbar(it) }
        viewModel.toastMessageId.bindTo { showToast(it) }
        viewModel.inputIsValid.bindTo(::displayUiValidInput)
        viewModel.isWait2FACode.bindTo {
            // The server asked for the code sent by e-mail
            if (it) showEmailConfirmBottomSheet(requireActivity(), this@LoginSevenFragment)
        }
        viewModel.lastLoginList.bindTo(::handleLoginListResult)
        // A non-null profile is taken as a finished login, and the activity decides what follows.
        viewModel.userProfile.bindTo {
            if (it != null) authListener?.onLoginSuccess()
        }
    }

    /**
     * Called from onResume with the shared list and from the view model's list binding, so it can
     * run more than once. Example: for the list [A, B] with nothing selected, A is stored and, if
     * A.isAutoLogin, a login starts at once. A later call finds A already selected and only
     * refills the form. An empty or null list hides the switch-account button and fills nothing.
     */
    fun handleLoginListResult(loginList: List<Login>?) {
        showLoading(false);

        LogHelper.logDebug(this.javaClass, "Login List: Already loaded from cache")

        binding.btnSwitchAccount.visibility = if (loginList.isNullOrEmpty()) View.GONE else View.VISIBLE

        if (this.selectedLogin != null) {
            LogHelper.logDebug(this.javaClass, "already found selected login")
            // We selected a login from the login list
            updateUILoginForm(selectedLogin = this.selectedLogin, isAutoLogin = false)
        } else {
            val last = loginList?.firstOrNull()
            LogHelper.logDebug(this.javaClass, "no selected login found")
            LogHelper.logDebug(this.javaClass, "Login List: last item: $last")
            // Update UI
            this.selectedLogin = last
            updateUILoginForm(selectedLogin = last, isAutoLogin = true)
        }
    }

    /**
     * Auto-login needs both flags: the caller's, which only the list path sets to true, and the
     * stored login's own isAutoLogin. Setting the text fires the text watchers, so validation runs
     * again before attemptLogin.
     */
    private fun updateUILoginForm(selectedLogin: Login? = null, isAutoLogin: Boolean = false) {
        LogHelper.logDebug(this.javaClass, "updateUI selectedLogin $selectedLogin")
        if (selectedLogin == null) return

        binding.txtAccount.setText(selectedLogin.username)
        binding.txtPassword.setText(selectedLogin.password)

        if (isAutoLogin && selectedLogin.isAutoLogin)
            attemptLogin()
    }

    private fun updateScanButtonView() {
        val scanMode = ThemeHelper.getLoginScanStyle()

        // The button is shown for every scan style except LoginScanMode.NONE.
        binding.btnScanLogin.visibility = if (scanMode != LoginScanMode.NONE) View.VISIBLE
        else View.GONE
    }

    private fun updateContactInfoView() {
        val description = requireContext().getString(R.string.app_contact_description)
        val phone = requireContext().getString(R.string.app_customer_care_phone_number)
        val website = requireContext().getString(R.string.app_agent_website)
        val address = requireContext().getString(R.string.app_agent_address)
        val facebook = requireContext().getString(R.string.app_agent_contact_facebook)

        binding.contactDescription.text = description
        binding.contactPhoneView.updateUI(phone)
        binding.contactWebsiteView.updateUI(website)
        binding.contactAddressView.updateUI(address)
        // Only the Facebook button is hidden when its string is empty. The phone, website and
        // address views receive their strings as they are.
        binding.btnFacebook.visibility =
            if (facebook.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun updateVersionInfoView() {
        binding.textViewVersion.text = OtherUtils.getVersionName(requireContext())
    }

    fun showLoading(isLoading: Boolean) {
        // Sets the binding variable isLoading, and the layout decides what that shows.
        binding.isLoading = isLoading
    }

    private fun validateInputs() {
        val account = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()

        // The view model answers through inputIsValid, which reaches displayUiValidInput and the
        // login button.
        viewModel.validateInputs(account, password)
    }

    private fun attemptLogin() {
        val account = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()

        hideKeyBoard()
        // A fresh LoginFormData replaces the previous one, so an e-mail code from an earlier
        // attempt is not sent again. appId becomes an empty string when no package name is
        // returned.
        formData = LoginFormData()
        formData.appId = AndroidHelper.getPackageName(requireActivity()) ?: ""

        formData.username = account
        formData.password = password
        viewModel.login(formData)
    }

    fun displayUiValidInput(inputIsValid: Boolean) {
        binding.btnLogin.isEnabled = inputIsValid
    }

    /**
     * Adds the code to formData from the last attemptLogin and submits again. resultKey is only
     * logged.
     */
    override fun onConfirmCode(code: String, resultKey: String) {
        LogHelper.logDebug(this.javaClass, "onConfirmCode: $code for key: $resultKey");
        formData.emailConfirmCode = code
        viewModel.login(formData)
    }

    /**
     * Only fills the fields and records the choice, with no login attempt. A later
     * handleLoginListResult call applies the choice again, still without auto-login.
     */
    override fun onSelectedAccount(item: Login, resultKey: String?) {
        binding.txtAccount.setText(item.username)
        binding.txtPassword.setText(item.password)
        this.selectedLogin = item
    }

    /**
     * A scanned login fills the form without starting a login, so the user still presses the login
     * button.
     */
    override fun onLoginInfoFound(account: Login) {
        LogHelper.logDebug(this.javaClass, "onLoginInfoFound: $account")

        this.selectedLogin = account

        updateUILoginForm(selectedLogin = account, isAutoLogin = false)
    }
}
