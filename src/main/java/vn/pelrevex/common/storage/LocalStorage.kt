/*
 * Push-messaging values kept across starts, in ModelPreferencesManager's file: the FCM token, the
 * user whose topic is subscribed, and the user whose topic still has to be unsubscribed.
 */
package vn.pelrevex.common.storage

object LocalStorage {
    private const val FCM_TOKEN = "FCM_TOKEN"
    private const val FCM_TOKEN_SUBSCRIBED = "FCM_TOKEN_SUBSCRIBE"
    private const val FCM_TOKEN_UNSUBSCRIBE_FAILED = "FCM_TOKEN_UNSUBSCRIBE_FAILED"

    var fcmToken: String?
        get() = ModelPreferencesManager.get(FCM_TOKEN, String::class.java)
        set(value) = ModelPreferencesManager.put(value, FCM_TOKEN)

    var fcmTokenSubscribed: String?
        get() = ModelPreferencesManager.get(FCM_TOKEN_SUBSCRIBED, String::class.java)
        set(value) = ModelPreferencesManager.put(value, FCM_TOKEN_SUBSCRIBED)

    var fcmTokenUnsubscribeFailed: String?
        get() = ModelPreferencesManager.get(FCM_TOKEN_UNSUBSCRIBE_FAILED, String::class.java)
        set(value) = ModelPreferencesManager.put(value, FCM_TOKEN_UNSUBSCRIBE_FAILED)
}
