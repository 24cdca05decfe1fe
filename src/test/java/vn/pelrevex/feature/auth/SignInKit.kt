/*
 * Test helpers of the sign-in screens: the program's start (launcher, then the sign-in screen),
 * the screen shown in LoginActivity's navigation host, typing into it, waiting for the server
 * stand-in's answers, and a clean session (no token, no saved sign-ins) around each test.
 */
package vn.pelrevex.feature.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import vn.pelrevex.android.config.database.AppDatabase
import vn.pelrevex.android.launch
import vn.pelrevex.android.ui.ManagerActivity
import vn.pelrevex.android.ui.login.LoginActivity
import vn.pelrevex.android.util.SceneUtility
import vn.pelrevex.common.app.AppState
import vn.pelrevex.android.R as AppR

/** Runs the main looper (and its delayed tasks) until cond holds, while the network threads work. */
fun waitUntil(timeoutMs: Long = 30_000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (cond()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** The program's start: the launcher hands on to the sign-in screen, which is started from its intent. */
fun startProgram(): LoginActivity {
    val launcher = launch(ManagerActivity::class.java).setup().get()
    val next = shadowOf(launcher).nextStartedActivity
    return startLogin(next)
}

/** The last sign-in screen's controller, to stop it as Android does once the main screen covers it. */
var loginController: ActivityController<LoginActivity>? = null

fun startLogin(intent: Intent? = null): LoginActivity {
    loginController = launch(LoginActivity::class.java, intent).setup().visible()
    val login = loginController!!.get()
    // AuthFragment hands over to the login screen of the build's style.
    waitUntil {
        login.navHost().navController.currentDestination?.id != R.id.authFragment &&
            login.navHost().childFragmentManager.fragments.lastOrNull()?.isResumed == true
    }
    return login
}

fun LoginActivity.navHost() = supportFragmentManager.findFragmentById(AppR.id.nav_host) as NavHostFragment

/** The screen the navigation host shows now. */
fun LoginActivity.screen(): Fragment = navHost().childFragmentManager.fragments.last()

/** Shows another destination of the sign-in graph (a login variant, the phone update screen). */
fun LoginActivity.open(destinationId: Int): Fragment {
    navHost().navController.navigate(destinationId)
    waitUntil { navHost().navController.currentDestination?.id == destinationId && screen().isResumed }
    return screen()
}

fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

fun Fragment.type(id: Int, text: String) {
    view<EditText>(id).setText(text)
}

/** Types the account and password and taps Log in once the screen has enabled it. */
fun Fragment.signIn(username: String, password: String) {
    type(R.id.txtAccount, username)
    type(R.id.txtPassword, password)
    waitUntil { view<View>(R.id.btnLogin).isEnabled }
    view<View>(R.id.btnLogin).performClick()
}

/** True once the sign-in screen has opened the main screen of the build's style. */
fun LoginActivity.openedMainScreen(): Boolean =
    shadowOf(this).peekNextStartedActivity()?.component?.className ==
        SceneUtility.getMainActivity(this).component?.className

/** The first view under root that shows this text. */
fun findText(root: View, text: String): View? {
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** No session in memory and no saved sign-ins, before and after each test (the process outlives tests). */
class CleanSession : ExternalResource() {
    override fun before() = clear()

    override fun after() = clear()

    fun clear() {
        AppState.getInstance().clearMemoryData()
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).lastLoginDao()
        runBlocking { dao.getLastLogins().first().forEach { dao.deleteLastLogin(it.username) } }
    }
}
