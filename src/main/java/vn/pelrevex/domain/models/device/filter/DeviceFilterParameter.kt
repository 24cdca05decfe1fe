/*
 * Filter options of a device list request. sensorOptions and cameraOptions are sent as given;
 * featureOptions joins the chosen features' keys with commas.
 */
package vn.pelrevex.domain.models.device.filter

data class DeviceFilterParameter(
    var sensorOptions: String = "",
    var cameraOptions: String = "",
    var filterOptionFeatures: List<DeviceFilterOptionFeature> = emptyList()
) {
    val featureOptions: String
        get() = filterOptionFeatures.joinToString(",") { it.value }
}
