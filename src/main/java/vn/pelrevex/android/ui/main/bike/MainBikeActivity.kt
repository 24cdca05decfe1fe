/*
 * Hosts the bike-mode main screen, built around a bottom navigation bar. Each tab choice goes
 * through selectTab, which records the tab in MainActivityViewModel and pushes the matching
 * fragment. A sign-out broadcast receiver lives from onCreate to onDestroy, and its unAuthorized
 * callback sends an event to the view model. The needAuthorizeAgain collector in setupObservers
 * reacts by clearing memory data and opening login. Other collectors there chain the active-notice
 * check, the profile load and a one-time profile-update sheet. viewDidLoad turns a push
 * notification type and key into a detail sheet, and account or device menu clicks go to
 * handledOnClickMenu, except sign-out.
 */
package vn.pelrevex.android.ui.main.bike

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
import vn.pelrevex.android.databinding.ActivityMainBikeBinding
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
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.PermissionUtils
import vn.pelrevex.domain.models.notice.NoticeType
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl

/**
 * BaseDeviceHandler calls are forwarded to a single BaseDeviceHandlerImpl instance created along
 * with the activity.
 */
@AndroidEntryPoint(NotifiableActivity::class)
class MainBikeActivity : Hilt_MainBikeActivity<ActivityMainBikeBinding>(),
    BroadcastAuthReceiver.BroadcastAuthReceiverListener,
    NavigationBarView.OnItemSelectedListener,
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    DeviceTrackingViewActions, MyAccountViewActions {

    /**
     * Null until registerAllBroadcasts runs; the null check there keeps it to one auth receiver
     * per activity instance.
     */
    private var broadcastAuthReceiver: BroadcastAuthReceiver? = null

    /**
     * Assigned a fresh LocaleChangedReceiver every time setupObservers runs, replacing any earlier
     * reference.
     */
    private var broadcastLocaleReceiver: LocaleChangedReceiver?=null

    override val bindingInflater: (LayoutInflater) -> ActivityMainBikeBinding
        get() = ActivityMainBikeBinding::inflate
    override val viewModel: MainActivityViewModel by viewModels()

    override val dialogTypes: List<AppDialogType>
        get() = listOf(AppDialogType.NOTICE, AppDialogType.NOTICE_UPDATE, AppDialogType.DEVICE_SERVICE)

    // region LifeCycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so sign-out broadcasts still arrive while
        // the activity is stopped.
        registerAllBroadcasts()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterAllBroadcasts()
    }

    override fun onResume() {
        super.onResume()
        hideSoftKeyboard()
    }
    // endregion

    // region Initial Setups

    override fun initViews() {
        super.initViews()
        binding.bottomNav.setOnItemSelectedListener(this)
        // The listener must be set before this line. Assigning selectedItemId calls
        // onNavigationItemSelected, which pushes the fragment for the tab restored from
        // viewModel.currentSelectedTab.
        binding.bottomNav.selectedItemId = getTabResId(viewModel.currentSelectedTab)
    }

    private val broadcastLocaleFilter: IntentFilter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
    override fun setupObservers() {
        // Receives a broadcast when the user changes the system language
        broadcastLocaleReceiver = LocaleChangedReceiver()
        registerReceiver(this.broadcastLocaleReceiver, broadcastLocaleFilter)

        // Each flow is read once, so every coroutine below collects the same instance.
        val needAuthorizeAgain = viewModel.needAuthorizeAgain
        val checkActiveNoticeCompleted = viewModel.isCheckActiveNoticeCompleted
        val profileIsValid = viewModel.profileIsValid

        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return. A flow that replays
            // its latest value can therefore deliver it again after each restart.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                needAuthorizeAgain.collect { needAuth ->
                    LogHelper.logDebug(this@MainBikeActivity.javaClass, "needAuthorizeAgain: $needAuth")
                    // Only true triggers the logout path; false emissions are ignored.
                    if (needAuth) {
                        AppState.getInstance().clearMemoryData()
                        goToLogin()
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                checkActiveNoticeCompleted.collect { isCompleted ->
                    val isProfileVerified: Boolean = AppState.getInstance().isProfileVerified()
                    // The profile is loaded only after the active-notice check reports completion,
                    // and only while AppState says verification has not been done yet.
                    if (isCompleted && !isProfileVerified) {
                        viewModel.loadProfileForVerify()
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                profileIsValid.collect { isValid ->
                    val isProfileVerified: Boolean = AppState.getInstance().isProfileVerified()
                    // The sheet appears only for an invalid profile that is not yet marked
                    // verified. The flag is set first, so a repeated emission finds
                    // isProfileVerified true and does not show the sheet again.
                    if (!isValid && !isProfileVerified) {
                        // Set this is true to not ask again
                        AppState.getInstance().setProfileVerification(true)
                        // Start showing modal bottomsheet if profile is not present
                        showProfileUpdateModalBottomSheet(this@MainBikeActivity)
                    }
                }
            }
        }
    }

    override fun viewDidLoad() {
        // ask for notification permission on launch
        PermissionUtils.askForNotificationPermission(this)
        LogHelper.logDebug(javaClass, "handle FCM Intent for type: ${this.notificationType}")
        LogHelper.logDebug(javaClass, "handle FCM Intent for key: ${this.notificationKey}")
        // lookup for any FCM intent
        if (this.notificationType.isNotEmpty()) {
            // The type is trimmed and uppercased before matching enum names. For example, " gps "
            // becomes "GPS" and matches NoticeType.GPS, while an unmatched string yields null and
            // falls to the else branch.
            val typeValue = this.notificationType.trim().uppercase()
            val noticeType = NoticeType.values().find { it.name == typeValue }
            when (noticeType) {
                NoticeType.GPS -> {
                    showDetailGpsEventModalBottomSheet(this, this.notificationKey, this.notificationTs)
                    viewModel.handleNewTabSelected(BottomBarTab.NOTIFICATIONS)
                    // Syncs the nav bar with the tab just stored. Setting the id calls
                    // onNavigationItemSelected, which pushes the notifications fragment.
                    binding.bottomNav.selectedItemId = getTabResId(viewModel.currentSelectedTab)
                }

                NoticeType.TICKET -> {
                    showDetailTicketModalBottomSheet(this, this.notificationKey, this.notificationTs)
                }
                else -> {
                    LogHelper.logDebug(javaClass, "Found UNKNOWN FCM type: ${this.notificationType}")
                }
            }
        }
    }
    // endregion

    // region Convenient methods BEGIN

    /**
     * Handle when user select menu item
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        Timber.d("onNavigationItemSelected: for item ${item.itemId}")
        // Ids not listed here select no tab.
        when (item.itemId) {
            R.id.tab_account -> selectTab(BottomBarTab.ACCOUNT)
            R.id.tab_device_list_bike -> selectTab(BottomBarTab.DEVICES_ADVANCED)
            R.id.tab_map_bike -> selectTab(BottomBarTab.MAP_ADVANCED)
            R.id.tab_notification -> selectTab(BottomBarTab.NOTIFICATIONS)
        }
        // Always returns true, so the tapped item is shown as selected even when its id matched no
        // tab.
        return true
    }


    // @Sign Out
    private fun goToLogin() {
        val intent = Intent(this, LoginActivity::class.java).apply {
            // Marks this login launch as a sign-out.
            putExtra("INTENT_LOGIN_IS_SIGN_OUT", true)
        }
        startActivity(intent)
        // Finishing this activity keeps Back on the login screen from returning to it.
        this.finish()
    }

    /**
     * Select tab
     */
    private fun selectTab(tab: BottomBarTab) {
        LogHelper.logDebug(javaClass, "selectTab: $tab")
        // The view model is updated before the fragment is pushed, so
        // getTabResId(viewModel.currentSelectedTab) reflects this tab afterwards.
        viewModel.handleNewTabSelected(tab)
        pushFragment(supportFragmentManager, tab)
    }

    /**
     * Get view id from BnvTab
     */
    private fun getTabResId(tab: BottomBarTab): Int {
        return when (tab) {
            BottomBarTab.DEVICES_ADVANCED -> R.id.tab_device_list_bike
            BottomBarTab.MAP_ADVANCED -> R.id.tab_map_bike
            BottomBarTab.NOTIFICATIONS -> R.id.tab_notification
            else -> R.id.tab_account

        }
    }

    // endregion

    // region Convenient methods END

    /**
     * On click menu item from account screen
     */
    override fun onClickMenu(menu: MenuType) {
        when (menu) {
            // Unlike the needAuthorizeAgain path, this branch calls goToLogin directly without
            // AppState.clearMemoryData.
            MenuType.ACCOUNT_SIGN_OUT -> {
                LogHelper.logDebug(javaClass, "onSignOut: request")
                // Force back to Login
                goToLogin()
            }
            else -> {
                // Menu click from MyAccountFragment
                this.handledOnClickMenu(this, menu)
            }
        }
    }

    // endregion

    /**
     * On Click Menu in Device Details
     */
    override fun onClickDeviceMenu(menu: MenuType) {
        // Every device-menu type, including sign-out, goes straight to handledOnClickMenu.
        this.handledOnClickMenu(this, menu)
    }

    override fun onClickDeviceAction(action: DeviceActionType) {
    }

    // region Setup Broadcasts

    /**
     * Register broadcast receiver from local Intent Action.
     */
    private fun registerAllBroadcasts() {
        // Registration happens only once, even if this is called again while the receiver already
        // exists.
        if (broadcastAuthReceiver == null) {
            LogHelper.logDebug(javaClass, "registerBroadcast: ...")
            broadcastAuthReceiver = BroadcastAuthReceiver()
            broadcastAuthReceiver?.addListener(this)
            val filter = IntentFilter("vn.pelrevex.common.broadcast.SIGN-OUT")
            // ContextCompat keeps the receiver not exported on every API level.
            ContextCompat.registerReceiver(this, broadcastAuthReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    /**
     * unregister all broadcast receivers
     */
    private fun unregisterAllBroadcasts() {
        if (broadcastAuthReceiver != null) {
            LogHelper.logDebug(javaClass, "unregisterBroadcast: ...")
            // Guarded because the receiver is created only in registerAllBroadcasts.
            unregisterReceiver(broadcastAuthReceiver)
        }
        if (broadcastLocaleReceiver != null) {
            unregisterReceiver(broadcastLocaleReceiver)
            broadcastLocaleReceiver = null
        }
    }

    /**
     * handle when look up NeedAuthorize to present Login screen.
     */
    override fun unAuthorized() {
        LogHelper.logDebug(javaClass, "unAuthorized ...")
        // The broadcast does not log out by itself. Logout happens only where needAuthorizeAgain
        // emits true, in the collector started by setupObservers.
        viewModel.handleEvent(MainActivityUIEvent.NeedAuthorizedAgain)
    }

    // endregion
}
