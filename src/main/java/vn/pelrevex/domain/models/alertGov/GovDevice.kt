/*
 * A device whose data goes to the government server: its identity, plate and service expiry. It
 * can be picked in lists.
 */
package vn.pelrevex.domain.models.alertGov

data class GovDevice(
    val deviceId: Int? = null,
    val name: String? = null,
    val imei: String? = null,
    val numberPlate: String? = null,
    val serviceExpire: String? = null,
    val status: Int? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore selection.
     */
    var isSelected: Boolean = false

    /**
     * The name, or the plate when the name is blank.
     */
    val nameOrPlate: String
        get() = (name ?: "").trim().ifEmpty { numberPlate ?: "-" }
}
