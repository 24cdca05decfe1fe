/*
 * Declares what the main screen delegates: error-reporting setup with Sentry, menu handling,
 * returning to login, switching tab fragments, and bottom sheets for GPS events, tickets, notices
 * and profile updates.
 */
package vn.pelrevex.android.ui.main

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import vn.pelrevex.common.dialog.AppDialogHandlerListener
import vn.pelrevex.common.dialog.model.DialogContent
import vn.pelrevex.common.models.menu.MenuType

interface MainActivityHandler {
  fun setupSentry(context: Context)
  fun handledOnClickMenu(activity: Activity, menu: MenuType)
  fun goToLogin(activity: Activity)

  fun pushFragment(fragmentManager: FragmentManager, tab: BottomBarTab)

  fun showDetailGpsEventModalBottomSheet(activity: FragmentActivity, key: String, timestamp: String)

  fun showDetailTicketModalBottomSheet(activity: FragmentActivity, key: String, timestamp: String)

  /**
   * Unlike the other sheets, the notice sheet receives a full content object and reports back
   * through the given listener.
   */
  fun showDetailNoticeModalBottomSheet(
    activity: FragmentActivity,
    item: DialogContent.ActiveNoticeDialog,
    listener: AppDialogHandlerListener?
  )

  fun showProfileUpdateModalBottomSheet(activity: FragmentActivity)
}
