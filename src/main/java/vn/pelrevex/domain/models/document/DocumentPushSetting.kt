/*
 * How a document's expiry is announced: whether the owner is reminded before it lapses.
 */
package vn.pelrevex.domain.models.document

data class DocumentPushSetting(
    var remind: Boolean = false
)
