/*
 * Keeps a reference to the latest activity by registering itself for lifecycle callbacks at
 * construction. Created, started and resumed each overwrite that reference. The paused, stopped,
 * destroyed and save-state callbacks do nothing, so the stored activity stays set after those
 * events.
 */
package vn.pelrevex.common.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import vn.pelrevex.common.log.LogHelper

class AppOpenManager(myApplication: Application) : Application.ActivityLifecycleCallbacks {
    private var activity: Activity? = null

    init {
        myApplication.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        LogHelper.logDebug(javaClass, "onActivityCreated")
        this.activity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
