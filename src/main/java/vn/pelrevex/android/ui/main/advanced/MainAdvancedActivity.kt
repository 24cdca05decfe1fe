/*
 * Hosts the advanced main screen: a bottom navigation bar whose five tabs are switched through the
 * view model and pushFragment, plus the sign-out and locale broadcast receivers and the redirect
 * to login. At creation the sign-out receiver is registered. initViews restores the tab remembered
 * by the view model, setupObservers starts collecting needAuthorizeAgain with
 * NeedAuthorizeCollector, and viewDidLoad opens a detail sheet when FCM data is present. A true
 * value from that flow clears AppState memory data and calls goToLogin, which starts LoginActivity
 * and finishes this one. Device actions and picker sheets required by BaseDeviceHandler are
 * forwarded to a private BaseDeviceHandlerImpl instance.
 */
package vn.pelrevex.android.ui.main.advanced

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import co.nimblehq.common.extensions.hideSoftKeyboard

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.navigation.NavigationBarView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import timber.log.Timber

import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.ActivityMainAdvancedBinding
import vn.pelrevex.android.ui.login.LoginActivity
import vn.pelrevex.android.ui.main.BottomBarTab
import vn.pelrevex.android.ui.main.MainActivityUIEvent
import vn.pelrevex.android.ui.main.MainActivityViewModel
import vn.pelrevex.android.util.LocaleChangedReceiver
import vn.pelrevex.android.ui.dialog.NotifiableActivity
import vn.pelrevex.common.broadcast.BroadcastAuthReceiver
import vn.pelrevex.common.dialog.AppDialogHandlerListener
import vn.pelrevex.common.dialog.model.AppDialogType
import vn.pelrevex.common.dialog.model.DialogContent
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.listeners.MyAccountViewActions
import vn.pelrevex.common.listeners.ReportViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.PermissionUtils
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.command.CommandResponseStatus
import vn.pelrevex.domain.models.command.QuickCommand
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.domain.models.driver.VehicleDriver
import vn.pelrevex.domain.models.notice.NoticeType
import vn.pelrevex.feature.share.bottomSheet.modal.deviceIcon.DeviceIconModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.deviceMarkerPicker.DeviceMarkerPickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.deviceType.DeviceTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.driverDetail.DriverDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.scanImei.ScanImeiModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.timeZone.TimeZoneModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userRole.UserRoleModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl

/**
 * Hilt generates Hilt_MainAdvancedActivity as a subclass of NotifiableActivity, so this class gets
 * injection while NotifiableActivity stays its effective superclass.
 */
@AndroidEntryPoint(NotifiableActivity::class)
class MainAdvancedActivity :
    Hilt_MainAdvancedActivity<ActivityMainAdvancedBinding>(),
    BroadcastAuthReceiver.BroadcastAuthReceiverListener,
    BaseDeviceHandler,
    NavigationBarView.OnItemSelectedListener,
    MyAccountViewActions,
    DeviceTrackingViewActions,
    ReportViewActions {
    /**
     * Function reference the base class uses to inflate the layout binding; its return type must
     * match the ActivityMainAdvancedBinding type argument.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityMainAdvancedBinding =
        ActivityMainAdvancedBinding::inflate

    /**
     * Obtained through viewModels(), so the same instance, including currentSelectedTab, survives
     * configuration changes and lets initViews restore the tab.
     */
    override val viewModel: MainActivityViewModel by viewModels()
    /**
     * The four dialog types this activity declares to the base class.
     */
    override val dialogTypes: List<AppDialogType> = listOf(
        AppDialogType.DEVICE_SERVICE,
        AppDialogType.NOTICE,
        AppDialogType.NOTICE_UPDATE,
        AppDialogType.DEVICE_SENT_GOV
    )
    /**
     * Both receivers start null; a non-null value means the receiver was created and registered.
     */
    private var broadcastAuthReceiver: BroadcastAuthReceiver? = null
    private var broadcastLocaleReceiver: LocaleChangedReceiver? = null
    /**
     * Plain instance, not injected; it holds the device-handling logic that the BaseDeviceHandler
     * overrides below delegate to.
     */
    private val deviceHandler: BaseDeviceHandler = BaseDeviceHandlerImpl()

    private val broadcastLocaleFilter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)

    /**
     * The null check means repeated calls register at most one sign-out receiver per activity
     * instance.
     */
    private fun registerBroadcast() {
        if (broadcastAuthReceiver == null) {
            LogHelper.logDebug(javaClass, "registerBroadcast: ...")
            broadcastAuthReceiver = BroadcastAuthReceiver()
            // The activity is added as listener so the receiver can call back into this instance's
            // BroadcastAuthReceiverListener methods.
            broadcastAuthReceiver?.addListener(this)
            // The action string must match exactly the action used by the sender of the sign-out
            // broadcast.
            val filter = IntentFilter("vn.pelrevex.common.broadcast.SIGN-OUT")
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to this receiver;
            // ContextCompat applies the flag across API levels.
            ContextCompat.registerReceiver(
                this,
                broadcastAuthReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    /**
     * Only unregisters when registerBroadcast created a receiver, avoiding the
     * IllegalArgumentException Android throws for a receiver that was never registered.
     */
    private fun unregisterBroadcast() {
        if (broadcastAuthReceiver != null) {
            LogHelper.logDebug(javaClass, "unregisterBroadcast: ...")
            unregisterReceiver(broadcastAuthReceiver)
        }
    }

    /**
     * The sign-out receiver is registered after the base onCreate and stays registered until
     * onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Register broadcast for events
        registerBroadcast()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister broadcast for events
        unregisterBroadcast()
        // The locale receiver is registered in setupObservers; unregistering and clearing it here
        // stops the system from holding it after the activity is destroyed.
        broadcastLocaleReceiver?.let { unregisterReceiver(it) }
        broadcastLocaleReceiver = null
    }

    /**
     * Runs on every return to the foreground, dismissing any keyboard left open by a previous
     * screen or sheet.
     */
    override fun onResume() {
        super.onResume()

        // Hide keyboard
        hideSoftKeyboard()
    }

    override fun initViews() {
        super.initViews()
        // The listener must be set before selectedItemId is assigned. Assigning the id goes
        // through the same listener as a tap, so selectTab runs and the fragment for the restored
        // tab is pushed.
        binding.bottomNav.setOnItemSelectedListener(this)
        // Example: after a rotation with currentSelectedTab REPORTS, getTabResId gives tab_report
        // and the reports tab is shown again.
        binding.bottomNav.selectedItemId = getTabResId(viewModel.currentSelectedTab)
    }

    override fun setupObservers() {
        // Registered here rather than in onCreate; onDestroy unregisters it and sets the field
        // back to null.
        broadcastLocaleReceiver = LocaleChangedReceiver()
        registerReceiver(broadcastLocaleReceiver, broadcastLocaleFilter)

        // Whenever triggered, we should redirect to Login
        val needAuthorizeFlow = viewModel.needAuthorizeAgain

        // Redirect to LoginScreen
        lifecycleScope.launch {
            // repeatOnLifecycle(STARTED) starts collecting when the activity reaches STARTED,
            // cancels the collection when it drops below, and restarts it on the next start. So
            // the redirect from this flow does not run while the activity is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // NeedAuthorizeCollector casts each value to Boolean: true clears AppState memory
                // data and calls goToLogin, while false only logs.
                needAuthorizeFlow.collect(NeedAuthorizeCollector(this@MainAdvancedActivity))
            }
        }
    }

    /**
     * Runs after the views are set up; notificationType, notificationKey and notificationTs hold
     * the FCM data for this launch and decide which detail sheet opens.
     */
    override fun viewDidLoad() {
        // init sentry here
        setupSentry(this)
        // request notification permission
        PermissionUtils.askForNotificationPermission(this)

        LogHelper.logDebug(javaClass, "handle FCM Intent for type: $notificationType")
        LogHelper.logDebug(javaClass, "handle FCM Intent for key: $notificationKey")
        // An empty type means no notification, so nothing is opened and the tab stays as restored.
        if (notificationType.isNotEmpty()) {
            // Matching ignores case and surrounding spaces: " gps " becomes "GPS" and finds
            // NoticeType.GPS. A name with no matching constant makes find return null, which falls
            // to the else branch.
            when (NoticeType.values()
                .find { e -> e.name == notificationType.trim().uppercase() }) {
                NoticeType.GPS -> {
                    this.showDetailGpsEventModalBottomSheet(
                        this,
                        notificationKey,
                        notificationTs
                    )
                    // The GPS case also switches to the notifications tab. The view model is
                    // updated first, then currentSelectedTab is mapped back to tab_notification so
                    // the bar and the pushed fragment follow it.
                    viewModel.handleNewTabSelected(BottomBarTab.NOTIFICATIONS)
                    binding.bottomNav.selectedItemId =
                        getTabResId(viewModel.currentSelectedTab)
                }

                // Ticket notifications only open the detail sheet and leave the current tab
                // unchanged.
                NoticeType.TICKET -> {
                    this.showDetailTicketModalBottomSheet(
                        this,
                        notificationKey,
                        notificationTs
                    )
                }

                else -> {
                    LogHelper.logDebug(javaClass, "Found UNKNOWN FCM type: $notificationType")
                }
            }
        }
    }

    /**
     * Item ids that match no branch select no tab and push no fragment.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        Timber.d("onNavigationItemSelected: for item ${item.itemId}")
        when (item.itemId) {
            R.id.tab_device_list_advanced -> {
                selectTab(BottomBarTab.DEVICES_ADVANCED)
            }

            R.id.tab_map_advanced -> {
                selectTab(BottomBarTab.MAP_ADVANCED)
            }

            R.id.tab_report -> {
                selectTab(BottomBarTab.REPORTS)
            }

            R.id.tab_notification -> {
                selectTab(BottomBarTab.NOTIFICATIONS)
            }

            R.id.tab_account -> {
                selectTab(BottomBarTab.ACCOUNT)
            }
        }
        // Returning true for any item, known or not, tells the bar to show it as selected.
        return true
    }

    /**
     * Internal so NeedAuthorizeCollector can call it. The extra passes the sign-out flag to
     * LoginActivity, and finish removes this screen so Back from login does not return to it.
     */
    internal fun goToLogin() {
        LogHelper.logDebug(javaClass, "gotoLogin")
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("INTENT_LOGIN_IS_SIGN_OUT", true)
        startActivity(intent)
        finish()
    }

    /**
     * Records the tab in the view model before pushing its fragment with the activity's fragment
     * manager, so currentSelectedTab matches what is shown.
     */
    private fun selectTab(tab: BottomBarTab) {
        LogHelper.logDebug(javaClass, "selectTab: $tab")
        viewModel.handleNewTabSelected(tab)
        pushFragment(supportFragmentManager, tab)
    }

    /**
     * Inverse of the mapping in onNavigationItemSelected for the five tabs; ACCOUNT and any other
     * tab value map to tab_account.
     */
    private fun getTabResId(tab: BottomBarTab): Int {
        return when (tab) {
            BottomBarTab.DEVICES_ADVANCED -> R.id.tab_device_list_advanced
            BottomBarTab.MAP_ADVANCED -> R.id.tab_map_advanced
            BottomBarTab.REPORTS -> R.id.tab_report
            BottomBarTab.NOTIFICATIONS -> R.id.tab_notification
            else -> R.id.tab_account
        }
    }

    /**
     * Sign-out goes straight to goToLogin, and every other menu is passed to handledOnClickMenu
     * together with this activity.
     */
    override fun onClickMenu(menu: MenuType) {
        LogHelper.logDebug(javaClass, "onClickMenu: ${menu.name}")
        if (menu == MenuType.ACCOUNT_SIGN_OUT) {
            LogHelper.logDebug(javaClass, "onSignOut: request")
            goToLogin()
        } else {
            handledOnClickMenu(this, menu)
        }
    }

    /**
     * Device and report menus share the handler used for account menus, but here ACCOUNT_SIGN_OUT
     * gets no special case.
     */
    override fun onClickDeviceMenu(menu: MenuType) {
        handledOnClickMenu(this, menu)
    }

    override fun onClickReportMenu(menu: MenuType) {
        handledOnClickMenu(this, menu)
    }

    /**
     * Does not navigate here; it only reports NeedAuthorizedAgain to the view model. The login
     * redirect in this class is driven by needAuthorizeAgain values that reach
     * NeedAuthorizeCollector.
     */
    override fun unAuthorized() {
        LogHelper.logDebug(javaClass, "unAuthorized ...")
        viewModel.handleEvent(MainActivityUIEvent.NeedAuthorizedAgain)
    }

    /**
     * The overrides from here to the end, except onClickDeviceAction, pass their arguments
     * unchanged to deviceHandler and return its result, so behaviour changes belong in
     * BaseDeviceHandlerImpl.
     */
    override fun getBasicActions(): List<DeviceActionType> {
        return deviceHandler.getBasicActions()
    }

    override fun getCameraActions(cameras: List<Camera>): List<DeviceActionType> {
        return deviceHandler.getCameraActions(cameras)
    }

    override fun getDefenceActions(device: Device): List<DeviceActionType> {
        return deviceHandler.getDefenceActions(device)
    }

    override fun getExtendedActions(): List<DeviceActionType> {
        return deviceHandler.getExtendedActions()
    }

    /**
     * The context comes from the caller rather than from this activity, so the handler works with
     * whichever context the calling screen supplies.
     */
    override fun handleCommandSendResult(
        context: Context,
        result: CommandResponseStatus,
        command: QuickCommand?
    ) {
        deviceHandler.handleCommandSendResult(context, result, command)
    }

    override fun handleCreateFence(context: Context, device: Device?, callback: (LatLng) -> Unit) {
        deviceHandler.handleCreateFence(context, device, callback)
    }

    override fun handleDefenceAction(
        context: Context,
        device: Device,
        isTurnOff: Boolean,
        callback: () -> Unit
    ) {
        deviceHandler.handleDefenceAction(context, device, isTurnOff, callback)
    }

    /**
     * viewActions may be null and is passed through as is; this activity does not substitute
     * itself.
     */
    override fun handleDeviceAction(
        device: Device,
        context: Context,
        action: DeviceActionType,
        viewActions: DeviceTrackingViewActions?
    ) {
        deviceHandler.handleDeviceAction(device, context, action, viewActions)
    }

    override fun handleDeviceExpiredWarning(
        context: Context,
        device: Device,
        callback: () -> Unit
    ) {
        deviceHandler.handleDeviceExpiredWarning(context, device, callback)
    }

    override fun handleDirectionButtonClick(context: Context, position: LatLng) {
        deviceHandler.handleDirectionButtonClick(context, position)
    }

    override fun handleSendSMSAction(context: Context, device: Device, command: QuickCommand) {
        deviceHandler.handleSendSMSAction(context, device, command)
    }

    override fun handleStreetViewButtonClick(context: Context, position: LatLng) {
        deviceHandler.handleStreetViewButtonClick(context, position)
    }

    /**
     * Left empty: this activity takes no action for device action clicks it receives.
     */
    override fun onClickDeviceAction(action: DeviceActionType) {
        // Nothing to do here
    }

    override fun openDeviceIconPicker(
        resultKey: String,
        activity: FragmentActivity,
        listener: DeviceIconModalBottomSheetFragment.DeviceIconDialogListener
    ) {
        deviceHandler.openDeviceIconPicker(resultKey, activity, listener)

    }

    override fun openDeviceTypePicker(
        resultKey: String,
        activity: FragmentActivity,
        listener: DeviceTypePickerBottomSheetFragment.DeviceTypePickerListener
    ) {
        deviceHandler.openDeviceTypePicker(resultKey, activity, listener)

    }

    /**
     * content carries the data for the government-sent alert sheet; the listener may be null and
     * is passed on unchanged.
     */
    override fun openGovAlertDeviceBottomSheet(
        resultKey: String,
        content: DialogContent.SentGovDialog,
        activity: FragmentActivity,
        listener: AppDialogHandlerListener?
    ) {
        deviceHandler.openGovAlertDeviceBottomSheet(resultKey, content, activity, listener)
    }

    override fun openDeviceStatusPicker(fragmentManager: FragmentManager) {
        deviceHandler.openDeviceStatusPicker(fragmentManager)
    }

    override fun openScanImeiModalBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: ScanImeiModalBottomSheet.ScanImeiListener
    ) {
        deviceHandler.openScanImeiModalBottomSheet(resultKey, activity, listener)
    }

    override fun sendDefenceCommand(
        context: Context,
        device: Device,
        command: QuickCommand,
        positiveAction: () -> Unit
    ) {
        deviceHandler.sendDefenceCommand(context, device, command, positiveAction)
    }

    override fun showDeviceMarkerPickerBottomSheet(
        activity: FragmentActivity,
        listener: DeviceMarkerPickerBottomSheetFragment.DeviceMarkerPickerListener,
        markerList: List<Device>
    ) {
        deviceHandler.showDeviceMarkerPickerBottomSheet(activity, listener, markerList)

    }

    /**
     * includeSubAccount and deviceFilterParameter are forwarded to the single-device picker
     * without being checked here.
     */
    override fun showDevicePickerBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
        includeSubAccount: Boolean,
        deviceFilterParameter: DeviceFilterParameter
    ) {
        deviceHandler.showDevicePickerBottomSheet(
            resultKey,
            activity,
            listener,
            includeSubAccount,
            deviceFilterParameter
        )

    }

    override fun showDriverDetail(
        activity: FragmentActivity,
        driver: VehicleDriver?,
        listener: DriverDetailModalBottomSheetFragment.OnSaveDriverDoneListener?
    ) {
        deviceHandler.showDriverDetail(activity, driver, listener)

    }

    override fun showTimeZoneBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: TimeZoneModalBottomSheetFragment.TimeZoneDialogListener
    ) {
        deviceHandler.showTimeZoneBottomSheet(resultKey, activity, listener)

    }

    override fun showUserRoleBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: UserRoleModalBottomSheetFragment.UserRoleDialogListener
    ) {
        deviceHandler.showUserRoleBottomSheet(resultKey, activity, listener)

    }

    /**
     * Like the other sheet openers, this takes the activity as a parameter, so the sheet is shown
     * on the activity the caller passes, not necessarily this one.
     */
    override fun showUserTreeBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: UserTreeModalBottomSheetFragment.UserTreeDialogListener
    ) {
        deviceHandler.showUserTreeBottomSheet(resultKey, activity, listener)

    }

}
