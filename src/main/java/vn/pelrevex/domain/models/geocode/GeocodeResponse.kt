/*
 * Reply of the address lookup of one position: the addresses found, best first.
 */
package vn.pelrevex.domain.models.geocode

import vn.pelrevex.domain.models.BaseAPIResponse

data class GeocodeResponse(
    val results: List<Geocode>? = null
) : BaseAPIResponse() {
    /**
     * The best address, or null when none was found.
     */
    val address: String?
        get() = results?.firstOrNull()?.address
}
