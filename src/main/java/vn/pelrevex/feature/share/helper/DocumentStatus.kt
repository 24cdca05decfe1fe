/*
 * Expiry states the documents list can be narrowed to: every document, those already past their
 * expiry date, and those that expire within their reminder window.
 */
package vn.pelrevex.feature.share.helper

enum class DocumentStatus {
    ALL,
    EXPIRED,
    EXPIRED_SOON
}
