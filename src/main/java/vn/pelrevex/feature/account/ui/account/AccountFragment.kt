/*
 * Builds the account screen. It shows or hides menu entries based on permission checks and the
 * cached profile, and passes most taps to the hosting activity through MyAccountViewActions. The
 * view model's error, loading and sign-out flows are collected only while the view is at least
 * STARTED. A successful sign-out clears the activity-shared data and reports ACCOUNT_SIGN_OUT to
 * the host. Rating and sharing the app are handled here with Play Store intents, while onResume
 * refreshes the profile, the navigation bar and the update entry each time the screen returns.
 */
package vn.pelrevex.feature.account.ui.account

import android.content.ActivityNotFoundException
import vn.pelrevex.common.base.BaseFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.AppStyle.PROFESSIONAL
import vn.pelrevex.common.listeners.MyAccountViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_CONTACT_SUPPLIER
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_DOCUMENT
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_FENCE
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_LANDMARK
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_LOCATION_SHARE
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_MANAGEMENT_DRIVER
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_NOTICE
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_RATE
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_REMINDER
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_SETTING
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_SHARE
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_SIGN_OUT
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_TICKET
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_WRITE_DRIVER_CARD
import vn.pelrevex.common.models.menu.MenuType.ACCOUNT_WRITE_DRIVER_CARD_BY_NFC
import vn.pelrevex.common.models.menu.MenuType.DISTRIBUTOR_BUSINESS
import vn.pelrevex.common.models.menu.MenuType.DISTRIBUTOR_STATUS_REPORT
import vn.pelrevex.common.models.menu.MenuType.UTILITY_DOWNLOAD_VIDEO
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.utils.AndroidHelper
import vn.pelrevex.common.utils.NfcVHelper
import vn.pelrevex.common.utils.OtherUtils
import vn.pelrevex.common.utils.PermissionHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.common.utils.checkNewVersionUpdate
import vn.pelrevex.domain.models.user.UserType
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentAccountBinding
import vn.pelrevex.feature.share.bottomSheet.modal.profileEdit.ProfileEditModalBottomSheet
import vn.pelrevex.feature.share.handler.BaseAccountHandler
import vn.pelrevex.feature.share.handler.BaseAccountHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Hilt-injected fragment whose BaseAccountHandler members are delegated to a
 * BaseAccountHandlerImpl created together with each fragment instance.
 */
@AndroidEntryPoint(BaseFragment::class)
class AccountFragment :
    Hilt_AccountFragment<FragmentAccountBinding>(),
    BaseAccountHandler by BaseAccountHandlerImpl() {

    /**
     * Host callback captured in onCreate; it stays null when the activity does not implement
     * MyAccountViewActions, and every use goes through a safe call, so forwarded taps then do
     * nothing.
     */
    private var viewActions: MyAccountViewActions? = null

    // View model scoped to this fragment, wrapped so that it can be overridden
    internal val viewModel: AccountViewModel by OverridableLazy(
        lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this@AccountFragment }.let { owner ->
            createViewModelLazy(
                AccountViewModel::class,
                { owner.value.viewModelStore },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        }
    )

    /**
     * Hands the base class the generated inflate function of FragmentAccountBinding, matching the
     * (inflater, parent, attachToParent) signature the override requires.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountBinding
        get() = FragmentAccountBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host is read once here, before the view exists, so every later click listener
        // already sees the final value of viewActions.
        if (activity is MyAccountViewActions) {
            this.viewActions = activity as? MyAccountViewActions
        }
    }

    /**
     * Only logs the pause; no state is saved or released here.
     */
    override fun onPause() {
        super.onPause()
        LogHelper.logDebug(javaClass, "onPause")
    }

    /**
     * Runs on every return to the screen, so profile data, app-bar styling and the update entry
     * reflect changes made on other screens while this one was paused.
     */
    override fun onResume() {
        super.onResume()
        showBottomNavigation()
        updateNavigationBar()
        updateViews()

        // Updates whether menuUpdate is shown, since a newer version may have been detected since
        // the last resume.
        checkUpdateVersionIsNoticedYet()
    }

    /**
     * Permission-based visibility is decided here rather than in onResume, so a permission change
     * only shows after the view is set up again.
     */
    override fun setupView() {
        super.setupView()

        setupTopAppBar()
        binding.menuUpdate.setOnClickListener {
            openAppInPlayStore()
        }

        // Both distributor entries depend on the same check, so they always appear or disappear
        // together.
        binding.menuBusiness.visibility = if (PermissionHelper.hasDistributorMenu()) VISIBLE else GONE
        binding.menuStatusReport.visibility = if (PermissionHelper.hasDistributorMenu()) VISIBLE else GONE
        binding.menuDocument.visibility = if (PermissionHelper.canManageDocument()) VISIBLE else GONE
        binding.menuReminder.visibility = if (PermissionHelper.canManageRemind()) VISIBLE else GONE
        binding.menuDownloadVideo.visibility = if (PermissionHelper.canManageDownloadVideo()) VISIBLE else GONE
        binding.menuManagementDriver.visibility = if (PermissionHelper.canManageDriver()) VISIBLE else GONE
        binding.btnSignOut.setOnClickListener {
            handleSignOut()
        }

        // The NFC entry is a sub-case of card writing: without the RFID permission both card
        // entries are hidden, whatever NFC support the device has.
        if (PermissionHelper.canWriteRfidCard()) {
            binding.menuWriteDriverCard.visibility = VISIBLE
            // The adapter is requested only to test whether NFC is available, and
            // NfcVHelper.destroy() runs straight after because nothing else uses it here.
            binding.menuWriteDriverCardByNFC.visibility = if (NfcVHelper.initNfcAdapter(requireContext()) != null) VISIBLE else GONE
            NfcVHelper.destroy()
        } else {
            binding.menuWriteDriverCard.visibility = GONE
            binding.menuWriteDriverCardByNFC.visibility = GONE
        }

        updateVersionInfoView()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        // The back callback counts visible navigation entries, defaulting to 1 with no controller.
        // For example, two entries pop one screen, while a single entry opens the exit dialog and
        // finishes the activity once it is confirmed.
        activity?.also {
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Handle the back button event
                val backStackCount = navController()?.visibleEntries?.value?.size ?: 1
                LogHelper.logDebug(javaClass, "..handleOnBackPressed $backStackCount")
                if (backStackCount > 1) {
                    navController()?.popBackStack()
                } else {
                    AlertDialogHelper.showExitDialog(it) {
                        it.finish()
                    }
                }
            }
        }

        // After the edit sheet closes, the profile view is redrawn from viewModel.cachedProfile,
        // so edits saved by the sheet show without reloading the screen. If the returned sheet is
        // not a ProfileEditModalBottomSheet, no dismiss listener is attached.
        binding.profileView.setCallbackOnEditClickListener {
            val bottomSheet = openProfileEditBottomSheet(requireActivity()) as? ProfileEditModalBottomSheet
            bottomSheet?.setDismissListener(object : ProfileEditModalBottomSheet.ProfileEditDismissListener {
                override fun onDismiss() {
                    val profile = viewModel.cachedProfile
                    binding.profileView.updateUI(profile)
                }
            })
        }

        // Every menu row goes through handleMenuSelect, which decides whether the tap is handled
        // locally or forwarded to the host.
        binding.menuBusiness.setOnClickListener {
            handleMenuSelect(DISTRIBUTOR_BUSINESS)
        }

        binding.menuStatusReport.setOnClickListener {
            handleMenuSelect(DISTRIBUTOR_STATUS_REPORT)
        }

        binding.menuLocationShare.setOnClickListener {
            handleMenuSelect(ACCOUNT_LOCATION_SHARE)
        }

        binding.menuLandmark.setOnClickListener {
            handleMenuSelect(ACCOUNT_LANDMARK)
        }

        binding.menuManagementDriver.setOnClickListener {
            handleMenuSelect(ACCOUNT_MANAGEMENT_DRIVER)
        }

        binding.menuFence.setOnClickListener {
            handleMenuSelect(ACCOUNT_FENCE)
        }

        binding.menuSetting.setOnClickListener {
            handleMenuSelect(ACCOUNT_SETTING)
        }

        binding.menuWriteDriverCard.setOnClickListener {
            handleMenuSelect(ACCOUNT_WRITE_DRIVER_CARD)
        }

        binding.menuWriteDriverCardByNFC.setOnClickListener {
            handleMenuSelect(ACCOUNT_WRITE_DRIVER_CARD_BY_NFC)
        }

        binding.menuReminder.setOnClickListener {
            handleMenuSelect(ACCOUNT_REMINDER)
        }

        binding.menuDocument.setOnClickListener {
            handleMenuSelect(ACCOUNT_DOCUMENT)
        }

        binding.menuDownloadVideo.setOnClickListener {
            handleMenuSelect(UTILITY_DOWNLOAD_VIDEO)
        }

        binding.menuNotice.setOnClickListener {
            handleMenuSelect(ACCOUNT_NOTICE)
        }

        binding.menuTicket.setOnClickListener {
            handleMenuSelect(ACCOUNT_TICKET)
        }

        binding.menuRateApp.setOnClickListener {
            handleMenuSelect(ACCOUNT_RATE)
        }

        binding.menuShareApp.setOnClickListener {
            handleMenuSelect(ACCOUNT_SHARE)
        }

        binding.menuContactSupplier.setOnClickListener {
            handleMenuSelect(ACCOUNT_CONTACT_SUPPLIER)
        }
    }

    /**
     * Each flow is collected in its own coroutine tied to viewLifecycleOwner.
     * repeatOnLifecycle(STARTED) cancels collection when the view stops, restarts it when the view
     * starts again, and ends it with the view. The flows and toaster are read into locals before
     * launching.
     */
    override fun bindViewModel() {
        val errorFlow = viewModel.error
        val errorToaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    errorFlow.collect {
                        errorToaster.display(it)
                    }
                }
            }
        }

        // Each emitted Boolean toggles the loading indicator through showLoading.
        val showLoadingFlow = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoadingFlow.collect {
                        showLoading(it)
                    }
                }
            }
        }

        // Emissions of the sign-out result drive handleSignOutResult; false values are only
        // logged.
        val signOutSuccessFlow = viewModel.signOutSuccess
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    signOutSuccessFlow.collect {
                        handleSignOutResult(it)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The first callback shows the update entry and the second hides it. If the check throws, the
     * exception goes to Sentry and the entry keeps its previous visibility.
     */
    private fun checkUpdateVersionIsNoticedYet() {
        try {
            requireContext().checkNewVersionUpdate(
                {
                    binding.menuUpdate.visibility = VISIBLE
                },
                {
                    binding.menuUpdate.visibility = GONE
                }
            )
        } catch (e: Exception) {
            SentryHelper.capture(e)
        }
    }

    /**
     * App-bar actions call viewActions directly instead of handleMenuSelect. Returning true marks
     * the item as consumed, and false leaves unknown ids to other handlers.
     */
    private fun setupTopAppBar() {
        binding.topAppBar.setOnMenuItemClickListener {
            LogHelper.logDebug(javaClass, "setOnMenuItemClickListener : ${it.itemId}")
            return@setOnMenuItemClickListener when (it.itemId) {
                R.id.action_show_notice -> {
                    viewActions?.onClickMenu(ACCOUNT_NOTICE)
                    true
                }

                R.id.action_contact_supplier -> {
                    viewActions?.onClickMenu(ACCOUNT_CONTACT_SUPPLIER)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * The PROFESSIONAL style sets a logo icon and the company name as the title. Other styles only
     * clear the icon and leave any title as it is.
     */
    private fun updateNavigationBar() {
        when (ThemeHelper.getAppStyle()) {
            PROFESSIONAL -> {
                // custom icon view
                binding.topAppBar.navigationIcon =
                    ContextCompat.getDrawable(requireContext(), R.drawable.logo_white)
                binding.topAppBar.title = ThemeHelper.getCompanyName()
            }

            else -> {
                binding.topAppBar.navigationIcon = null
            }
        }
    }

    /**
     * Writes the binding's isLoading variable, which the layout uses to reflect the loading state.
     */
    internal fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    /**
     * The profile view is updated even when cachedProfile is null. sectionBusiness is changed only
     * for a non-null profile: DISTRIBUTOR or ADMIN makes it VISIBLE, any other user type makes it
     * GONE, and with no profile it keeps its previous visibility.
     */
    private fun updateViews() {
        val profile = viewModel.cachedProfile
        binding.profileView.updateUI(profile)
        profile?.also { p ->
            val visible =
                p.userType == UserType.DISTRIBUTOR || p.userType == UserType.ADMIN
            binding.sectionBusiness.visibility = if (visible) VISIBLE else GONE
        }
    }

    /**
     * Asks for confirmation first. The supplied action asks the view model to sign out, while the
     * other action is null. Failures while building or showing the dialog are sent to Sentry
     * instead of crashing.
     */
    private fun handleSignOut() {
        try {
            val msg = resources.getString(R.string.common_are_you_sure)
            AlertDialogHelper.createAlertDialog(
                requireContext(),
                R.string.common_logout,
                msg,
                R.string.common_cancel,
                R.string.common_ok,
                {
                    viewModel.signOut()
                },
                null
            ).show()
        } catch (e: Exception) {
            SentryHelper.capture(e)
        }
    }

    /**
     * Only a true result acts: it clears the shared data and lets the host handle
     * ACCOUNT_SIGN_OUT.
     */
    internal fun handleSignOutResult(isSuccess: Boolean) {
        LogHelper.logDebug(javaClass, "handleSignOutResult $isSuccess")
        if (isSuccess) {
            activitySharedViewModel.clearData()
            viewActions?.onClickMenu(ACCOUNT_SIGN_OUT)
        }
    }

    /**
     * Rating and sharing are handled in this fragment. Every other MenuType goes to the host, and
     * nothing happens when no host callback was captured.
     */
    private fun handleMenuSelect(menu: MenuType) {
        when (menu) {
            ACCOUNT_RATE -> {
                openAppInPlayStore()
            }

            ACCOUNT_SHARE -> {
                shareThisApp()
            }

            else -> {
                viewActions?.onClickMenu(menu)
            }
        }
    }

    private fun openAppInPlayStore() {
        val packageName = AndroidHelper.getPackageName(activity) ?: run {
            displaySnackbarMessage(R.string.error_general)
            return
        }
        try {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/details?id=$packageName"
                    )
                )
            )
        }
    }

    /**
     * Sends a plain-text ACTION_SEND intent with no chooser wrapper. The extra text is the
     * localized tip followed directly by the store URL built from the package name, with no
     * separator added between them.
     */
    private fun shareThisApp() {
        val packageName = AndroidHelper.getPackageName(activity) ?: run {
            displaySnackbarMessage(R.string.error_general)
            return
        }
        val shareBody = activity?.resources?.getString(R.string.common_share_app_tip)
        val shareSub = "https://play.google.com/store/apps/details?id=$packageName"
        val myIntent = Intent()
        myIntent.action = Intent.ACTION_SEND
        myIntent.putExtra(Intent.EXTRA_TEXT, shareBody + shareSub)
        myIntent.type = "text/plain"
        startActivity(myIntent)
    }

    /**
     * Shows the version label produced by OtherUtils.getVersionNameAndCode, refreshed each time
     * setupView runs.
     */
    private fun updateVersionInfoView() {
        val versionText = OtherUtils.getVersionNameAndCode(requireContext())
        binding.tvVersionName.text = versionText
    }
}
