/*
 * Wraps Sentry reporting so that callers never see exceptions from it, and sets the user attached
 * to later Sentry events from a UserProfile. Each call catches any Exception from the Sentry SDK
 * and only logs its message at debug level.
 */
package vn.pelrevex.common.utils

import io.sentry.Sentry
import io.sentry.protocol.User

import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.user.UserProfile

class SentryHelper {
    companion object {

        /**
         * Chosen for Throwable arguments, such as those caught in SensorHelper; Exception
         * arguments resolve to the more specific overload below.
         */
        fun capture(throwable: Throwable) {
            try {
                Sentry.captureException(throwable)
            } catch (ex: Exception) {
                LogHelper.logDebug(ex.message)
            }
        }

        fun capture(exception: Exception) {
            try {
                Sentry.captureException(exception)
            } catch (ex: Exception) {
                LogHelper.logDebug(ex.message)
            }
        }

        fun capture(message: String) {
            try {
                Sentry.captureMessage(message)
            } catch (ex: Exception) {
                LogHelper.logDebug(ex.message)
            }
        }

        fun setContextUser(profile: UserProfile) {
            LogHelper.logDebug(javaClass, "Sentry setContextUser for ${profile.username}")
            try {
                // Null profile fields become empty strings, and the IP address comes from
                // AndroidHelper.getCurrentIp.
                val userId: String = profile.id ?: ""
                val userEmail: String = profile.username ?: ""
                val ipAddress: String = AndroidHelper.getCurrentIp()
                val userName: String = profile.email ?: ""
                val user = User()
                user.email = userName
                user.username = userEmail
                user.id = userId
                user.email = userName
                user.ipAddress = ipAddress
                // An exception thrown before this call leaves the Sentry user as it was, and that
                // exception is only logged.
                Sentry.setUser(user)
            } catch (ex: Exception) {
                LogHelper.logDebug(javaClass, "Sentry Exception: ${ex.localizedMessage}")
            }
        }
    }
}
