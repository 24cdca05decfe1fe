/*
 * Sets up the main screen's app-wide services and routes its navigation: crash reporting, sign-out
 * back to login, bottom-sheet detail dialogs, bottom-bar tab switching and menu items that open
 * other screens. The class holds no fields, so every call works only on the activity or
 * FragmentManager passed in. The four bottom-sheet methods share one pattern: remove any sheet
 * already showing under the same tag, add the step to the back stack, then show the new sheet.
 * pushFragment keeps one fragment per tab, keyed by the tab's name, and switches tabs by hiding
 * and showing fragments rather than replacing them.
 */
package vn.pelrevex.android.ui.main

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import io.sentry.Sentry

import timber.log.Timber

import vn.pelrevex.android.R
import vn.pelrevex.android.ui.account.contactSupplier.ContactSupplierActivity
import vn.pelrevex.android.ui.account.distributor_tracking.DistributorTrackingActivity
import vn.pelrevex.android.ui.account.driver_manager.ManagementDriverActivity
import vn.pelrevex.android.ui.account.fence.ManagementFenceActivity
import vn.pelrevex.android.ui.account.landmark.ManagementLandmarkActivity
import vn.pelrevex.android.ui.account.notice.NoticeActivity
import vn.pelrevex.android.ui.account.setting.ManagementSettingActivity
import vn.pelrevex.android.ui.account.share_location.TrackingShareActivity
import vn.pelrevex.android.ui.account.ticket.TicketActivity
import vn.pelrevex.android.ui.account.ticket.bottomSheet.TicketDetailModalBottomSheetFragment
import vn.pelrevex.android.ui.account.write_driver_card.WriteDriverCardActivity
import vn.pelrevex.android.ui.account.write_driver_card_nfc.WriteDriverCardNfcActivity
import vn.pelrevex.android.ui.business.BusinessActivity
import vn.pelrevex.android.ui.device.features.DeviceCameraLiveBabelActivity
import vn.pelrevex.android.ui.device.features.DeviceCameraLiveExoActivity
import vn.pelrevex.android.ui.device.features.DeviceCameraPhotosActivity
import vn.pelrevex.android.ui.device.features.DeviceCameraVideosActivity
import vn.pelrevex.android.ui.device.features.DeviceCommandActivity
import vn.pelrevex.android.ui.device.features.DeviceHistoryRoutesActivity
import vn.pelrevex.android.ui.device.features.DeviceInfoActivity
import vn.pelrevex.android.ui.device.features.DeviceNotificationActivity
import vn.pelrevex.android.ui.device.features.DevicePlaybackAdvancedActivity
import vn.pelrevex.android.ui.device.features.DevicePlaybackBasicActivity
import vn.pelrevex.android.ui.device.features.DeviceTrackingAdvancedActivity
import vn.pelrevex.android.ui.device.features.DeviceTrackingBasicActivity
import vn.pelrevex.android.ui.device.features.DeviceTrackingProfessionalActivity
import vn.pelrevex.android.ui.features.serviceNotice.DeviceServiceNoticeActivity
import vn.pelrevex.android.ui.home.UltimateHomeFragment
import vn.pelrevex.android.ui.login.LoginActivity
import vn.pelrevex.android.ui.notification.setting.NotificationSettingActivity
import vn.pelrevex.android.ui.report.ReportFuelChartActivity
import vn.pelrevex.android.ui.report.ReportPhotoActivity
import vn.pelrevex.android.ui.report.ReportSpeedChartActivity
import vn.pelrevex.android.ui.report.ReportSummaryByDaysActivity
import vn.pelrevex.android.ui.report.ReportSummaryByDeviceActivity
import vn.pelrevex.android.ui.report.ReportTemperatureChartActivity
import vn.pelrevex.android.ui.report.ReportTripDetailActivity
import vn.pelrevex.android.ui.report.ReportTripListActivity
import vn.pelrevex.android.ui.utility.document.ManagementDocumentActivity
import vn.pelrevex.android.ui.utility.favoriteFeature.FavoriteFeatureEditActivity
import vn.pelrevex.android.ui.utility.remind.ManagementRemindActivity
import vn.pelrevex.android.ui.utility.videoDownload.VideoDownloadActivity
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.dialog.AppDialogHandlerListener
import vn.pelrevex.common.dialog.model.DialogContent
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.feature.account.ui.account.AccountFragment
import vn.pelrevex.feature.account.ui.account_ultimate.AccountUltimateFragment
import vn.pelrevex.feature.account.ui.reportMenu.ReportMenuFragment
import vn.pelrevex.feature.device.device_list.advanced.DeviceListAdvancedFragment
import vn.pelrevex.feature.device.device_list.basic.DeviceListBasicFragment
import vn.pelrevex.feature.device.device_list.galaxy.DeviceListGalaxyFragment
import vn.pelrevex.feature.device.device_list.professional.DeviceListProfessionalFragment
import vn.pelrevex.feature.map.advanced.MapAdvancedFragment
import vn.pelrevex.feature.map.basic.MapBasicFragment
import vn.pelrevex.feature.map.professional.MapProfessionalFragment
import vn.pelrevex.feature.map.smart.MapSmartFragment
import vn.pelrevex.feature.notification.notification.NotificationListFragment
import vn.pelrevex.feature.share.bottomSheet.modal.noticeDetailModal.NoticeDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.ui.notificationDetail.NotificationDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.ui.profileUpdate.ProfileUpdateModalBottomSheetFragment

class MainActivityHandlerImpl() : MainActivityHandler {

    /**
     * Reads the DSN from a string resource before starting Sentry. If a profile is already stored
     * in AppState, it is attached as the Sentry user. With no signed-in profile, events are
     * reported without a user context.
     */
    override fun setupSentry(context: Context) {
        LogHelper.logDebug(MainActivityHandlerImpl::class.java, "setupSentry ...")
        val sentryDsn = context.resources.getString(R.string.app_sentry_dsn)
        Sentry.init(sentryDsn)
        AppState.getInstance().profile?.let { SentryHelper.setContextUser(it) }
    }

    /**
     * Marks the launch as a sign-out with a boolean extra, then finishes the calling activity so
     * Back from the login screen cannot return to it.
     */
    override fun goToLogin(activity: Activity) {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.putExtra("INTENT_LOGIN_IS_SIGN_OUT", true)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun showDetailGpsEventModalBottomSheet(
        activity: FragmentActivity,
        key: String,
        timestamp: String,
    ) {
        // One transaction holds both the removal of an old sheet and the adding of the new one, so
        // the swap happens in a single commit.
        val transaction = activity.supportFragmentManager.beginTransaction()
        val prevFragment =
            activity.supportFragmentManager.findFragmentByTag(
                "NotificationDetailModalBottomSheetFragment")

        // Removing an existing sheet with the same tag keeps at most one notification detail sheet
        // on screen when this is called several times in a row.
        if (prevFragment != null) {
            transaction.remove(prevFragment)
        }
        // Because the transaction is on the back stack, pressing Back pops it: the sheet is
        // dismissed and any sheet removed above comes back.
        transaction.addToBackStack(null)

        // The key and timestamp are handed over through setup on the new instance before it is
        // shown, not through fragment arguments.
        val dialogFragment = NotificationDetailModalBottomSheetFragment().apply {
            setup(key, timestamp)
        }
        // show(transaction, tag) adds the sheet under this tag and commits the transaction. The
        // tag must match the one searched for above, or the next call will not find and remove
        // this sheet.
        dialogFragment.show(transaction, "NotificationDetailModalBottomSheetFragment")
    }

    override fun showDetailTicketModalBottomSheet(
        activity: FragmentActivity,
        key: String,
        timestamp: String,
    ) {
        // Same replace-then-show sequence as the notification sheet, but under the ticket sheet's
        // own tag, so a ticket sheet and a notification sheet can be open together.
        val transaction = activity.supportFragmentManager.beginTransaction()
        val prevFragment =
            activity.supportFragmentManager.findFragmentByTag(
                "TicketDetailModalBottomSheetFragment")

        if (prevFragment != null) {
            transaction.remove(prevFragment)
        }
        transaction.addToBackStack(null)

        // Unlike the other sheets, this one receives the key and timestamp through its
        // constructor.
        val dialogFragment = TicketDetailModalBottomSheetFragment(key, timestamp)
        dialogFragment.show(transaction, "TicketDetailModalBottomSheetFragment")
    }

    override fun showDetailNoticeModalBottomSheet(
        activity: FragmentActivity,
        item: DialogContent.ActiveNoticeDialog,
        listener: AppDialogHandlerListener?,
    ) {
        // The whole show sequence is wrapped, so a failure is logged at debug level and swallowed.
        // In that case no sheet appears and the caller is not told; for example, committing after
        // the activity has saved its state throws IllegalStateException.
        try {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val prevFragment =
                activity.supportFragmentManager.findFragmentByTag(
                    "NoticeDetailModalBottomSheetFragment")

            if (prevFragment != null) {
                transaction.remove(prevFragment)
            }
            transaction.addToBackStack(null)

            // The item and the optional listener are given to the sheet before it is shown. A null
            // listener is passed through unchanged.
            val dialogFragment = NoticeDetailModalBottomSheetFragment().apply {
                setup(item, listener)
            }

            dialogFragment.show(transaction, "NoticeDetailModalBottomSheetFragment")
        }catch (ex: Exception){
            LogHelper.logDebug(MainActivityHandlerImpl::class.java, "ex: ${ex.message}")
        }

    }

    override fun showProfileUpdateModalBottomSheet(
        activity: FragmentActivity,
    ) {
        // Follows the same replace-then-show sequence as the other sheets. The profile update
        // sheet takes no input.
        val transaction = activity.supportFragmentManager.beginTransaction()
        val prevFragment =
            activity.supportFragmentManager.findFragmentByTag(
                "ProfileUpdateModalBottomSheetFragment")

        if (prevFragment != null) {
            transaction.remove(prevFragment)
        }
        transaction.addToBackStack(null)

        val dialogFragment = ProfileUpdateModalBottomSheetFragment()
        dialogFragment.show(transaction, "ProfileUpdateModalBottomSheetFragment")
    }


    /***
     * Push Fragment to Container
     * */
    override fun pushFragment(
        fragmentManager: FragmentManager,
        tab: BottomBarTab
    ) {
        // Each tab keeps a single fragment, tagged with tab.name. The first visit creates it.
        // Later visits reuse the hidden instance, so its state is kept between switches.
        LogHelper.logDebug(MainActivityHandlerImpl::class.java, "pushFragment for tab ${tab.name}")

        val ft = fragmentManager.beginTransaction()
        // A fragment is added only when none is found under the tab's tag. A tab with no branch
        // below falls to the else branch, which only logs an error. The loop below still hides
        // every fragment, so the container then shows nothing for that tab.
        if (fragmentManager.findFragmentByTag(tab.name) == null) {
            when (tab) {
                BottomBarTab.DEVICES_BASIC -> {
                    ft.add(R.id.container, DeviceListBasicFragment(), tab.name)
                }
                BottomBarTab.DEVICES_ADVANCED -> {
                    ft.add(R.id.container, DeviceListAdvancedFragment(), tab.name)
                }
                BottomBarTab.DEVICES_GALAXY -> {
                    ft.add(R.id.container, DeviceListGalaxyFragment(), tab.name)
                }
                BottomBarTab.MAP_BASIC -> {
                    ft.add(R.id.container, MapBasicFragment(), tab.name)
                }
                BottomBarTab.MAP_SMART -> {
                    ft.add(R.id.container, MapSmartFragment(), tab.name)
                }
                BottomBarTab.REPORTS -> {
                    ft.add(R.id.container, ReportMenuFragment(), tab.name)
                }
                BottomBarTab.MAP_ADVANCED -> {
                    ft.add(R.id.container, MapAdvancedFragment(), tab.name)
                }
                BottomBarTab.MAP_PROFESSIONAL -> {
                    ft.add(R.id.container, MapProfessionalFragment(), tab.name)
                }
                BottomBarTab.NOTIFICATIONS -> {
                    ft.add(R.id.container, NotificationListFragment(), tab.name)
                }
                BottomBarTab.ACCOUNT -> {
                    ft.add(R.id.container, AccountFragment(), tab.name)
                }
                BottomBarTab.DEVICES_PROFESSIONAL -> {
                    ft.add(R.id.container, DeviceListProfessionalFragment(), tab.name)
                }
                BottomBarTab.HOME -> {
                    ft.add(R.id.container, UltimateHomeFragment(), tab.name)
                }
                BottomBarTab.ACCOUNT_ULTIMATE -> {
                    ft.add(R.id.container, AccountUltimateFragment(), tab.name)
                }
                else -> Timber.tag("MainHandlerImpl").e("Unknown tab: %s", tab)
            }
        }

        // Hide all fragments
        for (fragment in fragmentManager.fragments) {
            // Every fragment already added to this manager is hidden, including the one for the
            // selected tab; the show that follows undoes this for that tab within the same
            // transaction. A fragment added earlier in this same transaction is not yet in
            // fragmentManager.fragments or findable by tag, so it is neither hidden nor shown here
            // and stays visible as newly added. For example, on the first switch from HOME to
            // ACCOUNT, HOME is hidden and AccountFragment is added visible.
            ft.hide(fragment)
        }


        // Show selected fragment
        fragmentManager.findFragmentByTag(tab.name)?.let { ft.show(it) }
        // This commit does not throw if the activity has already saved its state. The change may
        // be lost if the activity is then recreated.
        ft.commitAllowingStateLoss()
    }

    override fun handledOnClickMenu(
        activity: Activity,
        menu: MenuType
    ) {
        // Each menu type listed below opens one activity. Extras are not added here, so the target
        // screens get no parameters from this method.
        LogHelper.logDebug(MainActivityHandlerImpl::class.java, "handledOnClickMenu: $menu")
        // Any menu type without a branch, for example one handled elsewhere, yields null after a
        // debug log, and nothing is started.
        val intent: Intent? = when (menu) {
            MenuType.DEVICE_TRACKING_BASIC -> Intent(activity, DeviceTrackingBasicActivity::class.java)
            MenuType.DEVICE_TRACKING_ADVANCED -> Intent(activity, DeviceTrackingAdvancedActivity::class.java)
            MenuType.DEVICE_TRACKING_PROFESSIONAL -> Intent(activity, DeviceTrackingProfessionalActivity::class.java)
            MenuType.DEVICE_PLAYBACK_BASIC -> Intent(activity, DevicePlaybackBasicActivity::class.java)
            MenuType.DEVICE_PLAYBACK_ADVANCED -> Intent(activity, DevicePlaybackAdvancedActivity::class.java)
            MenuType.DEVICE_INFO -> Intent(activity, DeviceInfoActivity::class.java)
            MenuType.DEVICE_NOTIFICATION -> Intent(activity, DeviceNotificationActivity::class.java)
            MenuType.DEVICE_COMMAND -> Intent(activity, DeviceCommandActivity::class.java)
            MenuType.DEVICE_ROUTES -> Intent(activity, DeviceHistoryRoutesActivity::class.java)
            MenuType.DEVICE_LIVESTREAM -> Intent(activity, DeviceCameraLiveExoActivity::class.java)
            MenuType.DEVICE_LIVESTREAM_CMSV -> Intent(activity, DeviceCameraLiveBabelActivity::class.java)
            MenuType.DEVICE_VIDEOS -> Intent(activity, DeviceCameraVideosActivity::class.java)
            MenuType.DEVICE_PHOTOS -> Intent(activity, DeviceCameraPhotosActivity::class.java)
            MenuType.NOTIFICATION_SETTING -> Intent(activity, NotificationSettingActivity::class.java)
            MenuType.REPORT_SUMMARY_BY_DAYS -> Intent(activity, ReportSummaryByDaysActivity::class.java)
            MenuType.REPORT_SUMMARY_BY_DEVICE -> Intent(activity, ReportSummaryByDeviceActivity::class.java)
            MenuType.REPORT_PHOTO -> Intent(activity, ReportPhotoActivity::class.java)
            MenuType.REPORT_CHART_SPEED -> Intent(activity, ReportSpeedChartActivity::class.java)
            MenuType.REPORT_MOVEMENT_TRIPS -> Intent(activity, ReportTripListActivity::class.java)
            MenuType.REPORT_MOVEMENT_TRIP_DETAIL -> Intent(activity, ReportTripDetailActivity::class.java)
            MenuType.REPORT_CHART_FUEL -> Intent(activity, ReportFuelChartActivity::class.java)
            MenuType.REPORT_CHART_TEMPERATURE -> Intent(activity, ReportTemperatureChartActivity::class.java)
            MenuType.DISTRIBUTOR_STATUS_REPORT -> Intent(activity, DistributorTrackingActivity::class.java)
            MenuType.DISTRIBUTOR_BUSINESS -> Intent(activity, BusinessActivity::class.java)
            MenuType.ACCOUNT_LANDMARK -> Intent(activity, ManagementLandmarkActivity::class.java)
            MenuType.ACCOUNT_LOCATION_SHARE -> Intent(activity, TrackingShareActivity::class.java)
            MenuType.ACCOUNT_MANAGEMENT_DRIVER -> Intent(activity, ManagementDriverActivity::class.java)
            MenuType.ACCOUNT_FENCE -> Intent(activity, ManagementFenceActivity::class.java)
            MenuType.ACCOUNT_SETTING -> Intent(activity, ManagementSettingActivity::class.java)
            MenuType.ACCOUNT_WRITE_DRIVER_CARD -> Intent(activity, WriteDriverCardActivity::class.java)
            MenuType.ACCOUNT_WRITE_DRIVER_CARD_BY_NFC -> Intent(activity, WriteDriverCardNfcActivity::class.java)
            MenuType.ACCOUNT_DOCUMENT -> Intent(activity, ManagementDocumentActivity::class.java)
            MenuType.ACCOUNT_REMINDER -> Intent(activity, ManagementRemindActivity::class.java)
            MenuType.UTILITY_DOWNLOAD_VIDEO -> Intent(activity, VideoDownloadActivity::class.java)
            MenuType.ACCOUNT_NOTICE -> Intent(activity, NoticeActivity::class.java)
            MenuType.ACCOUNT_TICKET -> Intent(activity, TicketActivity::class.java)
            MenuType.ACCOUNT_CONTACT_SUPPLIER -> Intent(activity, ContactSupplierActivity::class.java)
            MenuType.FEATURE_DEVICE_SERVICE_NOTICE -> Intent(activity, DeviceServiceNoticeActivity::class.java)
            MenuType.MENU_FAVORITE_SETTING -> Intent(activity, FavoriteFeatureEditActivity::class.java)
            else -> {
                LogHelper.logDebug(MainActivityHandlerImpl::class.java, "unknown menu: $menu")
                null
            }
        }

        if (intent != null) {
            // On API 34 and above, the slide animation is passed as an ActivityOptions bundle in
            // the start call, since overridePendingTransition is deprecated from that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                LogHelper.logDebug(MainActivityHandlerImpl::class.java, "startActivity: 1")
                activity.startActivity(
                    intent,
                    ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_stay).toBundle()
                )
            } else {
                // Older versions start the activity first and then set the transition.
                // overridePendingTransition only affects a transition that was just requested, so
                // this order has to be kept. Both paths slide the new screen in from the right
                // while the current one stays in place.
                LogHelper.logDebug(MainActivityHandlerImpl::class.java, "startActivity: 2")
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay)
            }
        }
    }
}
