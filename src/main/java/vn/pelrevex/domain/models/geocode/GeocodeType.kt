/*
 * Address lookup providers the geocode API can use; type is the value sent as its type query.
 */
package vn.pelrevex.domain.models.geocode

enum class GeocodeType(val type: String) {
    DEFAULT("0"),
    GOOGLE("1")
}
