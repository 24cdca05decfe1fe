/*
 * Declares the account calls: dashboard and wallets, managed accounts, the user's own password,
 * profile, e-mail links and settings, the distributor, active notices, support tickets and
 * reminders.
 */
package vn.pelrevex.domain.repository

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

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
 * Each call only fixes the shape of its arguments and the type of the Flow it returns; how the
 * reply is fetched is up to the implementation. Ids travel as plain strings and paging as Int
 * pairs, while most writes take an okhttp RequestBody whose fields the caller decides, so this
 * interface does not pin down any field names.
 */
interface AccountRepository {
    fun fetchDashboardStatistic(userId: String): Flow<DashboardStatisticResponse>

    fun fetchWalletPoint(userId: String): Flow<WalletPointResponse>

    fun fetchWalletCard(userId: String): Flow<WalletCardResponse>

    /**
     * The managed-account writes (create, move, set password) answer with the bare
     * BaseAPIResponse, so a caller learns the outcome but gets no account data back.
     */
    fun createAccount(info: RequestBody): Flow<BaseAPIResponse>

    fun moveAccount(info: RequestBody): Flow<BaseAPIResponse>

    fun setPassword(info: RequestBody): Flow<BaseAPIResponse>

    /**
     * Changes to the user's own account answer with a UserProfileResponse rather than a bare
     * result, unlike the managed-account writes above.
     */
    fun changePassword(info: RequestBody): Flow<UserProfileResponse>

    fun updateProfile(info: RequestBody): Flow<UserProfileResponse>

    fun updateProfileAvatar(info: RequestBody): Flow<UserProfileResponse>

    /**
     * type chooses which kind of link is listed for userId; its accepted values are not fixed
     * here.
     */
    fun getUserLinks(userId: String, type: Int): Flow<UserLinkResponse>

    fun addUserLinkSendCode(info: RequestBody): Flow<BaseAPIResponse>

    fun addUserLink(info: RequestBody): Flow<UserLinkDetailResponse>

    /**
     * Removing a link takes two calls: deleteUserLinkSendCode needs only the link id, and
     * deleteUserLink takes that same id plus a code string as a separate argument instead of
     * inside a form.
     */
    fun deleteUserLinkSendCode(linkId: String): Flow<BaseAPIResponse>

    fun deleteUserLink(linkId: String, code: String): Flow<BaseAPIResponse>

    fun getUserSettingById(userId: String): Flow<UserSettingResponse>

    fun updateUserSettingNotification(info: RequestBody): Flow<UserSettingResponse>

    fun getDistributor(userId: String): Flow<DistributorResponse>

    /**
     * Children of parentId are paged by pageNo and pageSize; searchUsers below takes neither a
     * parent nor paging and answers with a UserResponse rather than a list response.
     */
    fun getChildUsers(parentId: String, pageNo: Int, pageSize: Int): Flow<UserListResponse>

    fun searchUsers(keyword: String): Flow<UserResponse>

    fun getUserRoles(): Flow<UserRoleResponse>

    /**
     * Only the active notices take a language code; the paged list and the lookup by key do not.
     */
    fun fetchNoticeActiveList(lang: String): Flow<NoticeActiveListResponse>

    fun fetchNoticeList(pageNo: Int, pageSize: Int): Flow<NoticeListResponse>

    fun fetchNoticeByKey(key: String): Flow<NoticeDetailResponse>

    fun fetchTicketList(pageNo: Int, pageSize: Int): Flow<TicketListResponse>

    fun fetchTicketById(ticketId: String): Flow<TicketResponse>

    /**
     * Comments are paged per ticket, with the ticket id given apart from pageNo and pageSize.
     */
    fun fetchTicketCommentList(ticketId: String, pageNo: Int, pageSize: Int): Flow<TicketCommentListResponse>

    fun createTicketComment(info: RequestBody): Flow<TicketCommentResponse>

    fun createTicket(info: RequestBody): Flow<TicketResponse>

    fun createReminder(info: RequestBody): Flow<ReminderResponse>

    /**
     * Updates to reminders and documents take the record id separately from the form, while
     * creation takes the form alone.
     */
    fun updateReminder(reminderId: String, info: RequestBody): Flow<ReminderResponse>

    fun fetchReminderList(userId: String): Flow<ReminderListResponse>

    fun deleteReminder(reminderId: String): Flow<BaseAPIResponse>

    /**
     * Changing the username is also two calls: the first answers with a bare result, and
     * changeUsername then answers with the profile.
     */
    fun changeUsernameSendCode(info: RequestBody): Flow<BaseAPIResponse>

    fun changeUsername(info: RequestBody): Flow<UserProfileResponse>

    /**
     * Documents, like reminders, are listed per userId in one reply, with no paging arguments.
     */
    fun fetchDocumentList(userId: String): Flow<DocumentListResponse>

    fun createDocument(info: RequestBody): Flow<DocumentDetailResponse>

    fun updateDocument(documentId: String, info: RequestBody): Flow<DocumentDetailResponse>

    fun deleteDocument(documentId: String): Flow<BaseAPIResponse>
}
