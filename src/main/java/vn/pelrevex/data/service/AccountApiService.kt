package vn.pelrevex.data.service

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.notice.NoticeActiveListResponse
import vn.pelrevex.domain.models.notice.NoticeDetailResponse
import vn.pelrevex.domain.models.notice.NoticeListResponse
import vn.pelrevex.domain.models.document.DocumentDetailResponse
import vn.pelrevex.domain.models.document.DocumentListResponse
import vn.pelrevex.domain.models.remind.ReminderListResponse
import vn.pelrevex.domain.models.remind.ReminderResponse
import vn.pelrevex.domain.models.ticket.TicketCommentListResponse
import vn.pelrevex.domain.models.ticket.TicketCommentResponse
import vn.pelrevex.domain.models.ticket.TicketListResponse
import vn.pelrevex.domain.models.ticket.TicketResponse
import vn.pelrevex.domain.models.user.DashboardStatisticResponse
import vn.pelrevex.domain.models.user.DistributorResponse
import vn.pelrevex.domain.models.user.UserLinkDetailResponse
import vn.pelrevex.domain.models.user.UserLinkResponse
import vn.pelrevex.domain.models.user.UserProfileResponse
import vn.pelrevex.domain.models.user.UserListResponse
import vn.pelrevex.domain.models.user.UserResponse
import vn.pelrevex.domain.models.user.UserRoleResponse
import vn.pelrevex.domain.models.user.UserSettingResponse
import vn.pelrevex.domain.models.user.WalletCardResponse
import vn.pelrevex.domain.models.user.WalletPointResponse

/**
 * Account calls: the user's own profile, password, links and settings, the accounts a distributor
 * manages, wallets, notices, support tickets and reminders. Each returns the decoded body, so a
 * non-2xx status throws HttpException. Write calls take the multipart form the screen built.
 */
interface AccountApiService {
    //Dashboard and wallet
    @GET("/api/users/dashboard-statistic")
    @Headers("Content-Type:application/json")
    suspend fun fetchDashboardStatistic(
        @Query("userId") userId: String
    ): DashboardStatisticResponse

    @GET("/api/wallets/point")
    @Headers("Content-Type:application/json")
    suspend fun fetchWalletPoint(
        @Query("userId") userId: String
    ): WalletPointResponse

    @GET("/api/wallets/cards")
    @Headers("Content-Type:application/json")
    suspend fun fetchWalletCard(
        @Query("userId") userId: String
    ): WalletCardResponse

    //Managed accounts
    @POST("/api/users")
    suspend fun createAccount(@Body info: RequestBody): BaseAPIResponse

    /**
     * Moves an account under another parent account.
     */
    @PUT("/api/users/move")
    suspend fun moveAccount(@Body info: RequestBody): BaseAPIResponse

    /**
     * Sets a managed account's password (the distributor's reset to the default password).
     */
    @PUT("/api/users/reset-password")
    suspend fun setPassword(@Body info: RequestBody): BaseAPIResponse

    //Own account
    /**
     * Changes the signed-in user's password; a 404 means the account was not found with that
     * password. The reply carries the profile.
     */
    @PUT("/api/users/change-password")
    suspend fun changePassword(@Body info: RequestBody): UserProfileResponse

    @PUT("/api/users/profile")
    suspend fun updateProfile(@Body info: RequestBody): UserProfileResponse

    /**
     * A 411 status means the uploaded avatar is too large.
     */
    @PUT("/api/users/profile/avatar")
    suspend fun updateProfileAvatar(@Body info: RequestBody): UserProfileResponse

    //User links (e-mail)
    @GET("/api/users/links")
    @Headers("Content-Type:application/json")
    suspend fun getUserLinks(
        @Query("userId") userId: String,
        @Query("type") type: Int
    ): UserLinkResponse

    /**
     * Mails a confirmation code to the address being linked (form: userId, key, type).
     */
    @POST("/api/users/links/send-code")
    suspend fun addUserLinkSendCode(@Body info: RequestBody): BaseAPIResponse

    /**
     * Links the address once the code matches (form: userId, key, type, code).
     */
    @POST("/api/users/links")
    suspend fun addUserLink(@Body info: RequestBody): UserLinkDetailResponse

    @POST("/api/users/links/{link_id}/send-code")
    suspend fun deleteUserLinkSendCode(
        @Path("link_id", encoded = true) linkId: String
    ): BaseAPIResponse

    @DELETE("/api/users/links/{link_id}")
    suspend fun deleteUserLink(
        @Path("link_id", encoded = true) linkId: String,
        @Query("code") code: String
    ): BaseAPIResponse

    //User setting
    @GET("/api/users/settings/{user_id}")
    @Headers("Content-Type:application/json")
    suspend fun getUserSettingById(
        @Path("user_id", encoded = true) userId: String
    ): UserSettingResponse

    /**
     * Form: userId, notification (the NotificationSetting as JSON), remindSendGov.
     */
    @PUT("/api/users/settings/notification")
    suspend fun updateUserSettingNotification(@Body info: RequestBody): UserSettingResponse

    /**
     * The distributor (supplier) of userId; an empty userId means the signed-in user's.
     */
    @GET("/api/users/distributor")
    @Headers("Content-Type:application/json")
    suspend fun getDistributor(
        @Query("userId") userId: String
    ): DistributorResponse

    //User tree
    @GET("/api/users")
    @Headers("Content-Type:application/json")
    suspend fun getChildUsers(
        @Query("parentId") parentId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): UserListResponse

    @GET("/api/users/search")
    @Headers("Content-Type:application/json")
    suspend fun searchUsers(
        @Query("keyword") keyword: String
    ): UserResponse

    @GET("/api/users/roles")
    @Headers("Content-Type:application/json")
    suspend fun getUserRoles(): UserRoleResponse

    //Notice
    @GET("/api/notices/active")
    @Headers("Content-Type:application/json")
    suspend fun fetchNoticeActiveList(
        @Query("lang") lang: String
    ): NoticeActiveListResponse

    /**
     * All notices of the platform, newest first, a page at a time.
     */
    @GET("/api/notices")
    @Headers("Content-Type:application/json")
    suspend fun fetchNoticeList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): NoticeListResponse

    @GET("/api/notices/{notice_key}")
    @Headers("Content-Type:application/json")
    suspend fun fetchNoticeByKey(
        @Path("notice_key", encoded = true) key: String
    ): NoticeDetailResponse

    //Ticket
    @GET("/api/tickets")
    @Headers("Content-Type:application/json")
    suspend fun fetchTicketList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): TicketListResponse

    @GET("/api/tickets/{ticket_id}")
    @Headers("Content-Type:application/json")
    suspend fun fetchTicketById(
        @Path("ticket_id", encoded = true) ticketId: String
    ): TicketResponse

    @GET("/api/tickets/{ticket_id}/comments")
    @Headers("Content-Type:application/json")
    suspend fun fetchTicketCommentList(
        @Path("ticket_id", encoded = true) ticketId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): TicketCommentListResponse

    /**
     * Form: ticketId, content.
     */
    @POST("/api/tickets/comments")
    suspend fun createTicketComment(@Body info: RequestBody): TicketCommentResponse

    /**
     * A created ticket answers with status 201.
     */
    @POST("/api/tickets")
    suspend fun createTicket(@Body info: RequestBody): TicketResponse

    //Reminder
    @POST("/api/reminders")
    suspend fun createReminder(@Body info: RequestBody): ReminderResponse

    @PUT("/api/reminders/{reminder_id}")
    suspend fun updateReminder(
        @Path("reminder_id", encoded = true) reminderId: String,
        @Body info: RequestBody
    ): ReminderResponse

    @GET("/api/reminders")
    @Headers("Content-Type:application/json")
    suspend fun fetchReminderList(
        @Query("userId") userId: String
    ): ReminderListResponse

    @DELETE("/api/reminders/{reminder_id}")
    @Headers("Content-Type:application/json")
    suspend fun deleteReminder(
        @Path("reminder_id", encoded = true) reminderId: String
    ): BaseAPIResponse

    //Username
    /**
     * Mails a confirmation code for changing the user name to the linked e-mail.
     * Form: userId, username.
     */
    @POST("/api/users/change-username/send-code")
    suspend fun changeUsernameSendCode(@Body info: RequestBody): BaseAPIResponse

    /**
     * Form: userId, username, code. The reply carries the profile with the new name.
     */
    @PUT("/api/users/change-username")
    suspend fun changeUsername(@Body info: RequestBody): UserProfileResponse

    //Document
    @GET("/api/documents")
    @Headers("Content-Type:application/json")
    suspend fun fetchDocumentList(
        @Query("userId") userId: String
    ): DocumentListResponse

    /**
     * Form: userId, deviceId, name, documentNo, typeId, startDate, endDate (epoch seconds),
     * issuedBy, description, daysNotifyBefore, pushSetting (JSON).
     */
    @POST("/api/documents")
    suspend fun createDocument(@Body info: RequestBody): DocumentDetailResponse

    @PUT("/api/documents/{document_id}")
    suspend fun updateDocument(
        @Path("document_id", encoded = true) documentId: String,
        @Body info: RequestBody
    ): DocumentDetailResponse

    @DELETE("/api/documents/{document_id}")
    @Headers("Content-Type:application/json")
    suspend fun deleteDocument(
        @Path("document_id", encoded = true) documentId: String
    ): BaseAPIResponse
}
