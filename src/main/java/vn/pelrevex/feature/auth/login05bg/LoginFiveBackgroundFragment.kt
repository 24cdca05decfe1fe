/*
 * Runs a login screen that fills in credentials from stored logins, checks them as the user types
 * and sends them to LoginViewModel.login through one reused LoginFormData. In bindViewModel the
 * fragment collects the view model's flows while its view is STARTED: errors, loading, messages,
 * input validity, the two-factor wait, the last-login list and the user profile. A non-null
 * profile is passed to the host activity through AuthListener. When the view model waits for a
 * two-factor code, an email confirmation sheet opens, and its code is added to the same form data
 * and sent again. An account picked in the switch-account or scan sheet is kept in selectedLogin
 * and takes priority over the most recent login whenever the list arrives again.
 */
package vn.pelrevex.feature.auth.login05bg

import vn.pelrevex.common.base.BaseFragment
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
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.LoginScanMode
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
import vn.pelrevex.feature.auth.databinding.FragmentLoginFiveBackgroundBinding
import vn.pelrevex.feature.auth.scanCodeBottomSheet.ScanCodeLoginModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.handler.EmailConfirmHandler
import vn.pelrevex.feature.share.handler.EmailConfirmHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class LoginFiveBackgroundFragment :
    Hilt_LoginFiveBackgroundFragment<FragmentLoginFiveBackgroundBinding>(),
    LoginHandler by LoginHandlerImpl(),
    ContactHandler by ContactHandlerImpl(),
    ScanCodeLoginModalBottomSheet.LoginScanCodeListener,
    EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener,
    EmailConfirmHandler by EmailConfirmHandlerImpl(),
    BaseReportHandler by BaseReportHandlerImpl(),
    SwitchAccountModalBottomSheet.AccountClickedListener {

    /**
     * Set in onCreate only when the host activity implements AuthListener, and cleared in
     * onDestroy so the fragment holds no activity reference. While it is null, a successful login
     * produces no callback from this screen.
     */
    private var authListener: AuthListener? = null

    /**
     * Holds an account picked explicitly in the switch-account or scan sheet. While it is
     * non-null, handleLoginListResult fills the form from it instead of the list's first entry and
     * never starts an automatic login.
     */
    private var selectedLogin: Login? = null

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

    private val viewModel: LoginViewModel by OverridableLazy(viewModels<LoginViewModel>())

    /**
     * attemptLogin replaces it with a new one holding appId, username and password, and
     * onConfirmCode adds emailConfirmCode to that object, so the code is sent with the credentials
     * of the last attempt.
     */
    private var formData = LoginFormData()

    override fun onResume() {
        super.onResume()

        hideBottomNavigation()

        // Uses the list the activity-shared view model already holds, if any, so it is not loaded
        // again. An empty list counts as loaded. Only a null value makes this fragment's view
        // model load the list, and that result then arrives through the lastLoginList collector in
        // bindViewModel.
        val lastAccounts = activitySharedViewModel.lastLoginList.value

        if (lastAccounts != null) {
            handleLoginListResult(lastAccounts)
            return
        }

        viewModel.loadLastLoginList()
    }

    override fun setupView() {
        super.setupView()

        setSnackbarParentView(binding.contextView)

        // Validating once before any typing gives inputIsValid a starting value, so the login
        // button matches the fields as they are when the view opens.
        validateInputs()

        updateScanButtonView()

        updateContactInfoView()

        updateVersionInfoView()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        // Handle back button
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Handle the back button click event
            requireActivity().finish()
        }

        binding.btnLogin.setOnClickListener { attemptLogin() }

        // Both fields check the input again after every change, including setText calls from
        // updateUILoginForm and onSelectedAccount, so filled-in credentials also update the
        // button.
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
            // The picked account comes back through onSelectedAccount.
            showSwitchAccountBottomSheet(
                requireActivity(),
                this@LoginFiveBackgroundFragment,
                "FORM_SELECT_ACCOUNT"
            )
        }

        // handle scan button
        binding.btnScanLogin.setOnClickListener {
            // The callback ignores its argument and opens the scan sheet with the "SCANNED_LOGIN"
            // result key whenever the permission helper calls it.
            PermissionUtils.askForPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) { _ ->
                showScanCodeLoginBottomSheet("SCANNED_LOGIN", requireActivity(), this)
            }
        }

        // phone contact
        binding.contactPhoneView.setOnPhoneButtonClickListener {
            handleHotlineButtonTapped(requireContext())
        }

        // email contact
        binding.contactEmailView.setOnEmailButtonClickListener {
            val emailAddress =
                resources.getString(R.string.app_agent_contact_email)
            // When the string resource is empty, the tap does nothing.
            if (emailAddress.isNotEmpty()) {
                sendEmail(requireContext(), emailAddress)
            }
        }

        // facebook contact
        binding.btnFacebook.setOnClickListener {
            val fanpageId = resources.getString(R.string.app_agent_contact_facebook)
            // As with email, an empty fanpage resource turns the tap into a no-op.
            if (fanpageId.isNotEmpty()) {
                handleFacebookButtonTapped(requireContext(), fanpageId)
            }
        }
    }

    override fun bindViewModel() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each flow gets its own coroutine in the view lifecycle's scope.
                    // repeatOnLifecycle stops collecting when the view drops below STARTED and
                    // starts again when it returns, so nothing touches the binding while the view
                    // is gone.
                    viewModel.error.collect { toaster.showShortToast(it) }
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
                    viewModel.snackbarMessageId.collect { showSnackBar(it) }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect { showToast(it) }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.inputIsValid.collect { displayUiValidInput(it) }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only true values open the confirmation sheet; false values are ignored.
                    viewModel.isWait2FACode().collect { wait2FACode ->
                        if (wait2FACode) {
                            showEmailConfirmBottomSheet(
                                requireActivity(),
                                this@LoginFiveBackgroundFragment
                            )
                        }
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.lastLoginList.collect { handleLoginListResult(it) }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null profile is ignored. A non-null one hands control to the host through
                    // onLoginSuccess.
                    viewModel.userProfile.collect { user ->
                        if (user != null) {
                            authListener?.onLoginSuccess()
                        }
                    }
                }
            }
        }
    }

    private fun handleLoginListResult(loginList: List<Login>) {
        // Clears the loader on every call, whether the list came from the shared view model in
        // onResume or from this fragment's flow.
        showLoading(false)

        LogHelper.logDebug(javaClass, "Login List: Already loaded from cache")
        // The switch-account button shows only when at least one stored login exists.
        binding.btnSwitchAccount.visibility =
            if (loginList.isEmpty()) View.GONE else View.VISIBLE

        if (selectedLogin != null) {
            LogHelper.logDebug(javaClass, "already found selected login")
            // An explicit choice wins, and passing false means it is never sent automatically.
            updateUILoginForm(selectedLogin!!, false)
            return
        }

        val lastAccount = loginList.firstOrNull()

        LogHelper.logDebug(javaClass, "No selected login found")

        // Check if auto login is enabled
        val isAutoLogin = AppState.getInstance().isAutoLogin
        LogHelper.logDebug(javaClass, "Last Login: $lastAccount, isAutoLogin: $isAutoLogin")

        selectedLogin = lastAccount
        updateUILoginForm(lastAccount, isAutoLogin)
    }

    /**
     * login form
     * */
    private fun updateUILoginForm(lastLoginAccount: Login?, isAutoLogin: Boolean) {
        LogHelper.logDebug(javaClass, "updateUI selectedLogin $lastLoginAccount")
        // if there is some account, we will update our ui
        if (lastLoginAccount != null) {
            // setText fires the text watchers, so validation runs before any automatic
            // attemptLogin call.
            binding.txtAccount.setText(lastLoginAccount.username)
            binding.txtPassword.setText(lastLoginAccount.password)
            if (isAutoLogin) {
                if (lastLoginAccount.isAutoLogin) {
                    attemptLogin()
                }
            }
        }
    }

    private fun updateScanButtonView() {
        val loginScanStyle = ThemeHelper.getLoginScanStyle()
        // The scan button shows for every LoginScanMode except NONE.
        binding.btnScanLogin.visibility =
            if (loginScanStyle != LoginScanMode.NONE) View.VISIBLE else View.GONE
    }

    /**
     * contact info
     * */
    private fun updateContactInfoView() {
        // get Contact info
        val phoneNumber = requireContext()
            .getString(R.string.app_customer_care_phone_number)
        val emailAddress =
            requireContext().getString(R.string.app_agent_contact_email)
        val address =
            requireContext().getString(R.string.app_agent_address)

        // update UI
        binding.contactPhoneView.updateUI(phoneNumber)
        binding.contactEmailView.updateUI(emailAddress)
        binding.contactAddressView.updateUI(address)
    }

    private fun updateVersionInfoView(){
        // update version name
        binding.textViewVersion.text =
            OtherUtils.getVersionName(requireContext())
    }

    /**
     * handle form
     * */

    // display the loader
    private fun showLoading(isLoading: Boolean) {
        // Sets the binding variable; the layout decides how loading is displayed.
        binding.isLoading = isLoading
    }

    private fun validateInputs() {
        // Trim the data
        val username = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()
        viewModel.validateInputs(username, password)
    }

    private fun attemptLogin() {
        // Trim the data
        val username = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()

        hideKeyBoard()

        // update Form data
        val packageName = AndroidHelper.getPackageName(requireActivity())
        // A null package name is sent as an empty appId.
        formData = LoginFormData()
        formData.appId = packageName ?: ""
        formData.username = username
        formData.password = password

        // Let's login
        viewModel.login(formData)
    }

    private fun displayUiValidInput(inputIsValid: Boolean) {
        // set enable event
        binding.btnLogin.isEnabled = inputIsValid
    }

    // let's confirm the code
    override fun onConfirmCode(code: String, resultKey: String) {
        LogHelper.logDebug(javaClass, "onConfirmCode for key: $resultKey")
        // Sends the reused formData, so the username, password and appId of the last attempt go
        // with the code. resultKey is only logged.
        formData.emailConfirmCode = code
        viewModel.login(formData)
    }

    /**
     * Switch account
     * */
    override fun onLoginInfoFound(account: Login) {
        LogHelper.logDebug(javaClass, "onLoginInfoFound: $account")
        // Called from the scan sheet. Storing the account keeps it in the form on later list
        // deliveries, and passing false means it is not sent automatically.
        selectedLogin = account
        updateUILoginForm(account, false)
    }

    override fun onSelectedAccount(item: Login, resultKey: String?) {
        // The fields are filled, and the watchers check them again. The selection is recorded but
        // updateUILoginForm is not called, so no automatic login follows. resultKey is unused.
        binding.txtAccount.setText(item.username)
        binding.txtPassword.setText(item.password)
        selectedLogin = item
    }

    /**
     * Supplies the inflate function the base class uses to create the view binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginFiveBackgroundBinding get() {
        return { inflater, viewGroup, attachToParent ->
            FragmentLoginFiveBackgroundBinding.inflate(
                inflater,
                viewGroup,
                attachToParent
            )
        }
    }
}
