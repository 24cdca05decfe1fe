/*
 * Internal battery of a device: whether it reports one, its charge level in percent and whether it
 * is charging.
 */
package vn.pelrevex.domain.models.sensor

data class Battery(
    val isAvailable: Boolean? = null,
    val percent: Int? = null,
    val isCharged: Boolean? = null
)
