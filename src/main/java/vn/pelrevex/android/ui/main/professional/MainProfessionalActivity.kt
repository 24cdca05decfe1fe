/*
 * Runs the professional-mode main screen: bottom-navigation choices are recorded in
 * MainActivityViewModel and turned into fragment swaps, while sign-out and re-authorization send
 * the user to LoginActivity. The auth receiver's listener callback unAuthorized only posts
 * NeedAuthorizedAgain to the view model. A needAuthorizeAgain collector, which runs only while the
 * activity is started, then clears AppState memory and navigates. Further collectors chain a
 * finished active-notice check to a profile check, and show a profile-update sheet at most once
 * per AppState session. When launched from a push notification, viewDidLoad maps the notification
 * type to a detail sheet.
 */
package vn.pelrevex.android.ui.main.professional

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.nimblehq.common.extensions.hideSoftKeyboard
import com.google.android.material.navigation.NavigationBarView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.ActivityMainProfessionalBinding
import vn.pelrevex.android.ui.login.LoginActivity
import vn.pelrevex.android.ui.dialog.NotifiableActivity
import vn.pelrevex.android.ui.main.BottomBarTab
import vn.pelrevex.android.ui.main.MainActivityUIEvent
import vn.pelrevex.android.ui.main.MainActivityViewModel
import vn.pelrevex.android.util.LocaleChangedReceiver
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.broadcast.BroadcastAuthReceiver
import vn.pelrevex.common.dialog.model.AppDialogType
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.listeners.MyAccountViewActions
import vn.pelrevex.common.listeners.ReportViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.PermissionUtils
import vn.pelrevex.domain.models.notice.NoticeType
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl

/**
 * Interface methods not defined in this class, such as pushFragment, handledOnClickMenu and the
 * bottom-sheet helpers, are not declared here. They come from the generated Hilt base or from the
 * BaseDeviceHandlerImpl instance this class delegates to.
 */
@AndroidEntryPoint(NotifiableActivity::class)
class MainProfessionalActivity :
    Hilt_MainProfessionalActivity<ActivityMainProfessionalBinding>(),
    BroadcastAuthReceiver.BroadcastAuthReceiverListener,
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    NavigationBarView.OnItemSelectedListener,
    MyAccountViewActions,
    DeviceTrackingViewActions,
    ReportViewActions {

    /**
     * Null means the sign-out receiver has not been created yet, which registerBroadcast uses to
     * avoid registering it twice.
     */
    private var broadcastAuthReceiver: BroadcastAuthReceiver? = null
    private var broadcastLocaleReceiver: LocaleChangedReceiver? = null

    override val bindingInflater: (LayoutInflater) -> ActivityMainProfessionalBinding
        get() = ActivityMainProfessionalBinding::inflate

    override val viewModel: MainActivityViewModel by viewModels()
    override val dialogTypes: List<AppDialogType> = listOf(
        AppDialogType.NOTICE, AppDialogType.NOTICE_UPDATE,
        AppDialogType.DEVICE_SERVICE, AppDialogType.DEVICE_SENT_GOV
    )

    /**
     * RECEIVER_NOT_EXPORTED keeps other apps from delivering the sign-out action to this receiver.
     * The filter matches only that single action string.
     */
    private fun registerBroadcast() {
        if (broadcastAuthReceiver == null) {
            LogHelper.logDebug(this.javaClass, "registerBroadcast: ...")
            broadcastAuthReceiver = BroadcastAuthReceiver()
            broadcastAuthReceiver?.addListener(this)
            ContextCompat.registerReceiver(
                this,
                broadcastAuthReceiver,
                IntentFilter("vn.pelrevex.common.broadcast.SIGN-OUT"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private fun unregisterBroadcast() {
        if (broadcastAuthReceiver != null) {
            LogHelper.logDebug(this.javaClass, "unregisterBroadcast: ...")
            // The null check avoids unregistering a receiver that was never registered, which
            // would make unregisterReceiver throw.
            unregisterReceiver(broadcastAuthReceiver)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy keeps sign-out broadcasts heard
        // for the whole life of the activity, including while it is stopped.
        registerBroadcast()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterBroadcast()
        broadcastLocaleReceiver?.let { unregisterReceiver(it) }
        broadcastLocaleReceiver = null
    }

    override fun onResume() {
        super.onResume()
        hideSoftKeyboard()
    }

    override fun initViews() {
        LogHelper.logDebug(this.javaClass, "initViews: ")
        super.initViews()

        binding.bottomNav.setOnItemSelectedListener(this)
        // The listener is attached first, so setting selectedItemId runs onNavigationItemSelected
        // and pushes the fragment for the tab the view model remembers, for example after
        // recreation.
        binding.bottomNav.selectedItemId = getTabResId(viewModel.getCurrentSelectedTab())
    }

    override fun setupObservers() {
        broadcastLocaleReceiver = LocaleChangedReceiver()
        // This receives system locale changes for as long as the activity is registered.
        registerReceiver(
            broadcastLocaleReceiver,
            IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        )

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start, so the jump to login
            // never runs while the screen is in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.needAuthorizeAgain.collect {
                    LogHelper.logDebug(this@MainProfessionalActivity.javaClass, "needAuthorizeAgain: $it")
                    if (it) {
                        // In-memory session data is cleared before leaving, so the login flow
                        // starts without the old account's state.
                        AppState.getInstance().clearMemoryData()
                        goToLogin()
                    }
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isCheckActiveNoticeCompleted.collect {
                    // The profile is checked only after the active-notice check reports
                    // completion, and only if this session has not verified the profile yet.
                    if (it && !AppState.getInstance().isProfileVerified) {
                        // Check profile valid for show warning
                        viewModel.loadProfileForVerify()
                    }
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.profileIsValid.collect {
                    if (!it && !AppState.getInstance().isProfileVerified) {
                        // The flag is set before the sheet is shown, so a later restart of
                        // collection or a repeated false value does not open the sheet again.
                        AppState.getInstance().setProfileVerification(true)
                        showProfileUpdateModalBottomSheet(this@MainProfessionalActivity)
                    }
                }
            }
        }
    }

    override fun viewDidLoad() {
        setupSentry(this)
        PermissionUtils.askForNotificationPermission(this)
        LogHelper.logDebug(this.javaClass, "handle FCM Intent for type: $notificationType")
        LogHelper.logDebug(this.javaClass, "handle FCM Intent for key: $notificationKey")
        // An empty type means the activity was not opened from a notification, and nothing
        // happens.
        if (notificationType.isNotEmpty()) {
            // Trimming and upper-casing let a raw type such as " gps " match NoticeType.GPS. A
            // name with no match makes find return null, which falls into the else branch.
            val type = notificationType.trim().uppercase()
            when (NoticeType.entries.find { it.name == type }) {
                NoticeType.GPS -> {
                    showDetailGpsEventModalBottomSheet(
                        this,
                        notificationKey,
                        notificationTs
                    )
                    viewModel.handleNewTabSelected(BottomBarTab.NOTIFICATIONS)
                    // After the notifications tab is selected, the bottom bar is synced to
                    // whatever tab the view model now holds.
                    binding.bottomNav.selectedItemId = getTabResId(viewModel.getCurrentSelectedTab())
                }
                NoticeType.TICKET -> {
                    showDetailTicketModalBottomSheet(
                        this,
                        notificationKey,
                        notificationTs
                    )
                }
                else -> LogHelper.logDebug(
                    this@MainProfessionalActivity.javaClass,
                    "Found UNKNOWN FCM type: $notificationType"
                )
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        Timber.d("onNavigationItemSelected: for item ${item.itemId}")
        when (item.itemId) {
            R.id.tab_account -> {
                selectTab(BottomBarTab.ACCOUNT)
            }
            R.id.tab_device_list_professional -> {
                selectTab(BottomBarTab.DEVICES_PROFESSIONAL)
            }
            R.id.tab_map_professional -> {
                selectTab(BottomBarTab.MAP_PROFESSIONAL)
            }
            R.id.tab_notification -> {
                selectTab(BottomBarTab.NOTIFICATIONS)
            }
            R.id.tab_report -> {
                selectTab(BottomBarTab.REPORTS)
            }
        }

        // Returning true makes the bar highlight the tapped item, even for an id that matches no
        // branch.
        return true
    }

    internal fun goToLogin() {
        val intent = android.content.Intent(this, LoginActivity::class.java)
        // The extra tells LoginActivity it was reached by signing out. finish removes this screen,
        // so Back cannot return to it.
        intent.putExtra("INTENT_LOGIN_IS_SIGN_OUT", true)
        startActivity(intent)
        finish()
    }

    /**
     * The view model records the tab before the fragment is pushed, so getCurrentSelectedTab
     * already reflects the new tab.
     */
    private fun selectTab(tab: BottomBarTab) {
        LogHelper.logDebug(this.javaClass, "selectTab: $tab")
        viewModel.handleNewTabSelected(tab)
        pushFragment(supportFragmentManager, tab)
    }

    /**
     * ACCOUNT, and any tab not listed here, falls back to the account item.
     */
    private fun getTabResId(tab: BottomBarTab): Int {
        return when (tab) {
            BottomBarTab.DEVICES_PROFESSIONAL -> R.id.tab_device_list_professional
            BottomBarTab.MAP_PROFESSIONAL -> R.id.tab_map_professional
            BottomBarTab.NOTIFICATIONS -> R.id.tab_notification
            BottomBarTab.REPORTS -> R.id.tab_report
            else -> R.id.tab_account
        }
    }

    override fun onClickMenu(menu: MenuType) {
        // Sign-out is handled here directly, and every other account menu goes to the shared
        // handler.
        if (menu == MenuType.ACCOUNT_SIGN_OUT) {
            LogHelper.logDebug(this.javaClass, "onSignOut: request")
            goToLogin()
        } else {
            handledOnClickMenu(this, menu)
        }
    }

    override fun onClickDeviceMenu(menu: MenuType) {
        handledOnClickMenu(this, menu)
    }

    override fun onClickReportMenu(menu: MenuType) {
        handledOnClickMenu(this, menu)
    }

    override fun onClickDeviceAction(action: DeviceActionType) {
    }

    /**
     * Navigation is not done here. The event goes through the view model, so it reaches
     * needAuthorizeAgain and is acted on only while the activity is started.
     */
    override fun unAuthorized() {
        LogHelper.logDebug(this.javaClass, "unAuthorized ...")

        viewModel.handleEvent(
            MainActivityUIEvent.NeedAuthorizedAgain
        )
    }
}
