/*
 * Declares notification calls: paged and time-filtered lists, per-device lists, single lookups,
 * mark-all-read, event types and transactions, each returned as a Flow of a typed response.
 */
package vn.pelrevex.domain.repository

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import vn.pelrevex.domain.models.notification.EventTypeListResponse
import vn.pelrevex.domain.models.notification.NotificationDetailResponse
import vn.pelrevex.domain.models.notification.NotificationResponse
import vn.pelrevex.domain.models.notification.TransactionResponse

interface NotificationRepository {
    /**
     * Pages default to 1 with 10 items, unlike CommonRepository's -1 page default; timeEqual
     * defaults to 0.
     */
    fun getNotificationList(
        pageNo: Int = 1,
        pageSize: Int = 10,
        timeFrom: String = "",
        timeTo: String = "",
        timeEqual: Int = 0
    ): Flow<NotificationResponse>

    fun markAllAsRead(): Flow<NotificationResponse>

    /**
     * id has a default but createdAtTs does not and follows it, so a caller omitting id must pass
     * createdAtTs by name.
     */
    fun getNotificationById(id: String = "", createdAtTs: String): Flow<NotificationDetailResponse>

    fun getNotificationByKey(id: String = "", createdAtTs: String): Flow<NotificationDetailResponse>

    fun fetchEventTypeList(): Flow<EventTypeListResponse>

    fun getTransactionList(requestBody: RequestBody): Flow<TransactionResponse>

    fun getDeviceNotificationList(
        pageNo: Int = 1,
        pageSize: Int = 10,
        deviceId: String = "",
        timeTo: String = "",
    ): Flow<NotificationResponse>
}
