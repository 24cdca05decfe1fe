/*
 * Test helpers past the sign-in: the main screen the sign-in screen opens, another style's main
 * screen with the same session, tabs, the screens a tap starts, taps on shown texts and dialogs.
 */
package vn.pelrevex.android

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationBarView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import vn.pelrevex.android.ui.ManagerActivity
import vn.pelrevex.feature.auth.loginController
import vn.pelrevex.feature.auth.openedMainScreen
import vn.pelrevex.feature.auth.screen
import vn.pelrevex.feature.auth.signIn
import vn.pelrevex.feature.auth.startLogin
import vn.pelrevex.feature.auth.waitUntil

/** Controllers of the screens this test has started (launch), to end them when it ends. */
private val startedScreens = mutableListOf<ActivityController<*>>()

/** Builds a screen as Robolectric.buildActivity does, and keeps it to be ended with the test. */
fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
    Robolectric.buildActivity(cls, intent).also { startedScreens += it }

/**
 * Ends every screen this test started, the last first, as when a person leaves the app: the work
 * bound to them (loads, polling, timers) ends with them instead of posting into the next test.
 */
fun endScreens() {
    try {
        startedScreens.asReversed().forEach { it.close() }
    } finally {
        startedScreens.clear()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Launcher (with a push's extras, if any) → sign-in → the main screen the sign-in screen starts. */
fun signInToMain(user: String, password: String, push: Intent.() -> Unit = {}): FragmentActivity {
    val launcher = launch(ManagerActivity::class.java, Intent().apply(push)).setup().get()
    val login = startLogin(shadowOf(launcher).nextStartedActivity)
    login.screen().signIn(user, password)
    waitUntil { login.openedMainScreen() }
    loginController!!.pause().stop() // covered by the main screen
    return follow(login)
}

/** The screen of this app started last (of the expected class, if given): built, shown and left to settle. */
fun follow(from: Activity, expected: Class<out Activity>? = null): FragmentActivity {
    var next: Intent? = null
    waitUntil {
        generateSequence { shadowOf(from).nextStartedActivity }
            .forEach { if (it.component != null && (expected == null || it.component?.className == expected.name)) next = it }
        next != null
    }
    val cls = Class.forName(next!!.component!!.className).asSubclass(FragmentActivity::class.java)
    return launch(cls, next).setup().visible().get().also { waitUntil(2_000) { true } }
}

/** Lets the screen's own loads and form updates land (real time passes), as a person's pause would. */
fun settle(millis: Long = 1_500) {
    val start = System.currentTimeMillis()
    waitUntil { System.currentTimeMillis() - start > millis }
}

/** Another style's main screen, opened with the session signed in (the build picks one style). */
fun <A : FragmentActivity> openVariant(cls: Class<A>): A =
    launch(cls, Intent()).setup().visible().get()

fun FragmentActivity.selectTab(itemId: Int) {
    findView(window.decorView, NavigationBarView::class.java)!!.selectedItemId = itemId
}

/** Every fragment of the activity, nested ones too. */
fun FragmentActivity.allFragments(): List<Fragment> {
    fun walk(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + walk(it.childFragmentManager) }
    return walk(supportFragmentManager)
}

/** The resumed fragment of this type, waited for. */
inline fun <reified T : Fragment> FragmentActivity.shown(): T {
    waitUntil { allFragments().any { it is T && it.isResumed && it.view != null } }
    return allFragments().first { it is T && it.isResumed } as T
}

/** Taps the clickable view around the first shown text, once it shows. */
fun Activity.clickText(text: String) {
    var view: View? = null
    waitUntil { view = findShownText(window.decorView, text); view != null }
    var clickable: View? = view
    while (clickable != null && !clickable.hasOnClickListeners()) clickable = clickable.parent as? View
    (clickable ?: error("no clickable view around \"$text\"")).performClick()
}

/**
 * The showing dialog that came last of those this test acts on, once it shows: the tap's own
 * dialog, not a notice sheet or startup notice that a main screen left open under the tested
 * screen shows meanwhile.
 */
fun shownDialog(mine: (Dialog) -> Boolean): Dialog {
    var dialog: Dialog? = null
    waitUntil { dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && mine(it) }; dialog != null }
    return dialog!!
}

/** The showing dialog that shows this text (its title or message). */
fun shownDialog(text: String): Dialog = shownDialog { d -> d.window?.decorView?.let { findShownText(it, text) } != null }

/** Taps a button of the alert (a confirmation) that showed last. */
fun clickDialogButton(which: Int) = (shownDialog { it is AlertDialog } as AlertDialog).getButton(which).performClick()

fun shownTexts(root: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}

/** What a form field shows: its texts and its pictures (a picked icon shows as a new drawable). */
fun shownState(field: View): List<Any?> {
    val out = mutableListOf<Any?>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is android.widget.ImageView) out += v.drawable
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(field)
    return out
}

fun findShownText(v: View, text: String): View? {
    if (!v.isShown) return null
    if (v is TextView && v.text.toString() == text) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) findShownText(v.getChildAt(i), text)?.let { return it }
    return null
}

fun <T : View> findView(v: View, type: Class<T>): T? {
    if (type.isInstance(v)) return type.cast(v)
    if (v is ViewGroup) for (i in 0 until v.childCount) findView(v.getChildAt(i), type)?.let { return it }
    return null
}
