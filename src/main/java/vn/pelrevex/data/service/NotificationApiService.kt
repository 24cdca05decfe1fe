/*
 * Declares the endpoints for notification history, read state, alert event types and payment
 * transactions, as a Retrofit interface with suspend methods. The history path serves several
 * methods that differ only in their query parameters: paging over a time window, paging for one
 * device, or fetching a single item by id or by key. Read marks are PUT requests whose responses
 * reuse the list and detail models.
 */
package vn.pelrevex.data.service

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import vn.pelrevex.domain.models.notification.EventTypeListResponse
import vn.pelrevex.domain.models.notification.NotificationDetailResponse
import vn.pelrevex.domain.models.notification.NotificationResponse
import vn.pelrevex.domain.models.notification.TransactionResponse

interface NotificationApiService {
    /**
     * With all defaults, the request sends pageNo=1, pageSize=10, empty timeFrom and timeTo
     * values, and timeEqual=0; empty strings are still sent as parameters.
     */
    @GET("/api/notifications/v1/history")
    @Headers("Content-Type:application/json")
    suspend fun getNotificationList(
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 10,
        @Query("timeFrom") timeFrom: String = "",
        @Query("timeTo") timeTo: String = "",
        @Query("timeEqual") timeEqual: Int = 0
    ): NotificationResponse

    /**
     * A PUT with no body and no parameters that marks all notifications as read; it returns the
     * list model.
     */
    @Headers("Content-Type:application/json")
    @PUT("/api/notifications/v1/history/mark_read_all")
    suspend fun markAllNotificationAsRead(): NotificationResponse

    /**
     * Same path as getNotificationList, but it filters by deviceId and sends neither timeFrom nor
     * timeEqual.
     */
    @GET("/api/notifications/v1/history")
    @Headers("Content-Type:application/json")
    suspend fun getDeviceNotificationList(
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 10,
        @Query("deviceId") deviceId: String = "",
        @Query("timeTo") timeTo: String = "",
    ): NotificationResponse

    /**
     * The id goes into the path unencoded; createdAtTs is a string that defaults to "0".
     */
    @GET("/api/notifications/v1/history/{notification_id}")
    @Headers("Content-Type:application/json")
    suspend fun getNotificationById(
        @Path("notification_id", encoded = true) notificationId: String,
        @Query("createdAtTs") createdAtTs: String = "0"
    ): NotificationDetailResponse

    /**
     * Unlike getNotificationById, createdAtTs has no default here, so callers must always supply
     * it.
     */
    @GET("/api/notifications/v1/history/key/{notification_key}")
    @Headers("Content-Type:application/json")
    suspend fun getNotificationByKey(
        @Path("notification_key", encoded = true) notificationKey: String,
        @Query("createdAtTs") createdAtTs: String
    ): NotificationDetailResponse

    /**
     * Returns the detail model for the notification that was marked.
     */
    @PUT("/api/notifications/v1/history/mark_read/{notification_id}")
    @Headers("Content-Type:application/json")
    suspend fun markNotificationAsRead(
        @Path("notification_id", encoded = true) notificationId: String
    ): NotificationDetailResponse

    /**
     * pageNo defaults to -1. The payment transaction call after this one POSTs a caller-built
     * body.
     */
    @GET("/api/alert/event-type")
    @Headers("Content-Type:application/json")
    suspend fun fetchEventTypeList(
        @Query("pageNo") pageNo: Int = -1
    ): EventTypeListResponse


    //payment
    @POST("/api/payment/transaction")
    suspend fun getTransactionList(
        @Body info: RequestBody
    ): TransactionResponse

}
