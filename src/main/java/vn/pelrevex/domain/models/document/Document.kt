/*
 * One vehicle or driver paper kept in the documents screens: its name, number, kind (typeId, the
 * DocumentType ordinal + 1), the device it belongs to, issue and expiry dates (epoch seconds), the
 * issuer, a note, and how many days before expiry the owner is reminded.
 */
package vn.pelrevex.domain.models.document

data class Document(
    val id: Int? = null,
    val userId: Int? = null,
    val name: String? = null,
    val documentNo: String? = null,
    val typeId: Int? = null,
    val deviceId: Int? = null,
    val deviceName: String? = null,
    val numberPlate: String? = null,
    val startDate: Long? = null,
    val endDate: Long? = null,
    val issuedBy: String? = null,
    val description: String? = null,
    val daysNotifyBefore: Int? = null,
    val pushSetting: DocumentPushSetting? = null,
    val createdTS: Long? = null
)
