/*
 * A device whose data goes to the government server, with its sending state.
 */
package vn.pelrevex.domain.models.alertGov

data class GovDevice(
    val id: Int? = null,
    val name: String? = null,
    val imei: String? = null
)
