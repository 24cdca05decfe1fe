/*
 * Builds the account screen: the cached profile header, a business section for some user types,
 * menu rows, app version and sign-out. The overridden setup hooks wire clicks and ViewModel flows,
 * and onResume refreshes everything from the cached profile each time the screen returns. Menu
 * clicks go through handleMenuSelect: rating and sharing are handled here, and every other entry
 * is passed to the host activity through viewActions. Sign-out runs from a confirmation dialog to
 * viewModel.signOut, then back through the signOutSuccess flow to handleSignOutResult, which tells
 * the host.
 */
package vn.pelrevex.feature.account.ui.account_ultimate

import android.content.ActivityNotFoundException
import vn.pelrevex.common.base.BaseFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.AppStyle
import vn.pelrevex.common.listeners.MyAccountViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.utils.AndroidHelper
import vn.pelrevex.common.utils.OtherUtils
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.common.utils.checkNewVersionUpdate
import vn.pelrevex.domain.models.user.UserType
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentAccountUltimateBinding
import vn.pelrevex.feature.share.bottomSheet.modal.profileEdit.ProfileEditModalBottomSheet
import vn.pelrevex.feature.share.handler.BaseAccountHandler
import vn.pelrevex.feature.share.handler.BaseAccountHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * BaseAccountHandler members not declared here are supplied by the BaseAccountHandlerImpl instance
 * created with each fragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class AccountUltimateFragment : Hilt_AccountUltimateFragment<FragmentAccountUltimateBinding>(), BaseAccountHandler by BaseAccountHandlerImpl() {
    /**
     * Gives the generated inflate function, so the binding used below is a
     * FragmentAccountUltimateBinding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountUltimateBinding
        get() = FragmentAccountUltimateBinding::inflate

    /**
     * Stays null when the host activity does not implement MyAccountViewActions, and every call
     * through it uses ?. so forwarded menu clicks then do nothing.
     */
    private var viewActions: MyAccountViewActions? = null

    /**
     * The ViewModel is scoped to this fragment by viewModels() and reached through the
     * OverridableLazy delegate.
     */
    private val viewModel: AccountUltimateViewModel by OverridableLazy(viewModels<AccountUltimateViewModel>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is attached by onCreate, so the host is checked once here and kept for the
        // fragment's life.
        if (activity is MyAccountViewActions) {
            viewActions = activity as? MyAccountViewActions
        }
    }

    override fun onPause() {
        super.onPause()
        LogHelper.logDebug(
            javaClass, "onPause"
        )
    }

    override fun onResume() {
        super.onResume()
        showBottomNavigation()
        updateNavigationBar()
        updateViews()

        // Runs on every resume, so the update row's visibility follows the latest result of
        // checkNewVersionUpdate.
        checkUpdateVersionIsNoticedYet()
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBar()
        // The update row opens the same store flow as the rate entry.
        binding.menuUpdate.setOnClickListener { openAppInPlayStore() }

        updateVersionInfoView()
    }
    override fun bindViewEvents() {
        super.bindViewEvents()
        activity?.let { activity ->
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) { // this: OnBackPressedCallback
                // Visible back-stack entries decide the action; a missing controller or entry list
                // counts as 1. With 2 entries back pops one, and with 1 the exit dialog is shown
                // and confirming finishes the activity.
                val count = navController()?.visibleEntries?.value?.size ?: 1
                LogHelper.logDebug(javaClass, "..handleOnBackPressed " + count)
                if (count > 1) {
                    navController()?.popBackStack()
                } else {
                    AlertDialogHelper.showExitDialog(activity) {
                        activity.finish()
                    }
                }
            }
        }
        binding.profileView.setCallbackOnEditClickListener {
            // The cast guards the listener setup, so a sheet of another type opens without the
            // refresh-on-dismiss callback.
            openProfileEditBottomSheet(requireActivity()).apply {
                // setup callback after dismiss profile edit modal
                (this as? ProfileEditModalBottomSheet)?.setDismissListener(
                    object : ProfileEditModalBottomSheet.ProfileEditDismissListener {
                        override fun onDismiss() {
                            // Re-reads the cached profile after the sheet closes so edits made in
                            // it appear in the header.
                            val profile = viewModel.getCachedProfile()
                            binding.profileView.updateUI(profile)
                        }
                    }
                )
            }
        }
        // Each row passes a MenuType to handleMenuSelect rather than acting directly.
        binding.menuSetting.setOnClickListener { handleMenuSelect(MenuType.ACCOUNT_SETTING) }
        binding.menuTicket.setOnClickListener { handleMenuSelect(MenuType.ACCOUNT_TICKET) }
        binding.menuRateApp.setOnClickListener { handleMenuSelect(MenuType.ACCOUNT_RATE) }
        binding.menuShareApp.setOnClickListener { handleMenuSelect(MenuType.ACCOUNT_SHARE) }

        // supplier
        binding.menuContactSupplier.setOnClickListener { handleMenuSelect(MenuType.ACCOUNT_CONTACT_SUPPLIER) }
        binding.btnSignOut.setOnClickListener { handleSignOut() }
    }

    /**
     * Each flow gets its own coroutine because collect suspends until cancelled, and
     * repeatOnLifecycle stops collection below STARTED and restarts it on the next start.
     */
    override fun bindViewModel() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { toaster.display(it) }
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
                    viewModel.signOutSuccess.collect { handleSignOutResult(it) }
                }
            }
        }

    }

    /**
     * requireContext throws when the fragment is detached, and this and any error from the version
     * check are sent to Sentry instead of crashing.
     */
    private fun checkUpdateVersionIsNoticedYet() {
        try {
            val context = requireContext()
            context.checkNewVersionUpdate(onHasNewVersion = {
                binding.menuUpdate.visibility = View.VISIBLE

            }
            , onNoNewVersion = {
                binding.menuUpdate.visibility = View.GONE
            })
        } catch (ex: Exception) {
            SentryHelper.capture(ex)
        }
    }

    private fun setupTopAppBar(){
        // Handled ids return true to consume the click, and any other item returns false so it
        // falls through.
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            LogHelper.logDebug(javaClass, "setOnMenuItemClickListener : " + menuItem.itemId)
            when(menuItem.itemId){
                R.id.action_show_notice -> {
                    viewActions?.onClickMenu(MenuType.ACCOUNT_NOTICE)
                    true
                }
                R.id.action_contact_supplier -> {
                    viewActions?.onClickMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
                    true
                }
                else -> false
            }
        }
    }

    private fun updateNavigationBar(){
        // Only the PROFESSIONAL style shows the logo and company name, and other styles clear the
        // icon while leaving the title as it was.
        if(ThemeHelper.appStyle == AppStyle.PROFESSIONAL) {
            binding.topAppBar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.logo_white)
            binding.topAppBar.title = ThemeHelper.companyName
        } else {
            binding.topAppBar.navigationIcon = null
        }
    }

    private fun showLoading(show: Boolean) {
        // Sets the layout's isLoading binding variable, which drives the loading state in the
        // layout.
        binding.isLoading = show
    }

    private fun updateViews(){
        val cacheProfile = viewModel.getCachedProfile()
        binding.profileView.updateUI(cacheProfile)

        // With no cached profile the business section keeps its current visibility. A DISTRIBUTOR
        // or ADMIN user gets VISIBLE, and any other type gets GONE.
        cacheProfile?.let {profile ->
            val isVisibleBusiness = profile.userType.let {
                it == UserType.DISTRIBUTOR || it == UserType.ADMIN
            }
            binding.sectionBusiness.visibility = if(isVisibleBusiness) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sign-out only starts from the dialog's positive button, and the negative button has no
     * action so it just dismisses.
     */
    private fun handleSignOut() {
        try {
            val message = resources.getString(R.string.common_are_you_sure)
            val dialog = AlertDialogHelper.createAlertDialog(
                requireContext(),
                R.string.common_logout,
                message,
                R.string.common_cancel,
                R.string.common_ok,
                {
                    viewModel.signOut()
                },
                null
            )
            dialog.show()
        }catch(ex: Exception){
            SentryHelper.capture(ex)
        }
    }

    /**
     * A false result is only logged, and true clears shared data and passes ACCOUNT_SIGN_OUT to
     * the host.
     */
    private fun handleSignOutResult(isSuccess: Boolean) {
        LogHelper.logDebug(javaClass, "handleSignOutResult ${isSuccess}")
        if(isSuccess){
            activitySharedViewModel.clearData() // clear data when logout ok
            viewActions?.onClickMenu(MenuType.ACCOUNT_SIGN_OUT)
        }
    }

    private fun handleMenuSelect(menu: MenuType) {
        // ACCOUNT_RATE and ACCOUNT_SHARE never reach the host, and every other type is forwarded
        // unchanged.
        when (menu) {
            MenuType.ACCOUNT_RATE -> openAppInPlayStore()
            MenuType.ACCOUNT_SHARE -> shareThisApp()
            else -> viewActions?.onClickMenu(menu)
        }
    }

    private fun openAppInPlayStore() {
        // A null package name stops the flow with a general error snackbar before any intent is
        // built.
        val packageName = AndroidHelper.getPackageName(this.activity)  // getPackageName() from Context or Activity object
        if (packageName == null) {
            displaySnackbarMessage(R.string.error_general)
            return
        }
        try {
            // The market scheme targets an installed store app, and if no activity can handle it
            // the ActivityNotFoundException branch opens the web store page instead.
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                // FLAG_ACTIVITY_NEW_DOCUMENT makes the store open as its own entry in recents
                // rather than inside this task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

            }
            startActivity(intent, null)
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")),
                null
            )
        }
    }

    private fun shareThisApp(){
        val packageName = AndroidHelper.getPackageName(this.activity)  // getPackageName() from Context or Activity object
        if (packageName == null) {
            displaySnackbarMessage(R.string.error_general)
            return
        }
        //retrieve resource
        val message = this.activity?.resources?.getString(R.string.common_share_app_tip)
        // The shared text is the tip string followed directly by this link, with no separator
        // added between them.
        val url = "https://play.google.com/store/apps/details?id=$packageName"
        //create intent
        val intent = Intent()
        // ACTION_SEND with text/plain lets any app that accepts plain text receive the message.
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, message + url)
        intent.type = "text/plain"
        startActivity(intent)
    }

    private fun updateVersionInfoView() {
        // Read once during setupView, because the installed version does not change while the
        // screen is alive.
        val versionNameCode = OtherUtils.getVersionNameAndCode(context = this.requireContext())
        binding.tvVersionName.text = versionNameCode
    }
}
