/*
 * Runs the login screen and hands off to the main screen once authentication succeeds. On start it
 * reads a sign-out flag from the launching intent, then asks for notification permission and sets
 * up notification channels. When an auth event reports success, it opens the main screen,
 * forwarding any pending notification held by the base class, and closes itself.
 */
package vn.pelrevex.android.ui.login

import android.os.Build
import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityLoginBinding
import vn.pelrevex.android.util.SceneUtility
import vn.pelrevex.android.util.firebase.MyFirebaseMessagingService
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.PermissionUtils
import vn.pelrevex.domain.listener.AuthEvent
import vn.pelrevex.domain.listener.AuthListener

@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>(), AuthListener {

  override val bindingInflater: (LayoutInflater) -> ActivityLoginBinding
    get() = ActivityLoginBinding::inflate

  override val viewModel: BaseViewModel by viewModels()

  override fun initData() {
    super.initData()
    // A missing extras bundle or key yields false, so auto-login is switched off only when the
    // caller explicitly marks a sign-out.
    val isSignOut = intent.extras?.getBoolean("INTENT_LOGIN_IS_SIGN_OUT") ?: false
    if (isSignOut) {
      AppState.getInstance().updateIsAutoLogin(false)
    }
  }

  override fun onResume() {
    super.onResume()
  }

  override fun viewDidLoad() {
    LogHelper.logDebug(javaClass, "viewDidLoad...")

    PermissionUtils.askForNotificationPermission(this)

    // Notification channels exist only from API 26, so older devices skip this call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      MyFirebaseMessagingService.setupNotificationChannels(applicationContext)
    }
  }

  override fun onAuthEvent(event: AuthEvent) {
    LogHelper.logDebug(javaClass, "onAuthEvent: $event")
    // Only a successful login moves on; every other event is just logged and the screen stays
    // open.
    when (event) {
      is AuthEvent.OnLoginSuccess -> {
        goToMain()
      }

      else -> {
        LogHelper.logDebug(javaClass, "onAuthEvent: UNKNOWN AUTH EVENT: $event")
      }
    }
  }

  private fun showProfileUpdate() {
    LogHelper.logDebug(javaClass, "showProfileUpdate... ")
  }

  private fun goToMain() {
    val intent = SceneUtility.getMainActivity(this)

    // Forward the pending notification to the main screen
    if (notificationType.isNotEmpty()) {
      intent.putExtra("INTENT_FCM_ID", notificationKey)
      intent.putExtra("INTENT_FCM_TYPE", notificationType)
      intent.putExtra("INTENT_FCM_TIMESTAMP", notificationTs)
    }

    startActivity(intent)
    // Finishing removes login from the back stack, so Back on the main screen does not return
    // here.
    finish()
  }
}
