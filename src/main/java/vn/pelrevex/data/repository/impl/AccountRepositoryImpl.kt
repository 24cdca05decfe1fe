package vn.pelrevex.data.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import vn.pelrevex.data.service.AccountApiService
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
import vn.pelrevex.domain.repository.AccountRepository

/**
 * Each method returns a cold flow that runs its request on collection and emits the one reply;
 * errors reach the collector uncaught, so callers can read the HTTP code and error body.
 */
class AccountRepositoryImpl(
    private val apiService: AccountApiService
) : AccountRepository {

    override fun fetchDashboardStatistic(userId: String): Flow<DashboardStatisticResponse> = flow {
        emit(apiService.fetchDashboardStatistic(userId))
    }

    override fun fetchWalletPoint(userId: String): Flow<WalletPointResponse> = flow {
        emit(apiService.fetchWalletPoint(userId))
    }

    override fun fetchWalletCard(userId: String): Flow<WalletCardResponse> = flow {
        emit(apiService.fetchWalletCard(userId))
    }

    override fun createAccount(info: RequestBody): Flow<BaseAPIResponse> = flow {
        emit(apiService.createAccount(info))
    }

    override fun moveAccount(info: RequestBody): Flow<BaseAPIResponse> = flow {
        emit(apiService.moveAccount(info))
    }

    override fun setPassword(info: RequestBody): Flow<BaseAPIResponse> = flow {
        emit(apiService.setPassword(info))
    }

    override fun changePassword(info: RequestBody): Flow<UserProfileResponse> = flow {
        emit(apiService.changePassword(info))
    }

    override fun updateProfile(info: RequestBody): Flow<UserProfileResponse> = flow {
        emit(apiService.updateProfile(info))
    }

    override fun updateProfileAvatar(info: RequestBody): Flow<UserProfileResponse> = flow {
        emit(apiService.updateProfileAvatar(info))
    }

    override fun getUserLinks(userId: String, type: Int): Flow<UserLinkResponse> = flow {
        emit(apiService.getUserLinks(userId, type))
    }

    override fun addUserLinkSendCode(info: RequestBody): Flow<BaseAPIResponse> = flow {
        emit(apiService.addUserLinkSendCode(info))
    }

    override fun addUserLink(info: RequestBody): Flow<UserLinkDetailResponse> = flow {
        emit(apiService.addUserLink(info))
    }

    override fun deleteUserLinkSendCode(linkId: String): Flow<BaseAPIResponse> = flow {
        emit(apiService.deleteUserLinkSendCode(linkId))
    }

    override fun deleteUserLink(linkId: String, code: String): Flow<BaseAPIResponse> = flow {
        emit(apiService.deleteUserLink(linkId, code))
    }

    override fun getUserSettingById(userId: String): Flow<UserSettingResponse> = flow {
        emit(apiService.getUserSettingById(userId))
    }

    override fun updateUserSettingNotification(info: RequestBody): Flow<UserSettingResponse> = flow {
        emit(apiService.updateUserSettingNotification(info))
    }

    override fun getDistributor(userId: String): Flow<DistributorResponse> = flow {
        emit(apiService.getDistributor(userId))
    }

    override fun getChildUsers(parentId: String, pageNo: Int, pageSize: Int): Flow<UserListResponse> = flow {
        emit(apiService.getChildUsers(parentId, pageNo, pageSize))
    }

    override fun searchUsers(keyword: String): Flow<UserResponse> = flow {
        emit(apiService.searchUsers(keyword))
    }

    override fun getUserRoles(): Flow<UserRoleResponse> = flow {
        emit(apiService.getUserRoles())
    }

    override fun fetchNoticeActiveList(lang: String): Flow<NoticeActiveListResponse> = flow {
        emit(apiService.fetchNoticeActiveList(lang))
    }

    override fun fetchNoticeList(pageNo: Int, pageSize: Int): Flow<NoticeListResponse> = flow {
        emit(apiService.fetchNoticeList(pageNo, pageSize))
    }

    override fun fetchNoticeByKey(key: String): Flow<NoticeDetailResponse> = flow {
        emit(apiService.fetchNoticeByKey(key))
    }

    override fun fetchTicketList(pageNo: Int, pageSize: Int): Flow<TicketListResponse> = flow {
        emit(apiService.fetchTicketList(pageNo, pageSize))
    }

    override fun fetchTicketById(ticketId: String): Flow<TicketResponse> = flow {
        emit(apiService.fetchTicketById(ticketId))
    }

    override fun fetchTicketCommentList(ticketId: String, pageNo: Int, pageSize: Int): Flow<TicketCommentListResponse> = flow {
        emit(apiService.fetchTicketCommentList(ticketId, pageNo, pageSize))
    }

    override fun createTicketComment(info: RequestBody): Flow<TicketCommentResponse> = flow {
        emit(apiService.createTicketComment(info))
    }

    override fun createTicket(info: RequestBody): Flow<TicketResponse> = flow {
        emit(apiService.createTicket(info))
    }

    override fun createReminder(info: RequestBody): Flow<ReminderResponse> = flow {
        emit(apiService.createReminder(info))
    }

    override fun updateReminder(reminderId: String, info: RequestBody): Flow<ReminderResponse> = flow {
        emit(apiService.updateReminder(reminderId, info))
    }

    override fun fetchReminderList(userId: String): Flow<ReminderListResponse> = flow {
        emit(apiService.fetchReminderList(userId))
    }

    override fun deleteReminder(reminderId: String): Flow<BaseAPIResponse> = flow {
        emit(apiService.deleteReminder(reminderId))
    }

    override fun changeUsernameSendCode(info: RequestBody): Flow<BaseAPIResponse> = flow {
        emit(apiService.changeUsernameSendCode(info))
    }

    override fun changeUsername(info: RequestBody): Flow<UserProfileResponse> = flow {
        emit(apiService.changeUsername(info))
    }

    override fun fetchDocumentList(userId: String): Flow<DocumentListResponse> = flow {
        emit(apiService.fetchDocumentList(userId))
    }

    override fun createDocument(info: RequestBody): Flow<DocumentDetailResponse> = flow {
        emit(apiService.createDocument(info))
    }

    override fun updateDocument(documentId: String, info: RequestBody): Flow<DocumentDetailResponse> = flow {
        emit(apiService.updateDocument(documentId, info))
    }

    override fun deleteDocument(documentId: String): Flow<BaseAPIResponse> = flow {
        emit(apiService.deleteDocument(documentId))
    }
}
