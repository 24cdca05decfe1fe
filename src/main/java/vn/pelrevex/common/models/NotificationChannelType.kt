/*
 * Notification channels the app posts push messages on. A message names its channel by its sound
 * key; DEFAULT plays the system sound.
 */
package vn.pelrevex.common.models

import android.net.Uri

enum class NotificationChannelType(private val id: String, private val title: String) {
    DEFAULT("default", "Notifications");

    fun channelId(): String = id

    fun channelName(): String = title

    /**
     * The channel's own sound in the app's raw resources, or null for the system sound.
     */
    fun soundUri(packageName: String): Uri? = when (this) {
        DEFAULT -> null
    }
}
