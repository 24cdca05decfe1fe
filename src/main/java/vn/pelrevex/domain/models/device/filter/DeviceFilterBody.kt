/*
 * Carries a device search request; every field defaults to empty, false or default filter options.
 */
package vn.pelrevex.domain.models.device.filter

data class DeviceFilterBody(
    val userId: String = "",
    var subAccount: Boolean = false,
    var fullTextSearch: String = "",
    var filterOptions: DeviceFilterParameter = DeviceFilterParameter()
)
