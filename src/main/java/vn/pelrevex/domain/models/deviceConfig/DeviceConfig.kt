/*
 * Option lists for device settings: government provinces and transport types.
 */
package vn.pelrevex.domain.models.deviceConfig

data class DeviceConfig(
    val provinces: List<GovProvince>? = null,
    val transportTypes: List<GovTransportType>? = null
)
