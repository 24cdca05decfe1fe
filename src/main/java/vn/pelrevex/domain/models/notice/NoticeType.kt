/*
 * Kinds of pushed messages, by the type name a push carries (upper-cased).
 */
package vn.pelrevex.domain.models.notice

enum class NoticeType {
    COMMON,
    DOCUMENT,
    GPS,
    NOTICE,
    REMIND,
    TICKET,
    TRANSACTION
}
