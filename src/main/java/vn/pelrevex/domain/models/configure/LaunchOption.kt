/*
 * Screen the app opens on after sign-in: the device list or the map.
 */
package vn.pelrevex.domain.models.configure

import vn.pelrevex.domain.common.ItemPickable

enum class LaunchOption : ItemPickable, ConfigType {
    LAUNCH_DEVICE_LIST,
    LAUNCH_MAP;

    override val itemId: String
        get() = name
}
