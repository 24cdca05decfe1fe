/*
 * Hands a failed key lookup's error to handleAPIException, with a same-arguments loadDetailByKey
 * retry.
 */
package vn.pelrevex.feature.share.ui.notificationDetail

suspend fun NotificationDetailModalViewModel.loadDetailByKeyCatch(e: Throwable, eventKey: String, createdAtTs: String) = handleAPIException(e as? Exception) { loadDetailByKey(eventKey, createdAtTs) }
