/*
 * A notice from the supplier to its users (maintenance, news...): its text, kind, language and
 * the span (epoch seconds) it is shown in.
 */
package vn.pelrevex.domain.models.notice

data class Notice(
    val id: Int? = null,
    val key: String? = null,
    val title: String? = null,
    val content: String? = null,
    val type: Int? = null,
    val lang: String? = null,
    val activeFrom: Long? = null,
    val activeTo: Long? = null
)
