/*
 * Login screen that fills the username and password fields from saved logins, checks them through
 * LoginViewModel and submits them. Every edit to either field is sent to the view model for
 * checking, and the result comes back through inputIsValid to enable or disable the login button.
 * A login tap fills the shared formData and calls viewModel.login. If a confirmation code is then
 * requested, the email sheet opens and onConfirmCode sends the same formData again with the code
 * added. A returned profile is passed to the hosting activity through authListener. selectedLogin
 * and formData are the state that these callbacks share.
 */
package vn.pelrevex.feature.auth.login04

import vn.pelrevex.common.base.BaseFragment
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
import vn.pelrevex.feature.auth.databinding.FragmentLoginFourBinding
import vn.pelrevex.feature.auth.scanCodeBottomSheet.ScanCodeLoginModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.handler.EmailConfirmHandler
import vn.pelrevex.feature.share.handler.EmailConfirmHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Hilt-injected fragment that also takes delegated handler behaviour and listens for results from
 * the scan, email-confirm and switch-account bottom sheets.
 */
@AndroidEntryPoint(BaseFragment::class)
class LoginFourFragment :
	Hilt_LoginFourFragment<FragmentLoginFourBinding>(),
	LoginHandler by LoginHandlerImpl(),
	ScanCodeLoginModalBottomSheet.LoginScanCodeListener,
	EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener,
	EmailConfirmHandler by EmailConfirmHandlerImpl(),
	BaseReportHandler by BaseReportHandlerImpl(),
	SwitchAccountModalBottomSheet.AccountClickedListener {
	/**
	 * View model scoped to this fragment, created lazily on first use.
	 */
	private val viewModel: LoginViewModel by OverridableLazy(viewModels<LoginViewModel>())

	/**
	 * Set in onCreate only when the hosting activity implements AuthListener, and cleared in
	 * onDestroy; while it is null, a successful login profile is dropped.
	 */
	var authListener: AuthListener? = null
	/**
	 * Account chosen from the scan or switch-account sheet. When it is non-null,
	 * handleLoginListResult fills the form from it instead of the first saved login and never
	 * auto-logs in.
	 */
	private var selectedLogin: Login? = null
	/**
	 * Kept across calls so that onConfirmCode can resend the appId, username and password from the
	 * last attempt together with the code.
	 */
	private var formData = LoginFormData()

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginFourBinding
		get() = FragmentLoginFourBinding::inflate

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (activity is AuthListener) {
			this.authListener = activity as? AuthListener
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		this.authListener = null
	}

	override fun onResume() {
		super.onResume()
		hideBottomNavigation()
		// Uses the list cached in the activity-shared view model when present; otherwise asks for
		// a load, whose result arrives through the lastLoginList collector in bindViewModel.
		val getLoginList = activitySharedViewModel.lastLoginList.value
		if (getLoginList != null) {
			this.handleLoginListResult(getLoginList)
		} else {
			viewModel.loadLastLoginList()
		}
	}

	override fun setupView() {
		super.setupView()
		this.setSnackbarParentView(binding.contextView)
		// Runs once before any typing so the login button starts in the right enabled state.
		this.validateInputs()
		this.updateScanButtonView()
		this.updateHotlineInfoView()
		this.updateVersionInfoView()
	}

	override fun bindViewEvents() {
		super.bindViewEvents()
		// Back finishes the whole activity instead of popping this fragment.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			requireActivity().finish()
		}

		// Button
		binding.btnLogin.setOnClickListener {
			this.attemptLogin()
		}
		// Only afterTextChanged does work; each edit sends the current trimmed fields to be
		// checked again.
		binding.txtAccount.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

			override fun afterTextChanged(s: Editable?) {
				this@LoginFourFragment.validateInputs()
			}
		})
		binding.txtPassword.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

			override fun afterTextChanged(s: Editable?) {
				this@LoginFourFragment.validateInputs()
			}
		})
		binding.btnForgot.setOnClickListener {
			showForgotPasswordBottomSheet(requireActivity())
		}
		binding.btnSwitchAccount.setOnClickListener {
			// The result comes back through onSelectedAccount.
			showSwitchAccountBottomSheet(requireActivity(), this, "FORM_SELECT_ACCOUNT")
		}
		binding.btnScanLogin.setOnClickListener {
			// Opening the scan sheet is passed as the callback of the camera permission request; a
			// scanned account comes back through onLoginInfoFound.
			PermissionUtils.askForPermission(requireActivity(), "android.permission.CAMERA") {
				showScanCodeLoginBottomSheet("SCANNED_LOGIN", requireActivity(), this)
			}
		}
		binding.btnHotline.setOnClickListener { this.handleHotlineButtonTapped(requireContext()) }
		binding.btnHotlineTechnical.setOnClickListener { this.handleHotlineTechnicalButtonTapped(requireContext()) }
	}

	override fun bindViewModel() {
		// Each flow is collected in its own coroutine that restarts whenever the view reaches
		// STARTED and is cancelled below it, so no emission touches the binding while the view is
		// stopped or gone.
		val toaster = this.toaster
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.error.collect { toaster.showError(it) }
			}
		}

		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.showLoading.collect { showLoading(it) }
			}
		}

		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.snackbarMessageId.collect { showSnackbar(it) }
			}
		}

		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.toastMessageId.collect { showToast(it) }
			}
		}

		// Enable/Disable Login Button whenever the text input is valid
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.inputIsValid.collect { displayUiValidInput(it) }
			}
		}

		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				// Only true opens the email confirmation sheet; false emissions are ignored.
				viewModel.isWait2FACode.collect {
					if (it) {
						showEmailConfirmBottomSheet(requireActivity(), this@LoginFourFragment)
					}
				}
			}
		}

		// Handle Display Last Login List => push the UI form last login info
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.lastLoginList.collect { loginList ->
					loginList?.let { handleLoginListResult(it) }
				}
			}
		}

		// Handle Return Login Result from API
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				// A non-null profile is forwarded to the activity; null values are skipped.
				viewModel.userProfile.collect { profile ->
					profile?.let { authListener?.onLoginSuccess(it) }
				}
			}
		}
	}

	/**
	 * Also called directly from onResume with the cached list. It hides the loading state and
	 * shows the switch-account button only when the list has entries.
	 */
	fun handleLoginListResult(loginList: List<Login>) {
		showLoading(false)
		LogHelper.logDebug(javaClass, "Login List: Already loaded from cache")
		binding.btnSwitchAccount.visibility = if (loginList.isEmpty()) View.GONE else View.VISIBLE

		selectedLogin?.let {
			LogHelper.logDebug(javaClass, "already found selected login")
			updateUILoginForm(it, isAutoLogin = false)
		} ?: run {
			// An empty list gives null here, and updateUILoginForm then leaves the fields
			// untouched.
			val lastLogin = loginList.firstOrNull()
			LogHelper.logDebug(javaClass, "no selected login found")
			// Auto-login needs this global flag and the saved login's own flag to both be true;
			// see updateUILoginForm.
			val isAutoLogin = AppState.getInstance().isAutoLogin
			LogHelper.logDebug(javaClass, "Last Login: $lastLogin, isAutoLogin: $isAutoLogin")
			selectedLogin = lastLogin
			updateUILoginForm(lastLogin, isAutoLogin)
		}
	}

	/***********************************************************
	 * Private function util
	 * ********************************************************
	 */
	private fun updateUILoginForm(
		selectedLogin: Login?,
		isAutoLogin: Boolean,
	) {
		LogHelper.logDebug(javaClass, "updateUI selectedLogin $selectedLogin")
		selectedLogin?.let {
			// setText fires the text watchers, so the view model checks the filled values again.
			binding.txtAccount.setText(it.username)
			binding.txtPassword.setText(it.password)

			// For example, with the global flag true and the login's flag false, the fields are
			// filled but nothing is submitted.
			if (isAutoLogin && it.isAutoLogin) {
				attemptLogin()
			}
		}
	}

	private fun updateScanButtonView() {
		val loginScanStyle = ThemeHelper.getLoginScanStyle()
		// The scan button is hidden only for LoginScanMode.NONE and shown for every other mode.
		binding.btnScanLogin.visibility = if (loginScanStyle == LoginScanMode.NONE) View.GONE else View.VISIBLE
	}

	private fun updateHotlineInfoView() {
		val ccPhoneNumber = requireContext().getString(R.string.app_customer_care_phone_number)
		// Each hotline button is hidden when its phone number string resource is empty.
		binding.btnHotline.visibility = if (ccPhoneNumber.isEmpty()) View.GONE else View.VISIBLE
		val techPhoneNumber = requireContext().getString(R.string.app_technical_phone_number)
		binding.btnHotlineTechnical.visibility = if (techPhoneNumber.isEmpty()) View.GONE else View.VISIBLE
	}

	private fun updateVersionInfoView() {
		binding.textViewVersion.text = OtherUtils.getVersionName(requireContext())
	}

	private fun showLoading(isLoading: Boolean) {
		binding.isLoading = isLoading
	}

	private fun validateInputs() {
		// The fields are trimmed the same way as in attemptLogin, so the check matches what is
		// sent.
		val username = binding.txtAccount.text.toString().trim()
		val password = binding.txtPassword.text.toString().trim()
		viewModel.validateInputs(username, password)
	}

	private fun attemptLogin() {
		val username = binding.txtAccount.text.toString().trim()
		val password = binding.txtPassword.text.toString().trim()

		hideKeyBoard()

		// Login and wait for the result
		val appId = AndroidHelper.getPackageName(requireActivity()).orEmpty()
		formData = LoginFormData()
		formData.appId = appId
		formData.username = username
		formData.password = password
		viewModel.login(formData)
	}

	fun displayUiValidInput(inputIsValid: Boolean) {
		binding.btnLogin.isEnabled = inputIsValid
	}

	/***********************************************************
	 * Listener
	 * ********************************************************
	 */
	override fun onConfirmCode(
		code: String,
		resultKey: String,
	) {
		LogHelper.logDebug(javaClass, "onConfirmCode for key: $resultKey")
		// The code is stored on formData and the whole form is sent again.
		formData.emailConfirmCode = code
		viewModel.login(formData)
	}

	override fun onLoginInfoFound(account: Login) {
		LogHelper.logDebug(javaClass, "onLoginInfoFound: $account")
		selectedLogin = account
		// Auto-login is off here, so a scanned account only fills the form.
		updateUILoginForm(account, isAutoLogin = false)
	}

	override fun onSelectedAccount(
		item: Login,
		resultKey: String?,
	) {
		// Unlike onLoginInfoFound, this fills the fields directly and never submits. Storing
		// selectedLogin keeps this account in the form on later resumes.
		binding.txtAccount.setText(item.username)
		binding.txtPassword.setText(item.password)
		selectedLogin = item
	}
}
