/*
 * Handles push messaging: it keeps the device subscribed to a per-user topic, creates the
 * notification channels, and turns incoming data messages into posted notifications. Topic state
 * lives in LocalStorage. fcmTokenSubscribed holds the user last subscribed, and
 * fcmTokenUnsubscribeFailed holds a user whose unsubscribe is still to be retried. handleFCMTopic
 * reads both values, and the asynchronous completion listeners write them. Incoming messages go
 * from onMessageReceived, which reads the data payload, to handleFirebaseMessage, which posts to a
 * channel chosen by the message's sound key, so setupNotificationChannels should run first.
 */
package vn.pelrevex.android.util.firebase

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.ktx.messaging
import timber.log.Timber
import vn.pelrevex.android.R
import vn.pelrevex.android.ui.ManagerActivity
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.NotificationChannelType
import vn.pelrevex.common.storage.LocalStorage
import vn.pelrevex.domain.models.notice.NoticeType
import vn.pelrevex.domain.models.user.UserProfile

open class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        /**
         * The topic is this prefix plus the username, e.g. "user1" gives "PelreVex-user1".
         */
        private const val TOPIC_PREFIX = "PelreVex-"
        /**
         * A null profile skips subscribing but still retries any pending unsubscribe. A present
         * profile must have a non-null username, or the !! throws. The stored name is compared
         * without regard to case. A stored "User1" with profile "user1" keeps the subscription,
         * while a stored "user2" unsubscribes "PelreVex-user2".
         */
        fun handleFCMTopic(profile: UserProfile?) {
            profile?.let {
                val username = profile.username!!
                subscribeToFCM(username)

                val fcmTokenSubscribed = LocalStorage.fcmTokenSubscribed
                if (fcmTokenSubscribed.isNullOrEmpty() ||
                    fcmTokenSubscribed.uppercase() == (profile.username ?: "").uppercase()) {

                } else {
                    // Unsubscribe for previous user
                    unsubscribeToFCM(fcmTokenSubscribed, false)
                }
            }
            // A name left over from an earlier failed unsubscribe is retried here, with isClear
            // true so that success clears it.
            val fcmTokenUnsubscribeFailed = LocalStorage.fcmTokenUnsubscribeFailed
            if (!fcmTokenUnsubscribeFailed.isNullOrEmpty()) {
                unsubscribeToFCM(fcmTokenUnsubscribeFailed, true)
            }
        }

        /**
         * The username is written to fcmTokenSubscribed once the task completes, whatever the
         * result; only the logged text depends on success. The next handleFCMTopic compares
         * against this value.
         */
        private fun subscribeToFCM(username: String) {
            Firebase.messaging.subscribeToTopic("$TOPIC_PREFIX${username}")
                .addOnCompleteListener { task ->
                    var msg = "Subscribe for $username"
                    if (!task.isSuccessful) {
                        msg = "Failed to subscribe for $username"
                    }
                    LogHelper.logInfo(msg)
                    LocalStorage.fcmTokenSubscribed = username
                }
        }

        /**
         * With isClear false, a failure stores username so a later handleFCMTopic retries it. With
         * isClear true, success clears the stored name and failure writes it again. Only one
         * pending name is kept, so a newer failure replaces an older one.
         */
        fun unsubscribeToFCM(username: String, isClear: Boolean) {
            Firebase.messaging.unsubscribeFromTopic("$TOPIC_PREFIX${username}")
                .addOnCompleteListener { task ->
                    var msg = "UnSubscribe => OK for $username"
                    if (!task.isSuccessful) {
                        msg = "Failed to unsubscribe => save for try later for $username"
                        LocalStorage.fcmTokenUnsubscribeFailed = username
                    }
                    LogHelper.logDebug(this.javaClass, msg)
                    // On the retry path the stored name is cleared once the call succeeds.
                    if (isClear && task.isSuccessful) {
                        LocalStorage.fcmTokenUnsubscribeFailed = ""
                    }
                }
        }

        /**
         * Only channels that do not exist yet are created, so repeated calls are harmless. Because
         * Android fixes a channel's sound and importance once the channel is created, later
         * changes in setupChannel do not reach existing installs.
         */
        fun setupNotificationChannels(context: Context) {
            // Create notification channels
            LogHelper.logDebug(this::class.java, "onMessageReceived: setupNotificationChannels")
            val notificationChannels = NotificationChannelType.values()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            for (channel in notificationChannels) {
                if (notificationManager?.getNotificationChannel(channel.channelId()) == null) {
                    setupChannel(context, channel)
                }
            }
        }

        /**
         * Every channel gets high importance. A null sound URI leaves the system default sound,
         * and the notification usage attribute makes the sound play as a notification.
         */
        private fun setupChannel(
            context: Context, channelType: NotificationChannelType
        ) {
            val audioAttribute =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            val channel = NotificationChannel(
                channelType.channelId(), channelType.channelName(), NotificationManager.IMPORTANCE_HIGH
            )
            val packageName = context.packageName
            val soundUri = channelType.soundUri(packageName)
            if (soundUri != null) {
                channel.setSound(soundUri, audioAttribute)
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogHelper.logDebug(this.javaClass, "Refreshed token")
        // Only the latest token is stored; an earlier value is overwritten.
        LocalStorage.fcmToken = token
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Timber.d("remoteMessage: ${remoteMessage.data}")
        // Missing keys become empty strings, so a message without "type" or "id" is still posted,
        // with empty extras.
        val title = remoteMessage.data["title"] ?: ""
        val message = remoteMessage.data["body"] ?: ""
        val soundKey = remoteMessage.data["sound"] ?: ""
        val eventType = remoteMessage.data["type"] ?: ""
        val eventKey = remoteMessage.data["id"] ?: ""
        val eventTs = remoteMessage.data["timestamp"] ?: ""
        buildDeepLink(eventType, eventKey, eventTs)
        handleFirebaseMessage(title, message, soundKey, eventType, eventKey, eventTs)
    }

    private fun buildDeepLink(type:String, key:String, ts: String): String? {
        LogHelper.logDebug(this.javaClass, "buildDeepLink with type: $type, key: $key")
        // The type is trimmed and uppercased before it is matched against NoticeType names, so "
        // gps " matches GPS. The matching string resource has its placeholders replaced with the
        // key, plus the timestamp for GPS. Any unmatched type returns null.
        return when (NoticeType.values().find { it.name == type.trim().uppercase() }) {
            NoticeType.COMMON, NoticeType.NOTICE, NoticeType.REMIND, NoticeType.TRANSACTION, NoticeType.DOCUMENT -> {
                val deepLink = getString(R.string.deep_link_notice_event)
                deepLink.replace("{noticeKey}", key)
            }
            NoticeType.TICKET -> {
                val deepLink = getString(R.string.deep_link_ticket_event)
                deepLink.replace("{ticketKey}", key)
            }
            NoticeType.GPS -> {
                // Return GPS DEEP LINK
                val deepLink = getString(R.string.deep_link_event)
                deepLink.replace("{notificationKey}", key).replace("{createdAtTs}", ts)
            }
            else -> null
        }
    }

    /**
     * Open so a subclass can change how a message is shown. The INTENT_FCM_TYPE extra carries the
     * raw event type string.
     */
    open fun handleFirebaseMessage(title: String, message: String, soundKey: String, eventType:String, evenKey: String, eventTs: String) {
        val notificationManagerCompat: NotificationManagerCompat = NotificationManagerCompat.from(this)
        val deepLink = eventType
        val intent = Intent(this, ManagerActivity::class.java)
        // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK makes
        // ManagerActivity the new root of that task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("INTENT_FCM_ID", evenKey)
        intent.putExtra("INTENT_FCM_TYPE", deepLink)
        intent.putExtra("INTENT_FCM_TIMESTAMP", eventTs)
        // The same value serves as the notification id and as the PendingIntent request code.
        val notificationId = getUniqueId()
        // Each notification uses its own request code, so its PendingIntent keeps its own extras.
        // FLAG_IMMUTABLE is mandatory from API 31.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LogHelper.logDebug(this.javaClass, "pendingIntent: 1")
            PendingIntent.getActivity(
                this,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            LogHelper.logDebug(this.javaClass, "pendingIntent: 2")
            PendingIntent.getActivity(
                this,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        pendingIntent.let {
            // The message's sound key picks the channel, so it also picks which sound plays.
            val channelType = getChannelTypeBySound(soundKey)
            val color = ContextCompat.getColor(this, R.color.colorPrimary)
            val builderNotification: NotificationCompat.Builder =
                NotificationCompat.Builder(this, channelType.channelId())
            builderNotification.setSmallIcon(R.drawable.icon_notification)
            builderNotification.setColor(color)
            builderNotification.setColorized(true)

            val notification = builderNotification
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .build()

            // Without the notification permission the method returns after building, and the
            // message is dropped with no retry.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            notificationManagerCompat.notify(notificationId, notification)
        }
    }

    /**
     * Compares channel ids to the sound key without regard to case. Any key with no match,
     * including an empty one unless a channel id is empty, falls back to DEFAULT.
     */
    private fun getChannelTypeBySound(soundName: String): NotificationChannelType {
        val channel = NotificationChannelType.DEFAULT
        val channels = NotificationChannelType.values()
        for (ch in channels) {
            if (ch.channelId().lowercase() == soundName.lowercase()) {
                return ch
            }
        }
        return channel
    }

    /**
     * The current time in milliseconds is taken modulo 10000, giving 0 to 9999; for example
     * 1700000012345 gives 2345. Times that are exactly a multiple of 10 seconds apart give the
     * same id, so the later notification replaces the earlier one, and FLAG_UPDATE_CURRENT
     * replaces its extras.
     */
    private fun getUniqueId() = ((System.currentTimeMillis() % 10000).toInt())

}
