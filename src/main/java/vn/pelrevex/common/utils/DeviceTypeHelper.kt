/*
 * Device types loaded in this run, kept by id, so a screen asks the server for a type only once.
 * getSMSCommand gives the SMS text a device type uses for a command (matched by the command's text,
 * e.g. a quick command's content "defence_on"), for devices that are offline.
 */
package vn.pelrevex.common.utils

import java.util.concurrent.ConcurrentHashMap
import vn.pelrevex.domain.models.devicetype.DeviceType

class DeviceTypeHelper {
    companion object {
        private val types = ConcurrentHashMap<String, DeviceType>()

        fun addType(type: DeviceType?) {
            val id = type?.id ?: return
            types[id] = type
        }

        fun isLoaded(typeId: String): Boolean = types.containsKey(typeId)

        fun getTypeById(typeId: String): DeviceType? = types[typeId]

        fun getSMSCommand(typeId: String, content: String?): String? {
            if (content.isNullOrEmpty()) return null
            return types[typeId]?.command
                ?.firstOrNull { it.commandStr.equals(content, ignoreCase = true) }
                ?.commandStr
        }
    }
}
