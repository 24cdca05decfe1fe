/*
 * A support ticket a user raised with the supplier: its title and text, kind, the device it is
 * about, its status, when it was raised and last changed (epoch seconds), and its comment count.
 */
package vn.pelrevex.domain.models.ticket

data class Ticket(
    val id: Int? = null,
    val key: String? = null,
    val title: String? = null,
    val content: String? = null,
    val type: Int? = null,
    val deviceId: Int? = null,
    val status: Int? = null,
    val userName: String? = null,
    val totalComment: Int? = null,
    val createdTS: Long? = null,
    val updatedTS: Long? = null
)
