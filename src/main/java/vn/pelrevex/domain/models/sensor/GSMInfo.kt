/*
 * Mobile network reading of a device; level is the signal strength in percent.
 */
package vn.pelrevex.domain.models.sensor

data class GSMInfo(
    val level: Int? = null
)
