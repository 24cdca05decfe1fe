/*
 * A sensor configured on a device: its id, name and the parameters that say what it measures.
 */
package vn.pelrevex.domain.models.sensor

data class SensorDetail(
    val id: Int? = null,
    val name: String? = null,
    val param: SensorParameter? = null
)
