/*
 * Gives callers Flow-returning notification and transaction calls that forward to the injected
 * NotificationRepository. Every method passes its arguments straight through except
 * getTransactionList, which first packs paging and the sub-account flag into a multipart form.
 * Nothing is cached or shared between calls.
 */
package vn.pelrevex.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

import vn.pelrevex.domain.models.notification.EventTypeListResponse
import vn.pelrevex.domain.models.notification.NotificationDetailResponse
import vn.pelrevex.domain.models.notification.NotificationResponse
import vn.pelrevex.domain.models.notification.TransactionResponse
import vn.pelrevex.domain.repository.NotificationRepository

class NotificationUseCase @Inject constructor(
    private val repository: NotificationRepository
) {
    /**
     * timeFrom and timeTo default to empty strings and timeEqual defaults to 0. All three are
     * passed on as given, with no check that the range is ordered.
     */
    fun getNotificationList(
        pageNo: Int,
        pageSize: Int,
        timeFrom: String = "",
        timeTo: String = "",
        timeEqual: Int = 0,
    ): Flow<NotificationResponse> {
        return repository.getNotificationList(pageNo, pageSize, timeFrom, timeTo, timeEqual)
    }

    fun getDeviceNotificationList(
        pageNo: Int,
        pageSize: Int,
        deviceId: String = "",
        timeTo: String = ""
    ): Flow<NotificationResponse> {
        return repository.getDeviceNotificationList(pageNo, pageSize, deviceId, timeTo)
    }

    /**
     * Both single-notification lookups need createdAtTs alongside the identifier.
     * getNotificationByKey differs only in taking a key instead of an id.
     */
    fun getNotificationById(id: String, createdAtTs: String): Flow<NotificationDetailResponse> {
        return repository.getNotificationById(id, createdAtTs)
    }

    fun getNotificationByKey(key: String, createdAtTs: String): Flow<NotificationDetailResponse> {
        return repository.getNotificationByKey(key, createdAtTs)
    }

    /**
     * The reply uses the same NotificationResponse type as the list calls.
     */
    fun markAllAsRead(): Flow<NotificationResponse> {
        return repository.markAllAsRead()
    }

    fun fetchEventTypeList(): Flow<EventTypeListResponse> {
        return repository.fetchEventTypeList()
    }

    /**
     * Paging values are sent as text. pageNo 2 with pageSize 20 posts pageNo="2", pageSize="20"
     * and, by default, subAccount="true". No range check is made on these values.
     */
    fun getTransactionList(pageNo: Int, pageSize: Int, subAccount: Boolean = true): Flow<TransactionResponse> {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("pageNo", pageNo.toString())
            .addFormDataPart("pageSize", pageSize.toString())
            .addFormDataPart("subAccount", subAccount.toString())
            .build()

        return repository.getTransactionList(body)
    }
}
