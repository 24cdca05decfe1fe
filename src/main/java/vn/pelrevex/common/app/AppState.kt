/*
 * Holds session state in one process-wide instance: the access token, server date, profile,
 * selected user and device, UI flags and user config. Login status comes from whether the token is
 * empty, and the current user prefers the selected user over the profile. saveProfileOnMemory
 * parses permissions and copies remote settings into the single userConfig object. clearMemoryData
 * resets the token, date, selected user, profile and auto-login. It leaves the selected device,
 * user config, full-screen and verification flags as they are. setContext must run before
 * getAppContext is called.
 */
package vn.pelrevex.common.app

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Date
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.storage.LocalStorage
import vn.pelrevex.common.utils.ConfigHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.PermissionHelper
import vn.pelrevex.data.database.entity.UserConfig
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.UserProfile

class AppState private constructor() {

    companion object {
        @JvmStatic
        fun getInstance(): AppState {
            // The JVM initializes Holder on its first access, so the instance is created lazily
            // and only once, without explicit locking.
            return Holder.instance
        }

        // Callers read most members both as properties and through their get-functions, so the
        // properties carry other JVM accessor names.
        @get:JvmName("instanceValue")
        val instance: AppState
            get() = Holder.instance
    }

    private object Holder {
        val instance = AppState()
    }

    private var mContext: Context? = null
    @get:JvmName("accessTokenValue")
    var accessToken: String = ""
        private set
    private var serverDate: Date? = null
    @get:JvmName("selectedUserValue")
    @set:JvmName("selectedUserValue")
    var selectedUser: User? = null
    @get:JvmName("selectedDeviceValue")
    @set:JvmName("selectedDeviceValue")
    var selectedDevice: Device? = null
    private var userProfile: UserProfile? = null
    @get:JvmName("userConfigValue")
    @set:JvmName("userConfigValue")
    var userConfig: UserConfig
    @get:JvmName("fullScreenValue")
    var isFullScreen: Boolean = false
        private set
    @get:JvmName("autoLoginValue")
    var isAutoLogin: Boolean = true
        private set
    private var isUserProfileVerified: Boolean = false

    @get:JvmName("profileValue")
    val profile: UserProfile?
        get() = userProfile

    @get:JvmName("appContextValue")
    val appContext: Context
        get() = getAppContext()

    @get:JvmName("currentUserIdValue")
    val currentUserId: String?
        get() = getCurrentUserId()

    @get:JvmName("selectedOrProfileUserValue")
    val selectedOrProfileUser: User?
        get() = getSelectedOrProfileUser()

    @get:JvmName("profileVerifiedValue")
    val isProfileVerified: Boolean
        get() = isUserProfileVerified

    init {
        // userProfile is still null here, so the initial config has an empty id.
        userConfig = UserConfig(userProfile?.id ?: "")
    }

    fun clearMemoryData() {
        LogHelper.logDebug(javaClass, "clear data in memory")
        accessToken = ""
        serverDate = null
        selectedUser = null
        userProfile = null
        // After a memory clear, auto-login reads false until updateIsAutoLogin sets it again.
        isAutoLogin = false
    }

    fun setContext(context: Context) {
        mContext = context
    }

    fun getAppContext(): Context {
        // This throws a NullPointerException if setContext has not been called yet.
        return mContext!!
    }

    fun setSelectedUser(user: User?) {
        selectedUser = user
    }

    fun getSelectedUser(): User? {
        return selectedUser
    }

    fun getSelectedOrProfileUser(): User? {
        return selectedUser ?: userProfile?.toUser()
    }

    fun setSelectedDevice(device: Device?) {
        selectedDevice = device
    }

    fun getSelectedDevice(): Device? {
        return selectedDevice
    }

    /**
     * A non-null id on the selected user wins; otherwise the profile's id is used, and null comes
     * back when neither exists.
     */
    fun getCurrentUserId(): String? {
        var userId = userProfile?.id
        if (selectedUser?.id != null) {
            userId = selectedUser?.id
        }
        return userId
    }

    fun setAccessToken(token: String) {
        LogHelper.logDebug(javaClass, "set Token AppState")
        this.accessToken = token
    }

    fun getAccessToken(): String {
        return accessToken
    }

    /**
     * A null or unparsable string falls back to DateTimeHelper.getDaysAgo(0), so serverDate is
     * non-null after this call.
     */
    fun setServerDate(serverDateTime: String?) {
        serverDate = DateTimeHelper.toDateUTCFromDateUTCString(serverDateTime)
            ?: DateTimeHelper.getDaysAgo(0)
    }

    fun getServerDate(): Date {
        return serverDate ?: DateTimeHelper.getDaysAgo(0)
    }

    fun saveProfileOnMemory(profile: UserProfile) {
        LogHelper.logDebug(javaClass, "saveProfile OnMemory ")
        this.userProfile = profile
        // A null permission string is parsed as an empty one.
        PermissionHelper.parsePermissionFromProfile(profile.permission ?: "")
        extractUserConfig(profile)
    }

    // Extract user config from user profile.
    private fun extractUserConfig(profile: UserProfile) {
        val config = UserConfig(profile.id ?: "")
        setUserConfig(ConfigHelper.fromRemoteConfig(config, profile))
    }

    fun getProfile(): UserProfile? {
        return userProfile
    }

    fun getUserConfig(): UserConfig {
        return userConfig
    }

    fun setUserConfig(config: UserConfig) {
        // Fields are copied into the existing object rather than replacing it, so holders of the
        // userConfig reference see the new values. The id is not copied.
        userConfig.launchOption = config.launchOption
        userConfig.listRefreshFrequency = config.listRefreshFrequency
        userConfig.mapRefreshFrequency = config.mapRefreshFrequency
    }

    fun isLoggedIn(): Boolean {
        return accessToken.isNotEmpty()
    }

    fun isFullScreen(): Boolean {
        return isFullScreen
    }

    fun updateFullScreen(isFull: Boolean) {
        LogHelper.logDebug(javaClass, "updateFullScreen: $isFull")
        this.isFullScreen = isFull
    }

    fun updateIsAutoLogin(isAuto: Boolean) {
        LogHelper.logDebug(javaClass, "updateIsAutoLogin: $isAuto")
        this.isAutoLogin = isAuto
    }

    fun isAutoLogin(): Boolean {
        return isAutoLogin
    }

    fun isProfileVerified(): Boolean {
        LogHelper.logDebug(javaClass, "isProfileVerified: $isUserProfileVerified")
        return isUserProfileVerified
    }

    fun setProfileVerification(isVerified: Boolean) {
        LogHelper.logDebug(javaClass, "setProfileVerification: $isVerified")
        isUserProfileVerified = isVerified
    }

    // Returns the stored FCM token; when none is stored, a refresh is started in the background.
    fun tokenFireBase(): String {
        val fcmToken = LocalStorage.fcmToken ?: ""

        if (fcmToken.isNotEmpty()) {
            return fcmToken
        } else {
            // The refresh is asynchronous, so this call still returns the empty string; a later
            // call returns the token once the listener has stored it.
            refreshFirebaseToken()
        }
        return fcmToken
    }

    private fun refreshFirebaseToken() {
        LogHelper.logDebug(javaClass, "refresh Firebase token")
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                LogHelper.logDebug(javaClass, "Fetching FCM registration token failed : ${task.exception}")
                return@addOnCompleteListener
            }
            val token = task.result
            // A null result is stored as an empty string, so the next tokenFireBase call starts
            // another refresh.
            LocalStorage.fcmToken = token ?: ""
        }
    }
}
