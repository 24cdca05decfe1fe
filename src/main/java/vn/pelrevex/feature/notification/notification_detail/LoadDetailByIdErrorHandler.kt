package vn.pelrevex.feature.notification.notification_detail

/**
 * The lambda passed on repeats the same load with unchanged id and createdAtTs.
 */
internal suspend fun NotificationDetailViewModel.handleLoadDetailByIdError(
    e: Throwable,
    id: String,
    createdAtTs: String
) {
    // Non-Exception throwables are passed on as null
    handleAPIException(e as? Exception) { loadDetailById(id, createdAtTs) }
}
