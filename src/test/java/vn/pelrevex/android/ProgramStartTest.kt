/*
 * The program's start, as a person sees it: the launcher hands on to the sign-in screen, which shows
 * the account and password fields of the build's login style. Run alone it is also the README's
 * start command: it prints the texts on the screen and writes a PNG of it (-Dscreen.png=FILE).
 */
package vn.pelrevex.android

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import vn.pelrevex.android.ui.ManagerActivity
import vn.pelrevex.android.ui.login.LoginActivity
import vn.pelrevex.feature.auth.R as AuthR
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStartTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun startShowsTheSignInScreen() {
        val launcher = launch(ManagerActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(launcher.isFinishing)

        val login = launch(LoginActivity::class.java, next).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = Screen.texts(login)
        println("Screen texts:\n" + texts.joinToString("\n") { "  $it" })
        val png = Screen.png(login, File(System.getProperty("screen.png", "target/screen-start.png")))
        println("Screen picture: ${png.absolutePath}")

        assertTrue(login.findViewById<android.view.View>(AuthR.id.txtAccount).isShown)
        assertTrue(login.findViewById<android.view.View>(AuthR.id.txtPassword).isShown)
        assertTrue(login.findViewById<android.view.View>(AuthR.id.btnLogin).isShown)
    }
}
