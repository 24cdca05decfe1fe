/*
 * Hosts the smart main screen, whose bottom bar switches between map, account and notification
 * tabs, and links it to MainActivityViewModel. onCreate registers a sign-out broadcast receiver
 * and onDestroy unregisters it. Its unAuthorized callback sends NeedAuthorizedAgain to the view
 * model. setupObservers collects three view model flows while the screen is started, and each
 * feeds a collector that can open login, load the profile for checking or show the profile update
 * sheet. viewDidLoad reads the notification type and key and opens a matching detail sheet.
 */
package vn.pelrevex.android.ui.main.smart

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

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import timber.log.Timber

import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.ActivityMainSmartBinding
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

@AndroidEntryPoint(NotifiableActivity::class)
class MainSmartActivity : Hilt_MainSmartActivity<ActivityMainSmartBinding>(),
    BroadcastAuthReceiver.BroadcastAuthReceiverListener,
    DeviceTrackingViewActions,
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    NavigationBarView.OnItemSelectedListener,
    MyAccountViewActions {
    override val bindingInflater: (LayoutInflater) -> ActivityMainSmartBinding
        get() = ActivityMainSmartBinding::inflate

    /**
     * viewModels() is scoped to this activity, so each call returns the same stored instance, even
     * though a new local delegate is made every time.
     */
    override val viewModel: MainActivityViewModel get() {
        val vm: MainActivityViewModel by viewModels()
        return vm
    }

    override val dialogTypes: List<AppDialogType> get() {
        return listOf(
            AppDialogType.NOTICE,
            AppDialogType.NOTICE_UPDATE,
            AppDialogType.DEVICE_SERVICE
        )
    }

    // Properties
    private var broadcastAuthReceiver: BroadcastAuthReceiver? = null
    /**
     * Created and registered in setupObservers, not onCreate.
     */
    private var broadcastLocaleReceiver: LocaleChangedReceiver? = null
    private val broadcastLocaleFilter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here so sign-out broadcasts are heard for the whole life of the activity, not
        // only while it is visible.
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
        // The listener is attached before selectedItemId is set, so the assignment below reaches
        // onNavigationItemSelected and pushes the fragment for the stored tab. For example,
        // NOTIFICATIONS maps to tab_notification and then to selectTab(NOTIFICATIONS).
        binding.bottomNav.setOnItemSelectedListener(this)
        binding.bottomNav.selectedItemId = getTabResId(viewModel.currentSelectedTab)
    }

    override fun setupObservers() {
        // Locale change broadcast
        broadcastLocaleReceiver = LocaleChangedReceiver()
        registerReceiver(broadcastLocaleReceiver, broadcastLocaleFilter)

        // repeatOnLifecycle(STARTED) cancels collection on stop and starts it again on each start,
        // so these collectors never act while the screen is in the background.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // When true, in-memory state is cleared and the user is sent to login.
                viewModel.needAuthorizeAgain.collect(
                    NeedAuthorizeAgainCollector(this@MainSmartActivity)
                )
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // After the active-notice check finishes, the profile is loaded for verification
                // if it is not yet verified.
                viewModel.isCheckActiveNoticeCompleted.collect(
                    ActiveNoticeCompletedCollector(this@MainSmartActivity)
                )
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A false value can show the profile update sheet, at most once per verification
                // flag.
                viewModel.profileIsValid.collect(
                    ProfileValidCollector(this@MainSmartActivity)
                )
            }
        }
    }

    override fun viewDidLoad() {
        PermissionUtils.askForNotificationPermission(this)
        LogHelper.logDebug(javaClass, "handle FCM Intent for type: $notificationType")
        LogHelper.logDebug(javaClass, "handle FCM Intent for key: $notificationKey")
        // An empty type means no notification data came with the launch, so nothing is opened.
        if (notificationType.isNotEmpty()) {
            // Matching trims and uppercases the extra before comparing it with enum names, so "
            // gps " becomes "GPS" and finds NoticeType.GPS. No match gives null, which falls to
            // the else branch.
            val type = NoticeType.values().find {
                it.name == notificationType.trim().uppercase()
            }
            when (type) {
                // Ticket notices open their sheet but leave the selected tab unchanged.
                NoticeType.TICKET -> {
                    showDetailTicketModalBottomSheet(
                        this,
                        notificationKey,
                        notificationTs
                    )
                }

                NoticeType.GPS -> {
                    showDetailGpsEventModalBottomSheet(
                        this,
                        notificationKey,
                        notificationTs
                    )
                    // The view model is updated first, and then the bar is pointed at the tab read
                    // back from it; the bar's listener pushes the matching fragment.
                    viewModel.handleNewTabSelected(BottomBarTab.NOTIFICATIONS)
                    binding.bottomNav.selectedItemId = getTabResId(viewModel.currentSelectedTab)
                }

                else -> LogHelper.logDebug(javaClass, "Found UNKNOWN FCM type: $notificationType")
            }
        }
    }

    // NavigationBarView.OnItemSelectedListener
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        Timber.d("onNavigationItemSelected: for item ${item.itemId}")
        when (item.itemId) {
            R.id.tab_map_smart -> selectTab(BottomBarTab.MAP_SMART)
            R.id.tab_account -> selectTab(BottomBarTab.ACCOUNT)
            R.id.tab_notification -> selectTab(BottomBarTab.NOTIFICATIONS)
        }
        // Always returning true marks the tapped item as selected, even for ids that match no
        // branch.
        return true
    }

    // UI navigation
    internal fun goToLogin() {
        // The login screen receives INTENT_LOGIN_IS_SIGN_OUT set to true. finish() then removes
        // this screen, so Back does not return to it.
        startActivity(Intent(this, LoginActivity::class.java).apply {
            putExtra("INTENT_LOGIN_IS_SIGN_OUT", true)
        })
        finish()
    }

    private fun selectTab(tab: BottomBarTab) {
        LogHelper.logDebug(javaClass, "selectTab: $tab")
        // The view model records the tab before the fragment is pushed.
        viewModel.handleNewTabSelected(tab)
        // Handle fragment navigation here
        pushFragment(supportFragmentManager, tab)
    }

    private fun getTabResId(tab: BottomBarTab): Int {
        return when (tab) {
            BottomBarTab.MAP_SMART -> R.id.tab_map_smart
            // Every other tab, ACCOUNT included, maps to the account item.
            BottomBarTab.NOTIFICATIONS -> R.id.tab_notification
            else -> R.id.tab_account
        }
    }

    // MyAccountViewActions
    override fun onClickMenu(menu: MenuType) {
        // Sign-out is handled here. Every other menu goes to the delegated handledOnClickMenu.
        if (menu == MenuType.ACCOUNT_SIGN_OUT) {
            LogHelper.logDebug(javaClass, "onSignOut: request")
            goToLogin()
        } else {
            handledOnClickMenu(this, menu)
        }
    }

    // DeviceTrackingViewActions
    override fun onClickDeviceAction(action: DeviceActionType) {

    }

    override fun onClickDeviceMenu(menu: MenuType) {
        handledOnClickMenu(this, menu)
    }

    // Sign-out
    private fun registerAllBroadcasts() {
        // The null check keeps a second call from registering a second receiver.
        if (broadcastAuthReceiver == null) {
            LogHelper.logDebug(javaClass, "registerBroadcast: ...")
            broadcastAuthReceiver = BroadcastAuthReceiver()
            broadcastAuthReceiver?.apply {
                addListener(this@MainSmartActivity)
                val filter = IntentFilter("vn.pelrevex.common.broadcast.SIGN-OUT")
                // RECEIVER_NOT_EXPORTED stops other apps from delivering this sign-out action, on
                // every API level through ContextCompat.
                ContextCompat.registerReceiver(this@MainSmartActivity, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
    }

    private fun unregisterAllBroadcasts() {
        // Unregistering happens only if a receiver was created in registerAllBroadcasts.
        broadcastAuthReceiver?.let {
            LogHelper.logDebug(javaClass, "unregisterBroadcast: ...")
            unregisterReceiver(it)
        }
    }

    /**
     * Called by the auth receiver when a sign-out broadcast arrives.
     */
    override fun unAuthorized() {
        LogHelper.logDebug(javaClass, "unAuthorized ...")
        viewModel.handleEvent(MainActivityUIEvent.NeedAuthorizedAgain)
    }

    // Nested so it can reach the protected view model
    class ActiveNoticeCompletedCollector(
        private val activity: MainSmartActivity
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // False values are ignored. A profile that is already verified is not loaded again.
            if (value) {
                LogHelper.logDebug(activity.javaClass, "Jordan: isCheckActiveNoticeCompleted ...")
                if (!AppState.getInstance().isProfileVerified()) {
                    activity.viewModel.loadProfileForVerify()
                }
            }
        }
    }
}
