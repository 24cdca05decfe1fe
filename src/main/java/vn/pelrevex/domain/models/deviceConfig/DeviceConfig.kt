/*
 * Option lists for device settings: government provinces and transport types.
 */
package vn.pelrevex.domain.models.deviceConfig

data class DeviceConfig(
    val govs: List<GovProvince>? = null,
    val transportTypeQcvns: List<GovTransportType>? = null
)
