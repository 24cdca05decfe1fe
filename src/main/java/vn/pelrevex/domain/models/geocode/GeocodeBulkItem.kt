/*
 * One position of a bulk address lookup. key lets the caller match the answer to its request;
 * the reply carries the same items with address filled in.
 */
package vn.pelrevex.domain.models.geocode

data class GeocodeBulkItem(
    val address: String = "",
    val key: String = "",
    val lat: Double? = null,
    val lng: Double? = null
)
