/*
 * Gives the account, business, setting, ticket and reminder screens their server calls. Each
 * method passes its arguments (mostly a multipart form the screen built) straight to
 * AccountRepository and returns its Flow. getWalletCards is the one suspend read: it waits for the
 * wallet-card reply and hands back the card list itself.
 */
package vn.pelrevex.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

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
import vn.pelrevex.domain.models.user.WalletCard
import vn.pelrevex.domain.models.user.WalletCardResponse
import vn.pelrevex.domain.models.user.WalletPointResponse
import vn.pelrevex.domain.repository.AccountRepository

/**
 * The class keeps no state beyond the injected repository. Every method except getWalletCards
 * returns the repository's Flow unchanged, so the errors, threading and timing a collector sees
 * are exactly those of the AccountRepository implementation. Nothing is cached, and calling a
 * method twice simply asks the repository twice.
 */
class AccountUseCase @Inject constructor(
    private val repository: AccountRepository
) {
    //Dashboard and wallet
    fun fetchDashboardStatistic(userId: String): Flow<DashboardStatisticResponse> {
        // The statistic is returned as a Flow for the caller to collect; userId is passed exactly
        // as given, so an empty id reaches the repository as-is.
        return repository.fetchDashboardStatistic(userId)
    }

    fun fetchWalletPoint(userId: String): Flow<WalletPointResponse> {
        return repository.fetchWalletPoint(userId)
    }

    /**
     * This returns the whole WalletCardResponse flow. A caller that needs only the card list
     * inside a coroutine can use getWalletCards instead.
     */
    fun fetchWalletCard(userId: String): Flow<WalletCardResponse> {
        return repository.fetchWalletCard(userId)
    }

    /**
     * Same request as fetchWalletCard, awaited: the account's cards, empty when the reply has
     * none. A null id is sent empty, like the other account ids. Errors are thrown to the caller.
     */
    suspend fun getWalletCards(userId: String?): List<WalletCard> {
        // first() collects only until the first reply and then stops; if the flow completes
        // without emitting, it throws NoSuchElementException. For example, getWalletCards(null)
        // sends "" as the id, and a reply whose data is null comes back as an empty list.
        return repository.fetchWalletCard(userId.orEmpty()).first().data.orEmpty()
    }

    //Managed accounts
    fun createAccount(info: RequestBody): Flow<BaseAPIResponse> {
        // The form goes to the repository unchanged, so every field the server expects has to be
        // built by the caller.
        return repository.createAccount(info)
    }

    fun moveAccount(info: RequestBody): Flow<BaseAPIResponse> {
        return repository.moveAccount(info)
    }

    /**
     * Setting the password of another account answers only with a bare result, unlike
     * changePassword below.
     */
    fun setPassword(info: RequestBody): Flow<BaseAPIResponse> {
        return repository.setPassword(info)
    }

    //Own account
    fun changePassword(info: RequestBody): Flow<UserProfileResponse> {
        // The user's own password, profile and avatar changes all answer with a
        // UserProfileResponse.
        return repository.changePassword(info)
    }

    fun updateProfile(info: RequestBody): Flow<UserProfileResponse> {
        return repository.updateProfile(info)
    }

    /**
     * The avatar is sent in the form like the other fields; no file handling is done here.
     */
    fun updateProfileAvatar(info: RequestBody): Flow<UserProfileResponse> {
        return repository.updateProfileAvatar(info)
    }

    //User links
    fun getUserLinks(userId: String, type: Int): Flow<UserLinkResponse> {
        // type is passed through unchanged and selects which kind of link the repository lists.
        return repository.getUserLinks(userId, type)
    }

    fun addUserLinkSendCode(info: RequestBody): Flow<BaseAPIResponse> {
        return repository.addUserLinkSendCode(info)
    }

    fun addUserLink(info: RequestBody): Flow<UserLinkDetailResponse> {
        return repository.addUserLink(info)
    }

    fun deleteUserLinkSendCode(linkId: String): Flow<BaseAPIResponse> {
        return repository.deleteUserLinkSendCode(linkId)
    }

    /**
     * The code the user received after deleteUserLinkSendCode(linkId) is passed here as its own
     * argument, together with the same linkId.
     */
    fun deleteUserLink(linkId: String, code: String): Flow<BaseAPIResponse> {
        return repository.deleteUserLink(linkId, code)
    }

    //User setting
    fun getUserSettingById(userId: String): Flow<UserSettingResponse> {
        return repository.getUserSettingById(userId)
    }

    /**
     * The notification settings are written from the caller's form and answer with the full
     * UserSettingResponse, the same type getUserSettingById reads.
     */
    fun updateUserSettingNotification(info: RequestBody): Flow<UserSettingResponse> {
        return repository.updateUserSettingNotification(info)
    }

    //Distributor
    fun getDistributor(userId: String): Flow<DistributorResponse> {
        return repository.getDistributor(userId)
    }

    //Notice
    // User tree: the sub-accounts of one account, a page at a time, and a search over the whole tree
    fun getChildUsers(parentId: String, pageNo: Int, pageSize: Int): Flow<UserListResponse> {
        return repository.getChildUsers(parentId, pageNo, pageSize)
    }

    /**
     * The keyword is passed unchanged and no paging is applied.
     */
    fun searchUsers(keyword: String): Flow<UserResponse> {
        return repository.searchUsers(keyword)
    }

    /**
     * The roles take no argument, so the reply does not depend on a selected account.
     */
    fun getUserRoles(): Flow<UserRoleResponse> {
        return repository.getUserRoles()
    }

    /**
     * lang is passed unchanged as the language of the active notices.
     */
    fun fetchNoticeActiveList(lang: String): Flow<NoticeActiveListResponse> {
        return repository.fetchNoticeActiveList(lang)
    }

    fun fetchNoticeList(pageNo: Int, pageSize: Int): Flow<NoticeListResponse> {
        return repository.fetchNoticeList(pageNo, pageSize)
    }

    fun fetchNoticeByKey(key: String): Flow<NoticeDetailResponse> {
        return repository.fetchNoticeByKey(key)
    }

    //Ticket
    fun fetchTicketList(pageNo: Int, pageSize: Int): Flow<TicketListResponse> {
        return repository.fetchTicketList(pageNo, pageSize)
    }

    fun fetchTicketById(ticketId: String): Flow<TicketResponse> {
        return repository.fetchTicketById(ticketId)
    }

    /**
     * Comments are fetched per ticket a page at a time. pageNo and pageSize go to the repository
     * unchanged, so the caller keeps track of its place.
     */
    fun fetchTicketCommentList(ticketId: String, pageNo: Int, pageSize: Int): Flow<TicketCommentListResponse> {
        return repository.fetchTicketCommentList(ticketId, pageNo, pageSize)
    }

    /**
     * A new comment is sent as a form and answers with the created comment rather than a bare
     * result.
     */
    fun createTicketComment(info: RequestBody): Flow<TicketCommentResponse> {
        return repository.createTicketComment(info)
    }

    fun createTicket(info: RequestBody): Flow<TicketResponse> {
        return repository.createTicket(info)
    }

    //Reminder
    fun createReminder(info: RequestBody): Flow<ReminderResponse> {
        return repository.createReminder(info)
    }

    /**
     * reminderId names the reminder to change, and the form carries its new values.
     */
    fun updateReminder(reminderId: String, info: RequestBody): Flow<ReminderResponse> {
        return repository.updateReminder(reminderId, info)
    }

    fun fetchReminderList(userId: String): Flow<ReminderListResponse> {
        return repository.fetchReminderList(userId)
    }

    /**
     * Deleting answers with a bare result, so the caller has to drop the reminder from any list it
     * shows.
     */
    fun deleteReminder(reminderId: String): Flow<BaseAPIResponse> {
        return repository.deleteReminder(reminderId)
    }

    //Username
    fun changeUsernameSendCode(info: RequestBody): Flow<BaseAPIResponse> {
        // This first step answers with a bare result; changeUsername then answers with the
        // profile.
        return repository.changeUsernameSendCode(info)
    }

    fun changeUsername(info: RequestBody): Flow<UserProfileResponse> {
        return repository.changeUsername(info)
    }

    //Document
    fun fetchDocumentList(userId: String): Flow<DocumentListResponse> {
        // Documents are fetched per user in one reply, with no paging.
        return repository.fetchDocumentList(userId)
    }

    fun createDocument(info: RequestBody): Flow<DocumentDetailResponse> {
        return repository.createDocument(info)
    }

    /**
     * documentId names the document to change, and the form carries its new values.
     */
    fun updateDocument(documentId: String, info: RequestBody): Flow<DocumentDetailResponse> {
        return repository.updateDocument(documentId, info)
    }

    /**
     * Deleting a document answers with a bare BaseAPIResponse.
     */
    fun deleteDocument(documentId: String): Flow<BaseAPIResponse> {
        return repository.deleteDocument(documentId)
    }
}
