/*
 * The contact lines the contact-supplier screen labels.
 */
package vn.pelrevex.common.base.delegate

enum class ContactFieldKey {
    HOTLINE,
    TECHNICAL_SUPPORT,
    CUSTOMER_SUPPORT
}
