/*
 * Runs the main screen with its bottom navigation bar. Each tab tap maps a menu id to a
 * BottomBarTab, records it in the view model, then pushes that tab's fragment. Observers of
 * view-model flows, active only while the screen is started, send the user to login and show a
 * profile update prompt at most once. An auth broadcast receiver kept for the activity's whole
 * life turns a sign-out broadcast into a view-model event, and viewDidLoad opens a detail sheet
 * for an incoming notification type.
 */
package vn.pelrevex.android.ui.main.galaxy

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import co.nimblehq.common.extensions.hideSoftKeyboard

import com.google.android.material.navigation.NavigationBarView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import timber.log.Timber

import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.ActivityMainGalaxyBinding
import vn.pelrevex.android.ui.login.LoginActivity
import vn.pelrevex.android.ui.main.BottomBarTab
import vn.pelrevex.android.ui.main.MainActivityUIEvent
import vn.pelrevex.android.ui.main.MainActivityViewModel
import vn.pelrevex.android.util.LocaleChangedReceiver
import vn.pelrevex.android.ui.dialog.NotifiableActivity
import vn.pelrevex.common.broadcast.BroadcastAuthReceiver
import vn.pelrevex.common.dialog.model.AppDialogType
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.listeners.MyAccountViewActions
import vn.pelrevex.common.listeners.ReportViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.PermissionUtils
import vn.pelrevex.common.app.AppState
import vn.pelrevex.domain.models.notice.NoticeType
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl

@AndroidEntryPoint(NotifiableActivity::class)
class MainGalaxyActivity : Hilt_MainGalaxyActivity<ActivityMainGalaxyBinding>(),
    BroadcastAuthReceiver.BroadcastAuthReceiverListener,
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    NavigationBarView.OnItemSelectedListener,
    DeviceTrackingViewActions,
    MyAccountViewActions, ReportViewActions{

    /**
     * Stays null until registerAllBroadcasts runs, and that null check keeps the receiver from
     * being registered twice.
     */
    private var broadcastAuthReceiver: BroadcastAuthReceiver? = null
    /**
     * Set and registered for ACTION_LOCALE_CHANGED in setupObservers.
     */
    private var broadcastLocaleReceiver: LocaleChangedReceiver? = null

    override val bindingInflater: (LayoutInflater) -> ActivityMainGalaxyBinding =
        ActivityMainGalaxyBinding::inflate

    override val viewModel: MainActivityViewModel by viewModels()

    override val dialogTypes: List<AppDialogType> = listOf(
        AppDialogType.NOTICE,
        AppDialogType.NOTICE_UPDATE,
        AppDialogType.DEVICE_SERVICE,
        AppDialogType.DEVICE_SENT_GOV
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy keeps the auth receiver live while the
        // screen is stopped, so sign-out broadcasts still arrive in the background.
        registerAllBroadcasts()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterAllBroadcasts()
        broadcastLocaleReceiver?.let { unregisterReceiver(it) }
    }

    override fun onResume() {
        super.onResume()
        hideSoftKeyboard()
    }

    override fun initViews() {
        super.initViews()

        // The listener must be attached before selectedItemId is set below, because setting it
        // behaves like a tap and goes through onNavigationItemSelected, which pushes the restored
        // tab's fragment.
        binding.bottomNav.setOnItemSelectedListener(this)

        // Handle view after restore selected tab
        binding.bottomNav.selectedItemId = getTabResId(viewModel.getCurrentSelectedTab())
    }

    override fun setupObservers() {
        broadcastLocaleReceiver = LocaleChangedReceiver()
        val localeFilter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        registerReceiver(broadcastLocaleReceiver, localeFilter)

        // repeatOnLifecycle cancels the collection when the screen stops and starts it again on
        // start, so emissions are only acted on while the screen is visible.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.needAuthorizeAgain.collect {
                    LogHelper.logDebug(this@MainGalaxyActivity.javaClass, "needAuthorizeAgain: $it")
                    if (it) {
                        // In-memory app data is cleared before the login screen opens, so the next
                        // session starts empty.
                        AppState.getInstance().clearMemoryData()

                        goToLogin()
                    }
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // First step of a chain: once the active-notice check completes, an unverified
                // profile is loaded, and the result comes back through profileIsValid below.
                viewModel.isCheckActiveNoticeCompleted.collect {
                    if (it) {
                        if (!AppState.getInstance().isProfileVerified()) {
                            // Load the profile to verify it
                            viewModel.loadProfileForVerify()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.profileIsValid.collect {
                    if (!it) {
                        // The flag set next is the same one checked in the observer above.
                        // Example: the first invalid profile sets it to true and shows the sheet,
                        // and after that no reload is started and no invalid emission prompts
                        // again.
                        if (!AppState.getInstance().isProfileVerified()) {
                            // Ask the user to update the profile, only once
                            AppState.getInstance().setProfileVerification(true)

                            showProfileUpdateModalBottomSheet(this@MainGalaxyActivity)
                        }
                    }
                }
            }
        }
    }

    override fun viewDidLoad() {
        // The notification permission is requested on every call, whatever notification data is
        // present.
        PermissionUtils.askForNotificationPermission(activity = this)

        LogHelper.logDebug(javaClass, "handle FCM Intent for type: $notificationType")
        LogHelper.logDebug(javaClass, "handle FCM Intent for key: $notificationKey")

        // An empty type means there is no notification to handle, so nothing below runs.
        if (notificationType.isNotEmpty()) {
            // Normalizes the raw type before matching it to enum names, e.g. " gps " becomes "GPS"
            // and matches NoticeType.GPS. When nothing matches, find yields null and the when
            // falls to else.
            val typeName = notificationType.trim().uppercase()
            NoticeType.values().find {
                it.name == typeName
            }.also { type ->
                when (type) {
                    NoticeType.GPS -> {
                        // open modal
                        showDetailGpsEventModalBottomSheet(
                            this@MainGalaxyActivity,
                            notificationKey,
                            notificationTs
                        )

                        // goto tab NOTIFICATIONS
                        viewModel.handleNewTabSelected(BottomBarTab.NOTIFICATIONS)

                        // Handle view after restore selected tab
                        binding.bottomNav.selectedItemId =
                            getTabResId(viewModel.getCurrentSelectedTab())
                    }

                    // Unlike GPS, a ticket notice only opens its sheet and leaves the current tab
                    // unchanged.
                    NoticeType.TICKET -> {
                        // open modal
                        showDetailTicketModalBottomSheet(
                            this@MainGalaxyActivity,
                            notificationKey,
                            notificationTs
                        )
                    }

                    else -> {
                        // Reached both for types with no branch and for names that match no
                        // NoticeType (null).
                        LogHelper.logDebug(
                            javaClass,
                            "Found UNKNOWN FCM type: $notificationType"
                        )
                    }
                }
            }
        }
    }

    // region Implements OnItemSelectedListener
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Select from BottomBarTab

        Timber.d("onNavigationItemSelected: for item ${item.itemId}")

        // An id not listed here changes no tab, yet true is still returned below.
        when (item.itemId) {
            R.id.tab_account -> selectTab(BottomBarTab.ACCOUNT)
            R.id.tab_device_list_galaxy -> selectTab(BottomBarTab.DEVICES_GALAXY)
            R.id.tab_map_galaxy -> selectTab(BottomBarTab.MAP_ADVANCED)
            R.id.tab_notification -> selectTab(BottomBarTab.NOTIFICATIONS)
            R.id.tab_report -> selectTab(BottomBarTab.REPORTS)
        }

        // Returning true makes the navigation bar show the tapped item as selected.
        return true
    }
    // endregion

    internal fun goToLogin() {
        val intent = Intent(this@MainGalaxyActivity, LoginActivity::class.java)
        // This extra marks the launch as a sign-out for the login screen, and finish() takes this
        // screen off the back stack.
        intent.putExtra("INTENT_LOGIN_IS_SIGN_OUT", true)
        this.startActivity(intent)
        finish()
    }

    private fun selectTab(tab: BottomBarTab) {
        LogHelper.logDebug(javaClass, "selectTab: $tab")

        // The view model is updated before the fragment is pushed, because
        // getTabResId(viewModel.getCurrentSelectedTab()) reads that record when the bar is
        // restored.
        viewModel.handleNewTabSelected(tab)

        pushFragment(supportFragmentManager, tab)
    }

    /**
     * Reverse of the mapping in onNavigationItemSelected. ACCOUNT, and any tab not listed, falls
     * back to tab_account.
     */
    private fun getTabResId(tab: BottomBarTab): Int {
        return when (tab) {
            BottomBarTab.DEVICES_GALAXY -> R.id.tab_device_list_galaxy
            BottomBarTab.MAP_ADVANCED -> R.id.tab_map_galaxy
            BottomBarTab.NOTIFICATIONS -> R.id.tab_notification
            BottomBarTab.REPORTS -> R.id.tab_report
            else -> R.id.tab_account
        }
    }

    override fun onClickMenu(menu: MenuType) {
        // Sign-out goes straight to login. Every other account menu goes to the shared
        // handledOnClickMenu.
        if (menu == MenuType.ACCOUNT_SIGN_OUT) {
            LogHelper.logDebug(javaClass, "onSignOut: request")
            goToLogin()
        } else {
            handledOnClickMenu(this@MainGalaxyActivity, menu)
        }
    }

    /**
     * Device menus are passed to the same shared handler, with this activity as context.
     */
    override fun onClickDeviceMenu(menu: MenuType) {
        handledOnClickMenu(this@MainGalaxyActivity, menu)
    }

    /**
     * Report menus use the same path as device menus.
     */
    override fun onClickReportMenu(menu: MenuType) {
        handledOnClickMenu(this@MainGalaxyActivity, menu)
    }

    // Device actions are not handled on this screen
    override fun onClickDeviceAction(action: DeviceActionType) {
    }

    // region Broadcast Receiver
    private fun registerAllBroadcasts() {
        if (broadcastAuthReceiver == null) {
            LogHelper.logDebug(javaClass, "registerBroadcast: ...")
            broadcastAuthReceiver = BroadcastAuthReceiver()
            this@MainGalaxyActivity.broadcastAuthReceiver!!.addListener(this@MainGalaxyActivity)

            // - AUTH
            val filter = IntentFilter("vn.pelrevex.common.broadcast.SIGN-OUT")

            // RECEIVER_NOT_EXPORTED stops other apps' broadcasts from reaching this receiver, on
            // every API level through ContextCompat.
            ContextCompat.registerReceiver(
                this@MainGalaxyActivity,
                broadcastAuthReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private fun unregisterAllBroadcasts() {
        // Does nothing when the receiver was never created.
        broadcastAuthReceiver?.also { receiver ->
            LogHelper.logDebug(javaClass, "unregisterBroadcast: ...")

            // - AUTH
            this@MainGalaxyActivity.unregisterReceiver(receiver)
        }
    }

    /**
     * Called by the auth receiver. It only hands NeedAuthorizedAgain to the view model, and the
     * move to login happens in the needAuthorizeAgain observer.
     */
    override fun unAuthorized() {
        LogHelper.logDebug(javaClass, "unAuthorized ...")
        viewModel.handleEvent(MainActivityUIEvent.NeedAuthorizedAgain)
    }
    // endregion

}
