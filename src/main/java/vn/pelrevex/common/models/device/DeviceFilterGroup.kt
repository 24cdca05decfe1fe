/*
 * Holds the group list and remembers which group is selected as an integer id, with -1 meaning no
 * group; updateList replaces the list and selectGroup converts a list position into an id.
 */
package vn.pelrevex.common.models.device

import vn.pelrevex.domain.models.devicegroup.DeviceGroup

data class DeviceFilterGroup(
    private var activeGroupId: Int = -1,
    private var groupList: List<DeviceGroup> = emptyList()
) {


    val list: List<DeviceGroup>
        get() = groupList

    fun updateList(groups: List<DeviceGroup>) {

        groupList = groups
    }

    /**
     * An out-of-range position or an id that does not parse as an integer both leave -1. For
     * example, id "12" stores 12, while "abc" stores -1.
     */
    fun selectGroup(position: Int) {
        val group = groupList.getOrNull(position)

        val id = group?.id?.toIntOrNull()
        if (id != null) {
            activeGroupId = id
        } else {
            activeGroupId = -1
        }

    }

    fun activeGroupId(): Int {
        return activeGroupId
    }

}
