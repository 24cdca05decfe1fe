/*
 * The device selected on a map tab, with the actions its bottom sheet offers and the address of
 * its position (null until the address lookup answers).
 */
package vn.pelrevex.feature.map

import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.domain.models.device.Device

data class MapVehicleSelected(
    val device: Device? = null,
    val actions: List<DeviceActionType> = emptyList(),
    val address: String? = null
)
