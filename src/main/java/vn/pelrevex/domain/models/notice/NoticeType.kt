/*
 * Kinds of push a tapped notification stands for (the "type" of its data payload): a GPS event, a
 * support ticket, or one of the notice kinds.
 */
package vn.pelrevex.domain.models.notice

enum class NoticeType {
    GPS,
    TICKET,
    COMMON,
    NOTICE,
    REMIND,
    TRANSACTION,
    DOCUMENT
}
