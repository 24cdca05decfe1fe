/*
 * Models a device group that holds its devices, an expanded flag, a load state and a selection
 * flag for list display. The secondary constructors build groups from just a name or an id with
 * placeholder metadata.
 */
package vn.pelrevex.domain.models.devicegroup

import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.domain.models.DataState
import vn.pelrevex.domain.models.device.Device

data class DeviceGroup(
    val id: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val isDeleted: Int? = null,
    val name: String? = null,
    val totalDevices: String? = null,
    val updatedAt: String? = null,
    val createdAt: String? = null,
    val createdBy: String? = null,
    var devices: List<Device>? = null,
    var isExpanded: Boolean? = null,
    var dataState: DataState = DataState.NONE
): ItemSelectable{
    override var isSelected: Boolean = false
    /**
     * The positional arguments after id fill userId and userName with "default", isDeleted 0,
     * totalDevices "12", empty date and creator fields, and isExpanded true; dataState stays NONE.
     */
    constructor(
        name: String,
        deviceList: List<Device>
    ): this(id = "0", "default", "default", 0, name, "12", "", "", "", deviceList, true)

    constructor(
        id: String,
        name: String,
        deviceList: List<Device>
    ): this(id = id, "default", "default", 0, name, "12", "", "", "", deviceList, true)

    val idStr: String get() {
        return id ?: "0"
    }

    // Groups are treated as expanded unless explicitly collapsed
    fun isExpandedOrDefault(): Boolean{
        return isExpanded ?: true
    }

    /**
     * Unlike idStr, a null id gives "" here, so all null-id groups share one itemId.
     */
    override val itemId: String get() {
        return id ?: ""
    }
}
