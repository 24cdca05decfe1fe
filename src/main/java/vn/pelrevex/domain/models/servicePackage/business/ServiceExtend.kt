/*
 * Holds three on/off flags for extra service features: gov, camera and sensor.
 */
package vn.pelrevex.domain.models.servicePackage.business

data class ServiceExtend(
    val gov: Boolean,
    val camera: Boolean,
    val sensor: Boolean
)
