/*
 * Hosts the main screen with a bottom navigation bar, switching content by tab and routing menu
 * clicks, notification openings and loss of authorization. Tab taps go through
 * onNavigationItemSelected to selectTab, which records the tab in the view model and then pushes
 * the matching fragment. A sign-out broadcast receiver is registered in onCreate and unregistered
 * in onDestroy. Its unAuthorized callback becomes a view model event, and the needAuthorizeAgain
 * flow, collected while started, clears in-memory state and returns to login. Profile checks run
 * as a chain: a finished active-notice check loads an unverified profile, and an invalid result
 * shows the update sheet once.
 */
package vn.pelrevex.android.ui.main.ultimate

import android.content.Intent
import android.content.IntentFilter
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
import vn.pelrevex.android.databinding.ActivityMainUltimateBinding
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
 * Members of BaseDeviceHandler that are not overridden here are forwarded to the single
 * BaseDeviceHandlerImpl instance created along with the activity.
 */
@AndroidEntryPoint(NotifiableActivity::class)
class MainUltimateActivity :
    Hilt_MainUltimateActivity<ActivityMainUltimateBinding>(),
    BroadcastAuthReceiver.BroadcastAuthReceiverListener,
    NavigationBarView.OnItemSelectedListener,
    DeviceTrackingViewActions,
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    MyAccountViewActions,
    ReportViewActions {

    private val broadcastLocaleFilter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)

    /**
     * Stays null until registerAllBroadcasts runs, and the null check there keeps a second call
     * from registering another receiver.
     */
    private var broadcastAuthReceiver: BroadcastAuthReceiver? = null
    private var broadcastLocaleReceiver: LocaleChangedReceiver? = null

    override val bindingInflater: (LayoutInflater) -> ActivityMainUltimateBinding
        get() = ActivityMainUltimateBinding::inflate

    override val viewModel: MainActivityViewModel by viewModels()

    override val dialogTypes: List<AppDialogType> =
        listOf(
            AppDialogType.DEVICE_SERVICE,
            AppDialogType.NOTICE,
            AppDialogType.NOTICE_UPDATE,
            AppDialogType.DEVICE_SENT_GOV
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy keeps the sign-out receiver live
        // for the whole activity lifetime, including while the activity is stopped.
        registerAllBroadcasts()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterAllBroadcasts()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so any soft keyboard still showing is dismissed.
        this@MainUltimateActivity.hideSoftKeyboard()
    }

    override fun initViews() {
        super.initViews()
        binding.bottomNav.apply {
            setOnItemSelectedListener(this@MainUltimateActivity)
            // The listener is attached on the line above so that setting selectedItemId here can
            // dispatch through onNavigationItemSelected, using the tab kept in the view model.
            selectedItemId = getTabResId(viewModel.currentSelectedTab)
        }
    }

    override fun setupObservers() {
        broadcastLocaleReceiver = LocaleChangedReceiver()
        // This locale receiver is created and registered separately from the auth receiver, every
        // time setupObservers runs.
        registerReceiver(broadcastLocaleReceiver, broadcastLocaleFilter)

        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and starts again on the next start,
            // so these reactions only happen while the screen is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.needAuthorizeAgain
                    .collect {
                        LogHelper.logDebug(
                            this@MainUltimateActivity::class.java,
                            "needAuthorizeAgain: $it"
                        )
                        if (it) {
                            // In-memory app data is cleared before LoginActivity is started, so
                            // the next session starts empty.
                            AppState.getInstance().clearMemoryData()
                            goToLogin()
                        }
                    }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isCheckActiveNoticeCompleted
                    .collect {
                        // Loads the profile only after the notice check reports true and the
                        // profile has not yet been marked verified. For example, true with the
                        // verified flag false triggers a load, while any later true after
                        // verification does nothing.
                        if (it && !AppState.getInstance().isProfileVerified()) {
                            viewModel.loadProfileForVerify()
                        }
                    }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.profileIsValid
                    .collect {
                        if (!it && !AppState.getInstance().isProfileVerified()) {
                            // The flag is set before the sheet is shown, so later false emissions
                            // do not open it again. The flag also stops the collector above from
                            // reloading the profile.
                            AppState.getInstance().setProfileVerification(true)
                            showProfileUpdateModalBottomSheet(this@MainUltimateActivity)
                        }
                    }
            }
        }
    }

    override fun viewDidLoad() {
        // Ask for notification permission
        PermissionUtils.askForNotificationPermission(this)

        LogHelper.logDebug(this@MainUltimateActivity::class.java, "handle FCM Intent for type: $notificationType")

        // An empty type means there is no notification payload to handle, so nothing below runs.
        if (notificationType.isNotEmpty()) {
            // Normalizes the value before matching enum names, so " gps " becomes "GPS" and
            // matches NoticeType.GPS. A name with no match gives null, which falls into the else
            // branch.
            val noticeName = notificationType.trim().uppercase()
            when (NoticeType.values().firstOrNull { it.name == noticeName }) {
                NoticeType.GPS -> {
                    showDetailGpsEventModalBottomSheet(
                        this@MainUltimateActivity,
                        notificationKey,
                        notificationTs
                    )
                    // After the GPS detail sheet opens, the notifications tab is selected, and the
                    // bar is synced to whatever tab the view model now reports.
                    viewModel.handleNewTabSelected(BottomBarTab.NOTIFICATIONS)
                    binding.bottomNav.selectedItemId = getTabResId(viewModel.currentSelectedTab)
                }

                NoticeType.TICKET -> {
                    showDetailTicketModalBottomSheet(
                        this@MainUltimateActivity,
                        notificationKey,
                        notificationTs
                    )
                }

                else -> {
                    LogHelper.logDebug(
                        this@MainUltimateActivity::class.java,
                        "Found UNKNOWN FCM type: $notificationType"
                    )
                }
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        Timber.d("onNavigationItemSelected: for item ${item.itemId}")
        when (item.itemId) {
            R.id.tab_device_list_ultimate -> selectTab(BottomBarTab.DEVICES_ADVANCED)
            R.id.tab_map_ultimate -> selectTab(BottomBarTab.MAP_ADVANCED)
            R.id.tab_account_ultimate -> selectTab(BottomBarTab.ACCOUNT_ULTIMATE)
            R.id.tab_home_ultimate -> selectTab(BottomBarTab.HOME)
            R.id.tab_notification_ultimate -> selectTab(BottomBarTab.NOTIFICATIONS)
        }
        // Always returns true, so the tapped item is shown as selected even when its id matches
        // none of the branches above.
        return true
    }

    fun goToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // This extra flags the login screen as reached by sign-out. The finish call below removes
        // this activity from the back stack.
        intent.putExtra("INTENT_LOGIN_IS_SIGN_OUT", true)
        startActivity(intent)
        finish()
    }

    private fun selectTab(tab: BottomBarTab) {
        LogHelper.logDebug(this::class.java, "selectTab: $tab")
        viewModel.handleNewTabSelected(tab)
        pushFragment(supportFragmentManager, tab)
    }

    /**
     * Maps a tab back to a bottom bar item id (the reverse of onNavigationItemSelected). Tabs not
     * listed fall back to R.id.tab_account.
     */
    private fun getTabResId(tab: BottomBarTab): Int {
        return when (tab) {
            BottomBarTab.DEVICES_ADVANCED -> R.id.tab_device_list_ultimate
            BottomBarTab.MAP_ADVANCED -> R.id.tab_map_ultimate
            BottomBarTab.ACCOUNT_ULTIMATE -> R.id.tab_account_ultimate
            BottomBarTab.NOTIFICATIONS -> R.id.tab_notification_ultimate
            BottomBarTab.HOME -> R.id.tab_home_ultimate
            else -> R.id.tab_account
        }
    }

    override fun onClickMenu(menu: MenuType) {
        // Sign-out is handled here by leaving for login, and every other menu goes to the shared
        // device handler.
        if (menu == MenuType.ACCOUNT_SIGN_OUT) {
            LogHelper.logDebug(this@MainUltimateActivity::class.java, "onSignOut: request")
            goToLogin()
        } else {
            this@MainUltimateActivity.handledOnClickMenu(
                this@MainUltimateActivity,
                menu
            )
        }
    }

    override fun onClickDeviceMenu(menu: MenuType) {
        this@MainUltimateActivity.handledOnClickMenu(
            this@MainUltimateActivity,
            menu
        )
    }

    private fun registerAllBroadcasts() {
        // Register broadcast: for check session expired
        if (broadcastAuthReceiver == null) {
            LogHelper.logDebug(this@MainUltimateActivity::class.java, "registerBroadcast: ...")
            val receiver = BroadcastAuthReceiver().also {
                it.addListener(this@MainUltimateActivity)
            }
            broadcastAuthReceiver = receiver
            // The action string has to match the one the sign-out sender uses.
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
            val signOutFilter = IntentFilter("vn.pelrevex.common.broadcast.SIGN-OUT")
            ContextCompat.registerReceiver(
                this@MainUltimateActivity,
                receiver,
                signOutFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private fun unregisterAllBroadcasts() {
        // Unregister broadcast: for check session expired
        if (broadcastAuthReceiver != null) {
            LogHelper.logDebug(this@MainUltimateActivity::class.java, "unregisterBroadcast: ...")
            unregisterReceiver(broadcastAuthReceiver)
        }
        broadcastLocaleReceiver?.let { unregisterReceiver(it) }
        broadcastLocaleReceiver = null
    }

    /**
     * This listener callback only posts NeedAuthorizedAgain to the view model and clears nothing
     * itself.
     */
    override fun unAuthorized() {
        LogHelper.logDebug(this@MainUltimateActivity::class.java, "unAuthorized ...")
        viewModel.handleEvent(MainActivityUIEvent.NeedAuthorizedAgain)
    }

    /**
     * Report menus go through the same handledOnClickMenu path as device menus, with this activity
     * as the context.
     */
    override fun onClickReportMenu(menu: MenuType) {
        this@MainUltimateActivity.handledOnClickMenu(
            this@MainUltimateActivity,
            menu
        )
    }

    override fun onClickDeviceAction(action: DeviceActionType) {
    }
}
