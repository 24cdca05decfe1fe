/*
 * Application entry point that, when the process starts, chooses the Maps renderer and info-window
 * cap from the device language, installs a crash handler and hands the application context to
 * shared singletons. It also builds the theme descriptor and creates the app-open manager. The
 * companion keeps this object for static access, and also supplies WorkManager's configuration and
 * the Maps SDK callback.
 */
package vn.pelrevex.android

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.multidex.MultiDex
import androidx.work.Configuration
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import dagger.hilt.android.HiltAndroidApp
import vn.pelrevex.android.util.AppTheme
import vn.pelrevex.common.app.AppOpenManager
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.storage.ModelPreferencesManager
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.common.utils.OtherUtils

@HiltAndroidApp(Application::class)
class App : Hilt_App(), Configuration.Provider, OnMapsSdkInitializedCallback {

    override fun onCreate() {

        super.onCreate()
        LogHelper.logDebug(this.javaClass, "onCreate initializing ...")

        // Only the primary locale's language is checked. For "hi" the LATEST renderer and a cap of
        // 1000 are used; any other language gets LEGACY and a cap of 20000.
        val language = this.resources.configuration.locale.language
        if (language == "hi") {
            //set MapUtility max  InfoWndow Show Number
            MapUtility.setMaxInfoWindowShowNumber(1000)
            // Passing this as the callback means the renderer the SDK actually grants is reported
            // later in onMapsSdkInitialized, not returned here.
            MapsInitializer.initialize(
                this.applicationContext,
                MapsInitializer.Renderer.LATEST,
                this
            )
        } else {
            //set MapUtility max  InfoWndow Show Number
            MapUtility.setMaxInfoWindowShowNumber(20000)
            MapsInitializer.initialize(
                this.applicationContext,
                MapsInitializer.Renderer.LEGACY,
                this
            )
        }
        LogHelper.logDebug(this.javaClass, "Current language: $language")
        activities = ArrayList()
        // instance is lateinit, so getInstance throws if it is called before this line has run.
        instance = this
        Thread.setDefaultUncaughtExceptionHandler(vn.pelrevex.android.util.CrashHandler(applicationContext))
        MultiDex.install(this)

        // Long-lived singletons get the application context rather than this, so they never hold
        // an Activity.
        AppState.getInstance().setContext(this.applicationContext)
        ModelPreferencesManager.with(this)

        val themeSetting = AppTheme().apply {
            // If the package name is absent, an empty string is stored instead of null.
            applicationId =
                applicationContext.packageName ?: ""
            versionName = OtherUtils.getVersionNameAndCode(applicationContext)
        }
        ThemeHelper.setTheme(themeSetting)

        this.setupLogging()

        appOpenManager =
            AppOpenManager(this)
    }

    private fun setupLogging() {
    }

    /**
     * For initialize WorkManager
     */
    @Suppress("unused")
    override val workManagerConfiguration: Configuration
        get() {
            // WorkManager takes this configuration from the provider when it initializes, and then
            // emits only ERROR-level logs.
            return Configuration.Builder().setMinimumLoggingLevel(Log.ERROR)
                .build()
        }

    var needRefreshHome: Boolean = true

    companion object {
        @JvmStatic
        fun getInstance(): App {
            return instance
        }

        private lateinit var instance: App
        /**
         * Stays null until onCreate assigns it, so callers must handle null.
         */
        var appOpenManager: AppOpenManager? = null
    }

    /**
     * Reports the renderer that was actually chosen, which can differ from the one requested in
     * onCreate.
     */
    override fun onMapsSdkInitialized(p0: MapsInitializer.Renderer) {
        LogHelper.logDebug("onMapsSdkInitialized render: ${p0.name}")
    }


    private var activities: List<Activity> = ArrayList()
}
