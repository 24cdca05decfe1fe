/*
 * Kinds of vehicle and driver paperwork the documents screens keep (each with an expiry date):
 * registration, inspection, insurance, the transport badge, the driver's licence, or another one.
 */
package vn.pelrevex.domain.models.document

enum class DocumentType {
    REGISTRATION,
    INSPECTION,
    INSURANCE,
    TRANSPORT_BADGE,
    DRIVER_LICENSE,
    OTHER
}
