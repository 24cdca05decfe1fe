/*
 * Test support for the main screens: a signed-in session made by the app's own sign-in code
 * (LoginViewModel against the server stand-in), and waiting for work that runs off the main thread.
 */
package vn.pelrevex.android.ui.main

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import vn.pelrevex.android.ui.login.LoginActivity
import vn.pelrevex.common.app.AppState
import vn.pelrevex.feature.auth.common.LoginFormData
import vn.pelrevex.feature.auth.common.LoginViewModel

object Session {
    fun signIn(username: String, password: String) {
        val host = Robolectric.buildActivity(LoginActivity::class.java).create().get()
        val viewModel = ViewModelProvider(host)[LoginViewModel::class.java]
        viewModel.login(LoginFormData().apply { this.username = username; this.password = password })
        waitUntil { AppState.getInstance().isLoggedIn() && AppState.getInstance().profile != null }
    }

    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
