package vn.pelrevex.feature.notification.notification_detail

/**
 * The lambda passed on repeats the same load with unchanged eventKey and createdAtTs.
 */
internal suspend fun NotificationDetailViewModel.handleLoadDetailByKeyError(
    e: Throwable,
    eventKey: String,
    createdAtTs: String
) {
    // Non-Exception throwables are passed on as null
    handleAPIException(e as? Exception) { loadDetailByKey(eventKey, createdAtTs) }
}
