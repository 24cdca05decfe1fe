/*
 * Adapts NotificationApiService to the repository interface by wrapping each service call in a
 * cold Flow that makes one request when collected and emits that single response unchanged. No
 * caching, mapping or error handling is added, so each new collection repeats the request.
 */
package vn.pelrevex.data.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import vn.pelrevex.data.service.NotificationApiService
import vn.pelrevex.domain.models.notification.EventTypeListResponse
import vn.pelrevex.domain.models.notification.NotificationDetailResponse
import vn.pelrevex.domain.models.notification.NotificationResponse
import vn.pelrevex.domain.models.notification.TransactionResponse
import vn.pelrevex.domain.repository.NotificationRepository

class NotificationRepositoryImpl(
    private val apiService: NotificationApiService
) : NotificationRepository {

    /**
     * The service call runs only when the flow is collected, not when this method is called.
     */
    override fun fetchEventTypeList(): Flow<EventTypeListResponse> = flow {
        val response = apiService.fetchEventTypeList()
        emit(response)
    }

    override fun markAllAsRead(): Flow<NotificationResponse> = flow {
        val response = apiService.markAllNotificationAsRead()
        emit(response)
    }

    override fun getNotificationList(
        pageNo: Int,
        pageSize: Int,
        timeFrom: String,
        timeTo: String,
        timeEqual: Int
    ): Flow<NotificationResponse> = flow {
        // Page and time-range values go to the service as given; time bounds stay strings.
        val response = apiService.getNotificationList(
            pageNo = pageNo,
            pageSize = pageSize,
            timeFrom = timeFrom,
            timeTo = timeTo
        )
        // If the service call throws, nothing is emitted and the exception reaches the collector.
        emit(response)
    }

    override fun getNotificationByKey(
        id: String,
        createdAtTs: String
    ): Flow<NotificationDetailResponse> = flow {
        // The id is sent as notificationKey here, while getNotificationById sends the same
        // argument as notificationId.
        val response = apiService.getNotificationByKey(
            notificationKey = id,
            createdAtTs = createdAtTs
        )
        emit(response)
    }

    override fun getNotificationById(
        id: String,
        createdAtTs: String
    ): Flow<NotificationDetailResponse> = flow {
        val response = apiService.getNotificationById(
            notificationId = id,
            createdAtTs = createdAtTs
        )
        emit(response)
    }

    /**
     * The caller builds the request body, and it is forwarded as is.
     */
    override fun getTransactionList(requestBody: RequestBody): Flow<TransactionResponse> = flow {
        val response = apiService.getTransactionList(requestBody)
        emit(response)
    }

    override fun getDeviceNotificationList(
        pageNo: Int,
        pageSize: Int,
        deviceId: String,
        timeTo: String
    ): Flow<NotificationResponse> = flow {
        // Unlike getNotificationList, this call has only an upper time bound and no lower one.
        val response = apiService.getDeviceNotificationList(
            pageNo = pageNo,
            pageSize = pageSize,
            deviceId = deviceId,
            timeTo = timeTo
        )
        emit(response)
    }
}
