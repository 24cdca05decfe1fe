/*
 * Hosts a bottom navigation bar whose tab taps go through selectTab, which records the tab in the
 * view model and pushes that tab's fragment, and the stored tab is selected again when views are
 * built. On creation it registers a non-exported sign-out receiver, and its unAuthorized callback
 * turns that broadcast into a NeedAuthorizedAgain event. While the activity is at least started,
 * it collects three view model flows: a re-authorization flag that clears app state and opens
 * login, a notice-check flag that loads the profile, and a profile validity flag that shows the
 * update sheet. After load it asks for notification permission and routes a push notification type
 * to its detail sheet.
 */
package vn.pelrevex.android.ui.main.basic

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
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.ActivityMainBasicBinding
import vn.pelrevex.android.ui.login.LoginActivity
import vn.pelrevex.android.ui.dialog.NotifiableActivity
import vn.pelrevex.android.ui.main.BottomBarTab
import vn.pelrevex.android.ui.main.MainActivityUIEvent
import vn.pelrevex.android.ui.main.MainActivityViewModel
import vn.pelrevex.android.util.LocaleChangedReceiver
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
 * BaseDeviceHandler members are delegated to a new BaseDeviceHandlerImpl created for each activity
 * instance.
 */
@AndroidEntryPoint(NotifiableActivity::class)
class MainBasicActivity :
    Hilt_MainBasicActivity<ActivityMainBasicBinding>(),
    BroadcastAuthReceiver.BroadcastAuthReceiverListener,
    NavigationBarView.OnItemSelectedListener,
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    DeviceTrackingViewActions,
    MyAccountViewActions {

    /**
     * Scoped to this activity, so currentSelectedTab outlives configuration changes and initViews
     * can restore the tab after a rotation.
     */
    override val viewModel: MainActivityViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> ActivityMainBasicBinding
        get() = ActivityMainBasicBinding::inflate

    override val dialogTypes: List<AppDialogType> = listOf(
        AppDialogType.NOTICE,
        AppDialogType.NOTICE_UPDATE,
        AppDialogType.DEVICE_SERVICE
    )

    /**
     * Stays null until registerAllBroadcasts runs; the null check there stops a second receiver
     * from being registered, and unregisterAllBroadcasts does nothing while it is null.
     */
    private var broadcastAuthReceiver: BroadcastAuthReceiver? = null

    /**
     * Lazy, so the filter for system locale changes is built only when setupObservers first uses
     * it.
     */
    private val broadcastLocaleFilter: IntentFilter by lazy { IntentFilter(Intent.ACTION_LOCALE_CHANGED) }

    private var broadcastLocaleReceiver: LocaleChangedReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and is paired with the unregister call in onDestroy, so the
        // sign-out receiver covers the whole created lifetime.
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

    override fun initViews() {
        super.initViews()
        binding.bottomNav.setOnItemSelectedListener(this)
        // Setting selectedItemId after the listener is attached also calls
        // onNavigationItemSelected, so the stored tab's fragment is pushed, not just highlighted.
        binding.bottomNav.selectedItemId = getTabResId(viewModel.currentSelectedTab)
    }

    override fun setupObservers() {
        broadcastLocaleReceiver = LocaleChangedReceiver()
        registerReceiver(broadcastLocaleReceiver, broadcastLocaleFilter)

        // repeatOnLifecycle stops collecting when the activity drops below STARTED and restarts on
        // return, and each flow has its own coroutine so one suspended collect does not block the
        // others.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.needAuthorizeAgain.collect(NeedAuthorizeAgainCollector(this@MainBasicActivity))
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isCheckActiveNoticeCompleted.collect(ProfileVerifyCollector(viewModel))
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.profileIsValid.collect(ProfileUpdateCollector(this@MainBasicActivity))
            }
        }
    }

    public override fun viewDidLoad() {
        PermissionUtils.askForNotificationPermission(this)

        // handle intent from FCM
        LogHelper.logDebug(javaClass, "handle FCM Intent for type: $notificationType")
        if (notificationType.isNotEmpty()) {
            // Trimming and upper-casing with Locale.ROOT keeps the match independent of the device
            // locale, e.g. " gps" becomes "GPS"; an unmatched name makes find return null, which
            // falls to the else branch.
            val typeName = notificationType.trim().uppercase(Locale.ROOT)
            val iType = NoticeType.values().find { it.name == typeName }
            when (iType) {
                NoticeType.GPS -> {
                    showDetailGpsEventModalBottomSheet(this, notificationKey, notificationTs)
                    // select Notification tab
                    viewModel.handleNewTabSelected(BottomBarTab.NOTIFICATIONS)
                    // Highlights the notifications item; the bar's listener pushes its fragment.
                    binding.bottomNav.selectedItemId = getTabResId(viewModel.currentSelectedTab)
                }

                NoticeType.TICKET -> {
                    // Ticket notices only open their sheet and leave the current tab unchanged.
                    showDetailTicketModalBottomSheet(this, notificationKey, notificationTs)
                }

                else -> LogHelper.logDebug(javaClass, "Found UNKNOWN FCM type: $notificationType")
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        Timber.d("onNavigationItemSelected: for item ${item.itemId}")
        when (item.itemId) {
            R.id.tab_device_list_basic -> selectTab(BottomBarTab.DEVICES_BASIC)
            R.id.tab_account -> selectTab(BottomBarTab.ACCOUNT)
            R.id.tab_map_basic -> selectTab(BottomBarTab.MAP_BASIC)
            R.id.tab_notification -> selectTab(BottomBarTab.NOTIFICATIONS)
        }
        // Returning true for every item, including ids not matched above, lets the bar show the
        // tapped item as selected.
        return true
    }

    /* ************************************** Account ************************************** */

    internal fun goToLogin() {
        val logIntent = Intent(this, LoginActivity::class.java)
        logIntent.apply {
            // Tells the login screen it was reached by signing out.
            putExtra("INTENT_LOGIN_IS_SIGN_OUT", true)
            startActivity(this)
        }
        // Finishing removes this activity, so going back from login does not return here.
        finish()
    }

    /* ************************************** Pages ************************************** */

    private fun selectTab(tab: BottomBarTab) {
        LogHelper.logDebug(javaClass, "selectTab: $tab")
        // The view model keeps the chosen tab so initViews and the notification path can read it
        // back through currentSelectedTab.
        viewModel.handleNewTabSelected(tab)
        pushFragment(supportFragmentManager, tab)
    }

    private fun getTabResId(tab: BottomBarTab): Int {
        return when (tab) {
            BottomBarTab.ACCOUNT -> R.id.tab_account
            BottomBarTab.DEVICES_BASIC -> R.id.tab_device_list_basic
            BottomBarTab.MAP_BASIC -> R.id.tab_map_basic
            BottomBarTab.NOTIFICATIONS -> R.id.tab_notification
            else -> {
                // Any other BottomBarTab value falls back to the account item.
                R.id.tab_account
            }
        }
    }

    /* ************************************** MY ACCOUNT ************************************** */
    override fun onClickMenu(menu: MenuType) {
        // Sign-out is handled here by going straight to login, and every other menu goes to the
        // shared handledOnClickMenu.
        if (menu == MenuType.ACCOUNT_SIGN_OUT) {
            LogHelper.logDebug(javaClass, "onSignOut: request")
            goToLogin()
        } else {
            handledOnClickMenu(this, menu)
        }
    }

    override fun onClickDeviceMenu(menu: MenuType) {
        // Unlike onClickMenu, no menu type is special-cased here.
        handledOnClickMenu(this, menu)
    }

    override fun onClickDeviceAction(action: DeviceActionType) {
        // nothing to handle here
    }

    /* ************************************** For authorization ************************************** */
    private fun registerAllBroadcasts() {
        // in activity should register broadcast's filter actions
        if (broadcastAuthReceiver == null) {
            LogHelper.logDebug(javaClass, "registerBroadcast: ...")
            broadcastAuthReceiver = BroadcastAuthReceiver().apply {
                this.addListener(this@MainBasicActivity)
            }
            // The filter matches only this sign-out action string.
            val filter = IntentFilter("vn.pelrevex.common.broadcast.SIGN-OUT")
            // With the not-exported flag, broadcasts sent by other apps are not delivered to this
            // receiver.
            ContextCompat.registerReceiver(this, broadcastAuthReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    private fun unregisterAllBroadcasts() {
        // Skipped when no receiver was registered, so unregisterReceiver is never given a null
        // receiver.
        broadcastAuthReceiver?.let {
            LogHelper.logDebug(javaClass, "unregisterBroadcast: ...")
            unregisterReceiver(broadcastAuthReceiver)
        }
        broadcastLocaleReceiver?.let {
            unregisterReceiver(it)
            broadcastLocaleReceiver = null
        }
    }

    override fun unAuthorized() {
        LogHelper.logDebug(javaClass, "unAuthorized ...")
        // This method does not sign out itself; it only tells the view model, and the
        // needAuthorizeAgain collector is the path shown here that clears AppState and opens
        // login.
        viewModel.handleEvent(MainActivityUIEvent.NeedAuthorizedAgain)
    }
}
