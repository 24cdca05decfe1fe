/*
 * A notice the platform publishes to its users (maintenance, news, reminders): title, text (HTML),
 * language, kind, and the period it is active in (epoch seconds).
 */
package vn.pelrevex.domain.models.notice

data class Notice(
    val id: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val lang: String? = null,
    val type: Int? = null,
    val activeFrom: Long? = null,
    val activeTo: Long? = null
)
