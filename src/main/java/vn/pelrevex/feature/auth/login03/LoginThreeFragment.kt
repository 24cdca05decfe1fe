/*
 * Runs the login screen: the account and password fields are checked by the view model after every
 * edit, and a LoginFormData built from them is sent to viewModel.login when the user taps the
 * button or when auto-login applies. Saved logins come from the activity-shared view model's
 * cached list or from viewModel.loadLastLoginList, and both go through handleLoginListResult to
 * fill the form. Replies come back through flows collected in bindViewModel: a 2FA wait signal
 * opens the email confirmation sheet, whose onConfirmCode sends the same formData again with the
 * code, and a non-null user profile calls authListener.onLoginSuccess. Bottom sheets call back
 * through the listener interfaces the fragment implements, and all handler-interface methods are
 * forwarded to three helper instances. selectedLogin and formData are the state these paths share.
 */
package vn.pelrevex.feature.auth.login03

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.LoginScanMode
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.util.Toaster
import vn.pelrevex.common.utils.AndroidHelper
import vn.pelrevex.common.utils.OtherUtils
import vn.pelrevex.common.utils.PermissionUtils
import vn.pelrevex.domain.listener.AuthListener
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.domain.models.login.Login
import vn.pelrevex.feature.auth.R
import vn.pelrevex.feature.auth.common.LoginFormData
import vn.pelrevex.feature.auth.common.LoginHandler
import vn.pelrevex.feature.auth.common.LoginHandlerImpl
import vn.pelrevex.feature.auth.common.LoginViewModel
import vn.pelrevex.feature.auth.databinding.FragmentLoginThreeBinding
import vn.pelrevex.feature.auth.scanCodeBottomSheet.ScanCodeLoginModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.dateRangePicker.DateRangePickerModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.departmentPicker.DepartmentPickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerMulti.DevicePickerMultiBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.documentTypePicker.DocumentTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.driverPicker.DriverPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.EnumPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.EnumPickerType
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerType
import vn.pelrevex.feature.share.bottomSheet.modal.licenseRankPicker.LicenseRankPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerTypeWrapper
import vn.pelrevex.feature.share.bottomSheet.modal.reminderType.ReminderTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.servicePackagePicker.ServicePackagePickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.handler.EmailConfirmHandler
import vn.pelrevex.feature.share.handler.EmailConfirmHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Marks the fragment as a Hilt injection target, so the hosting activity must also be a Hilt entry
 * point.
 */
@AndroidEntryPoint(BaseFragment::class)
class LoginThreeFragment : Hilt_LoginThreeFragment<FragmentLoginThreeBinding>(), LoginHandler,
    ScanCodeLoginModalBottomSheet.LoginScanCodeListener,
    EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener,
    EmailConfirmHandler, BaseReportHandler, SwitchAccountModalBottomSheet.AccountClickedListener {

    /**
     * Scoped to this fragment by viewModels(), so it is a different instance from the
     * activity-shared view model that onResume reads its cached login list from.
     */
    private val viewModel: LoginViewModel by OverridableLazy(viewModels<LoginViewModel>())

    /**
     * Set in onCreate only when the host activity implements AuthListener. While it is null, a
     * non-null profile from the userProfile flow has no effect.
     */
    var authListener: AuthListener? = null

    /**
     * Kept across calls so onConfirmCode can resend the appId, username and password from the last
     * attemptLogin with the code added. attemptLogin starts a new LoginFormData with those three
     * fields, and only onConfirmCode writes emailConfirmCode.
     */
    private var formData: LoginFormData = LoginFormData()

    /**
     * These three helpers do the real work for the LoginHandler, EmailConfirmHandler and
     * BaseReportHandler methods at the end of the class.
     */
    private val loginHandlerImpl = LoginHandlerImpl()
    private val emailConfirmHandlerImpl = EmailConfirmHandlerImpl()
    private val baseReportHandlerImpl = BaseReportHandlerImpl()

    /**
     * Set by a scan result (onLoginInfoFound) or a switch-account choice (onSelectedAccount). Once
     * it is non-null, handleLoginListResult fills the form from it instead of the first saved
     * login and never auto-logs in.
     */
    private var selectedLogin: Login? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean)
    -> FragmentLoginThreeBinding get() {
        // Hands BaseFragment the generated binding's inflate function so it can create the
        // binding.
        return FragmentLoginThreeBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After the is check, the as? cast always succeeds. A host that is not an AuthListener
        // leaves authListener null.
        if (activity is AuthListener) {
            authListener = activity as? AuthListener
        }
    }

    /**
     * Runs on every resume, so the form is filled again each time. A cached list in the
     * activity-shared view model is used directly. Otherwise the list is loaded and comes back
     * through the lastLoginList collector in bindViewModel. With no selectedLogin and an
     * auto-login first entry, each resume tries to log in again.
     */
    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
        activitySharedViewModel.lastLoginList.value?.let {
            handleLoginListResult(it)
        } ?: run {
            viewModel.loadLastLoginList()
        }
    }

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)
        // Validating before any typing makes the login button's enabled state and colour match the
        // initial field contents.
        validateInputs()
        updateScanButtonView()
        updateHotlineInfoView()
        updateVersionInfoView()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        // Back press finishes the whole host activity instead of popping the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }
        binding.btnLogin.setOnClickListener {
            attemptLogin()
        }

        // Each edit of either field validates again. The view model replies through inputIsValid,
        // which displayUiValidInput uses to enable or disable the button.
        binding.txtAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateInputs()
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.txtPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateInputs()
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.btnForgot.setOnClickListener {
            showForgotPasswordBottomSheet(requireActivity())
        }

        binding.btnSwitchAccount.setOnClickListener {
            // The chosen account returns through onSelectedAccount, because this fragment is
            // passed as the listener.
            showSwitchAccountBottomSheet(
                requireActivity(),
                this,
                "FORM_SELECT_ACCOUNT",
            )
        }

        binding.btnScanLogin.setOnClickListener {
            // The scan sheet is opened only from the callback handed to askForPermission for the
            // CAMERA permission. A scanned login returns through onLoginInfoFound.
            PermissionUtils.askForPermission(
                requireActivity(),
                Manifest.permission.CAMERA,
            ) {
                showScanCodeLoginBottomSheet(
                    "SCANNED_LOGIN",
                    requireActivity(),
                    this,
                )
            }
        }

        binding.btnHotline.setOnClickListener {
            handleHotlineButtonTapped(requireContext())
        }

        binding.btnHotlineTechnical.setOnClickListener {
            handleHotlineTechnicalButtonTapped(requireContext())
        }
    }

    /**
     * Each flow is collected against viewLifecycleOwner, so collection ends when the view is
     * destroyed and binding is not touched afterwards. repeatOnLifecycle cancels collection below
     * STARTED and restarts it when the view returns to STARTED.
     */
    override fun bindViewModel() {
        // Each flow is collected while the view lifecycle is at least STARTED
        val error = viewModel.error
        val errorToaster: Toaster = toaster
        val errorOwner = viewLifecycleOwner
        errorOwner.lifecycleScope.launch {
            errorOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                error.collect { errorToaster.showError(it) }
            }
        }

        val showLoadingFlow = viewModel.showLoading
        val showLoadingOwner = viewLifecycleOwner
        showLoadingOwner.lifecycleScope.launch {
            showLoadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                showLoadingFlow.collect { showLoading(it) }
            }
        }

        val snackbarMessageId = viewModel.snackbarMessageId
        val snackbarOwner = viewLifecycleOwner
        snackbarOwner.lifecycleScope.launch {
            snackbarOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                snackbarMessageId.collect { showSnackBar(it) }
            }
        }

        val toastMessageId = viewModel.toastMessageId
        val toastOwner = viewLifecycleOwner
        toastOwner.lifecycleScope.launch {
            toastOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                toastMessageId.collect { showToast(it) }
            }
        }

        val inputIsValid = viewModel.inputIsValid
        val inputOwner = viewLifecycleOwner
        inputOwner.lifecycleScope.launch {
            inputOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                inputIsValid.collect { displayUiValidInput(it) }
            }
        }

        // isWait2FACode() is called once here and its flow is reused. Only true values act. A
        // false value does nothing, so the confirmation sheet is never closed from this collector.
        val wait2FACode = viewModel.isWait2FACode()
        val wait2FAOwner = viewLifecycleOwner
        wait2FAOwner.lifecycleScope.launch {
            wait2FAOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                wait2FACode.collect {
                    if (it) {
                        // Passing this fragment as the listener sends the entered code to
                        // onConfirmCode.
                        showEmailConfirmBottomSheet(requireActivity(), this@LoginThreeFragment)
                    }
                }
            }
        }

        // The list from loadLastLoginList arrives here and takes the same path as the cached list
        // in onResume.
        val lastLoginList = viewModel.lastLoginList
        val lastLoginOwner = viewLifecycleOwner
        lastLoginOwner.lifecycleScope.launch {
            lastLoginOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                lastLoginList.collect { handleLoginListResult(it) }
            }
        }

        val userProfile = viewModel.userProfile
        val userProfileOwner = viewLifecycleOwner
        userProfileOwner.lifecycleScope.launch {
            userProfileOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userProfile.collect {
                    // A non-null profile is taken as login success. Null values, such as a
                    // starting state, are skipped.
                    if (it != null) {
                        authListener?.onLoginSuccess()
                    }
                }
            }
        }
    }

    /**
     * Example: with a list [A (auto-login), B] and no selectedLogin, the form gets A and
     * attemptLogin runs. If B was picked earlier, selectedLogin is B, the form gets B and nothing
     * is sent. With an empty list, the switch button is hidden and updateUILoginForm(null, true)
     * changes nothing.
     */
    fun handleLoginListResult(loginList: List<Login>) {
        // Receiving the list ends any loading state, whether it came from the cache or from a
        // fresh load.
        showLoading(false)
        LogHelper.logDebug(this::class.java, "Login List: Already loaded from cache")
        binding.btnSwitchAccount.visibility = if (loginList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        selectedLogin?.let {
            LogHelper.logDebug(this::class.java, "already found selected login")
            updateUILoginForm(it, false)
        } ?: run {
            // The first entry of the list is the one used when the user has not chosen a login.
            val last = loginList.firstOrNull()
            LogHelper.logDebug(this::class.java, "no selected login found")
            LogHelper.logDebug(this::class.java, "Login List: last item: ${last?.username}")
            selectedLogin = last
            updateUILoginForm(last, true)
        }
    }

    /**
     * Does nothing for a null login. setText fires the TextWatchers, so validation runs before any
     * login attempt. The fields must be filled first because attemptLogin reads its values from
     * them. Auto-login needs both the isAutoLogin argument and the saved login's own isAutoLogin
     * flag to be true.
     */
    private fun updateUILoginForm(selectedLogin: Login?, isAutoLogin: Boolean) {
        LogHelper.logDebug(
            this::class.java,
            "updateUI selectedLogin ${selectedLogin?.username}",
        )
        selectedLogin?.let {
            binding.txtAccount.setText(it.username)
            binding.txtPassword.setText(it.password)
            // This return leaves updateUILoginForm itself, since let is inline, so only the form
            // is filled.
            if (!isAutoLogin) return
            if (it.isAutoLogin) {
                attemptLogin()
            }
        }
    }

    private fun updateScanButtonView() {
        val style = ThemeHelper.loginScanStyle
        // Any scan mode other than NONE shows the scan button.
        binding.btnScanLogin.visibility = if (style != LoginScanMode.NONE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun updateHotlineInfoView() {
        // Each hotline button is shown only when its phone-number string resource is not empty.
        val cskhNumber = requireContext().getString(R.string.app_customer_care_phone_number)
        binding.btnHotline.visibility = if (cskhNumber.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val techNumber = requireContext().getString(R.string.app_technical_phone_number)
        binding.btnHotlineTechnical.visibility = if (techNumber.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun updateVersionInfoView() {
        val privacyUrl = ThemeHelper.appPrivacyLink()
        // The bottom view depends on whether a privacy link exists. The version text is set in
        // both cases.
        binding.bottomView.visibility = if (privacyUrl.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.textViewVersion.text = OtherUtils.getVersionName(requireContext())
    }

    private fun showLoading(isLoading: Boolean) {
        // Only sets the binding variable. The layout decides what loading looks like.
        binding.isLoading = isLoading
    }

    private fun validateInputs() {
        // Trimmed the same way as in attemptLogin, so validation and submission see the same
        // strings.
        val account = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()
        viewModel.validateInputs(account, password)
    }

    /**
     * The button path is gated because displayUiValidInput disables the button for invalid input.
     * The auto-login path in updateUILoginForm calls this method directly.
     */
    private fun attemptLogin() {
        val account = binding.txtAccount.text.toString().trim()
        val password = binding.txtPassword.text.toString().trim()
        hideKeyBoard()
        // An empty string is sent as appId when no package name is returned.
        formData = LoginFormData()
        formData.appId = AndroidHelper.getPackageName(requireActivity()) ?: ""
        formData.username = account
        formData.password = password
        viewModel.login(formData)
    }

    private fun displayUiValidInput(inputIsValid: Boolean) {
        // The button background colour is set by hand alongside isEnabled, using colorActive for
        // valid input and color_gray_medium otherwise.
        binding.btnLogin.isEnabled = inputIsValid
        val color = if (inputIsValid) {
            ContextCompat.getColor(requireContext(), R.color.colorActive)
        } else {
            ContextCompat.getColor(requireContext(), R.color.color_gray_medium)
        }
        binding.btnLogin.setBackgroundColor(color)
    }

    /**
     * resultKey is only logged. formData still holds the credentials from the previous
     * attemptLogin, so this second login sends those same credentials plus the code.
     */
    override fun onConfirmCode(code: String, resultKey: String) {
        LogHelper.logDebug(this::class.java, "onConfirmCode for key: $resultKey")
        formData.emailConfirmCode = code
        viewModel.login(formData)
    }

    /**
     * Called with a scanned login. Storing it in selectedLogin keeps it in the form across later
     * list refreshes in onResume. It is passed with isAutoLogin false, so the user still has to
     * tap login.
     */
    override fun onLoginInfoFound(account: Login) {
        LogHelper.logDebug(
            this::class.java,
            "onLoginInfoFound: ${account.username}",
        )
        selectedLogin = account
        updateUILoginForm(account, false)
    }

    /**
     * Fills the fields directly instead of calling updateUILoginForm, so no auto-login happens.
     * resultKey is not used. The setText calls still trigger validation through the TextWatchers.
     */
    override fun onSelectedAccount(item: Login, resultKey: String?) {
        binding.txtAccount.setText(item.username)
        binding.txtPassword.setText(item.password)
        selectedLogin = item
    }

    /**
     * LoginHandler Methods
     */
    override fun makeAPhoneCall(context: Context, phoneNumber: String) {
        // Each LoginHandler method forwards its arguments unchanged to loginHandlerImpl.
        loginHandlerImpl.makeAPhoneCall(context, phoneNumber)
    }

    override fun handlePhoneNumberButtonTapped(context: Context, phoneNumber: String) {
        loginHandlerImpl.handlePhoneNumberButtonTapped(context, phoneNumber)
    }

    override fun handleHotlineButtonTapped(context: Context) {
        // The helper decides which number to dial for this button and for the technical hotline
        // below.
        loginHandlerImpl.handleHotlineButtonTapped(context)
    }

    override fun handleHotlineTechnicalButtonTapped(context: Context) {
        loginHandlerImpl.handleHotlineTechnicalButtonTapped(context)
    }

    override fun handleTaxiButtonTapped(context: Context, phoneNumber: String) {
        loginHandlerImpl.handleTaxiButtonTapped(context, phoneNumber)
    }

    override fun handleWebsiteButtonTapped(context: Context, url: String) {
        loginHandlerImpl.handleWebsiteButtonTapped(context, url)
    }

    override fun handleZaloButtonTapped(context: Context) {
        loginHandlerImpl.handleZaloButtonTapped(context)
    }

    override fun openWebsiteButtonTapped(context: Context, url: String) {
        loginHandlerImpl.openWebsiteButtonTapped(context, url)
    }

    override fun showScanCodeLoginBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: ScanCodeLoginModalBottomSheet.LoginScanCodeListener,
    ) {
        // When this fragment is the listener, as it is from the scan button, a scanned login
        // reaches onLoginInfoFound.
        loginHandlerImpl.showScanCodeLoginBottomSheet(resultKey, activity, listener)
    }

    /**
     * EmailConfirmHandler Methods
     */
    override fun showEmailConfirmBottomSheet(
        activity: FragmentActivity,
        listener: EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener,
    ) {
        // The sheet reports the entered code to the given listener. Here the listener is this
        // fragment, so the code reaches onConfirmCode.
        emailConfirmHandlerImpl.showEmailConfirmBottomSheet(
            activity,
            listener,
        )
    }

    /**
     * BaseReportHandler Methods
     */
    override fun showForgotPasswordBottomSheet(activity: FragmentActivity) {
        // The forgot-password flow is left entirely to baseReportHandlerImpl. Nothing about it
        // comes back to this fragment.
        baseReportHandlerImpl.showForgotPasswordBottomSheet(activity)
    }

    override fun showSwitchAccountBottomSheet(
        activity: FragmentActivity,
        listener: SwitchAccountModalBottomSheet.AccountClickedListener,
        resultKey: String,
    ) {
        // The result key given here, "FORM_SELECT_ACCOUNT" from the switch button, is passed
        // through to the sheet together with the listener.
        baseReportHandlerImpl.showSwitchAccountBottomSheet(activity, listener, resultKey)
    }

    override fun openDatePicker(
        activity: FragmentActivity,
        titleResourceId: Int,
        currentMillis: Long,
        callback: (Long) -> Unit,
    ) {
        // This method and the picker methods after it forward every argument unchanged to
        // baseReportHandlerImpl. The fragment adds no logic of its own to them.
        baseReportHandlerImpl.openDatePicker(activity, titleResourceId, currentMillis, callback)
    }

    override fun openDateRangePicker(
        activity: FragmentActivity,
        listener: DateRangePickerModalBottomSheet.DateRangePickerDialogListener,
        resultKey: String?,
    ) {
        baseReportHandlerImpl.openDateRangePicker(activity, listener, resultKey)
    }

    override fun openDepartmentPicker(
        activity: FragmentActivity,
        listener: DepartmentPickerBottomSheetFragment.DepartmentTypePickerDialogListener,
    ) {
        baseReportHandlerImpl.openDepartmentPicker(activity, listener)
    }

    override fun openDocumentTypePicker(
        activity: FragmentActivity,
        listener: DocumentTypePickerBottomSheetFragment.DocumentTypePickerDialogListener,
    ) {
        baseReportHandlerImpl.openDocumentTypePicker(activity, listener)
    }

    override fun openDriverPicker(
        activity: FragmentActivity,
        listener: DriverPickerModalBottomSheetFragment.DriverDialogListener,
        resultKey: String?,
    ) {
        baseReportHandlerImpl.openDriverPicker(activity, listener, resultKey)
    }

    override fun openEnumPicker(
        activity: FragmentActivity,
        listener: EnumPickerModalBottomSheetFragment.EnumPickerDialogListener,
        enumPickerType: EnumPickerType,
        resultKey: String?,
    ) {
        baseReportHandlerImpl.openEnumPicker(activity, listener, enumPickerType, resultKey)
    }

    override fun openItemMultiPicker(fm: FragmentManager, extraData: ItemMultiPickerTypeWrapper) {
        baseReportHandlerImpl.openItemMultiPicker(fm, extraData)
    }

    override fun openItemPicker(
        fragmentManager: FragmentManager,
        itemPickerType: ItemPickerType,
        resultKey: String?,
    ) {
        baseReportHandlerImpl.openItemPicker(fragmentManager, itemPickerType, resultKey)
    }

    override fun openLicenseRankPicker(
        activity: FragmentActivity,
        listener: LicenseRankPickerModalBottomSheetFragment.LicenseRankDialogListener,
    ) {
        baseReportHandlerImpl.openLicenseRankPicker(activity, listener)
    }

    override fun openReminderTypePicker(
        activity: FragmentActivity,
        listener: ReminderTypePickerBottomSheetFragment.ReminderTypePickerDialogListener,
    ) {
        baseReportHandlerImpl.openReminderTypePicker(activity, listener)
    }

    override fun openServicePackagePicker(
        activity: FragmentActivity,
        listener: ServicePackagePickerModalBottomSheetFragment.ServicePackageDialogListener,
        resultKey: String?,
    ) {
        baseReportHandlerImpl.openServicePackagePicker(activity, listener, resultKey)
    }

    override fun openTimePicker(
        activity: FragmentActivity,
        titleResourceId: Int,
        currentMillis: Long,
        callback: (Int, Int) -> Unit,
    ) {
        baseReportHandlerImpl.openTimePicker(activity, titleResourceId, currentMillis, callback)
    }

    override fun openTrackingShareDetail(fm: FragmentManager) {
        baseReportHandlerImpl.openTrackingShareDetail(fm)
    }

    override fun showAppPrivacyBottomSheet(activity: FragmentActivity) {
        baseReportHandlerImpl.showAppPrivacyBottomSheet(activity)
    }

    override fun showDevicePickerMulti(
        activity: FragmentActivity,
        listener: DevicePickerMultiBottomSheetFragment.DevicePickerMultiListener,
        startListDevices: List<DeviceDetail>,
        includeSubAccount: Boolean,
        deviceFilterParameter: DeviceFilterParameter,
    ) {
        // The starting devices, sub-account flag and filter are passed through unchanged. Any
        // selection goes to the listener the caller supplies, not to this fragment.
        baseReportHandlerImpl.showDevicePickerMulti(activity, listener, startListDevices, includeSubAccount, deviceFilterParameter)
    }

    override fun showDevicePickerSingle(
        activity: FragmentActivity,
        listener: DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
        includeSubAccount: Boolean,
        deviceFilterParameter: DeviceFilterParameter,
    ) {
        // Like the multi picker, the result goes only to the supplied listener.
        baseReportHandlerImpl.showDevicePickerSingle(activity, listener, includeSubAccount, deviceFilterParameter)
    }
}
