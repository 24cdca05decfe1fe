/*
 * One comment on a support ticket: who wrote it (with their picture), the text and when it was
 * written (epoch seconds).
 */
package vn.pelrevex.domain.models.ticket

import vn.pelrevex.domain.models.user.AvatarDetail

data class TicketComment(
    val id: Int? = null,
    val ticketId: Int? = null,
    val userId: Int? = null,
    val userName: String? = null,
    val avatar: AvatarDetail? = null,
    val content: String? = null,
    val createdTS: Long? = null
) {
    /**
     * Whether the account with this profile id wrote the comment.
     */
    fun isMe(profileId: String?): Boolean = userId != null && userId.toString() == profileId
}
