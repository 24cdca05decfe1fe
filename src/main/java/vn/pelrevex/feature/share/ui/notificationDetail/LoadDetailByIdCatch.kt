/*
 * Hands a failed load's error to handleAPIException, with a same-arguments loadDetailById retry.
 */
package vn.pelrevex.feature.share.ui.notificationDetail

suspend fun NotificationDetailModalViewModel.loadDetailByIdCatch(e: Throwable, id: String, createdAtTs: String) = handleAPIException(e as? Exception) { loadDetailById(id, createdAtTs) }
