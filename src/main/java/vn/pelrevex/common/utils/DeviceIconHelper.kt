/*
 * Maps vehicle icon keys and numbers to DeviceIcon records carrying side, top and filled-top
 * drawables, all held in one companion HashMap built when the companion first loads. Lookups go by
 * key straight through the map, by name through a case-insensitive scan of the values, or by id
 * through a scan comparing ids; each falls back to defaultIcon on a miss. The public resource
 * methods are thin wrappers that pick one lookup and return the top or side drawable of its
 * result. Nothing changes the map after it is built, so every lookup depends only on its input.
 */
package vn.pelrevex.common.utils

import androidx.annotation.DrawableRes

import vn.pelrevex.common.R
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.DeviceIcon
import vn.pelrevex.domain.models.device.VehicleIcon

class DeviceIconHelper {

    companion object {
        /**
         * Returned whenever a lookup misses. It is built with the same number 7 and DIRECTION key
         * as the map's DIRECTION entry, but with direction_side as its side drawable where that
         * entry has icon_direction, so a miss and an explicit DIRECTION match can show different
         * side images.
         */
        private var defaultIcon: DeviceIcon = DeviceIcon(
            7,
            VehicleIcon.DIRECTION.key,
            R.drawable.direction_side,
            R.drawable.direction_top,
            R.drawable.direction_top_fill
        )

        /**
         * One entry per VehicleIcon key. A new vehicle type needs an entry here with an unused
         * number, because the id lookups return whichever entry carries the requested id.
         */
        private var hashmap = hashMapOf<String, DeviceIcon>(
            VehicleIcon.TAXI.key to DeviceIcon(
                1,
                VehicleIcon.TAXI.key,
                R.drawable.taxi_side,
                R.drawable.taxi_top,
                R.drawable.taxi_top_fill
            ),
            VehicleIcon.CAR.key to DeviceIcon(
                2,
                VehicleIcon.CAR.key,
                R.drawable.car_side,
                R.drawable.car_top,
                R.drawable.car_top_fill
            ),
            VehicleIcon.TRUCK.key to DeviceIcon(
                3,
                VehicleIcon.TRUCK.key,
                R.drawable.truck_side,
                R.drawable.truck_top,
                R.drawable.truck_top_fill
            ),
            VehicleIcon.CONTAINER.key to DeviceIcon(
                4,
                VehicleIcon.CONTAINER.key,
                R.drawable.container_side,
                R.drawable.container_top,
                R.drawable.container_top_fill
            ),
            VehicleIcon.MOTORBIKE.key to DeviceIcon(
                5,
                VehicleIcon.MOTORBIKE.key,
                R.drawable.motorbike_side,
                R.drawable.motorbike_top,
                R.drawable.motorbike_top_fill
            ),
            VehicleIcon.MOTORCYCLES.key to DeviceIcon(
                6,
                VehicleIcon.MOTORCYCLES.key,
                R.drawable.motorcycles_side,
                R.drawable.motorcycles_top,
                R.drawable.motorcycles_top_fill
            ),
            VehicleIcon.DIRECTION.key to DeviceIcon(
                7,
                VehicleIcon.DIRECTION.key,
                R.drawable.icon_direction,
                R.drawable.direction_top,
                R.drawable.direction_top_fill
            ),
            VehicleIcon.OTHER.key to DeviceIcon(
                8,
                VehicleIcon.OTHER.key,
                R.drawable.icon_other,
                R.drawable.other_top,
                R.drawable.other_top_fill
            ),
            VehicleIcon.MINITRUCK.key to DeviceIcon(
                9,
                VehicleIcon.MINITRUCK.key,
                R.drawable.minitruck_side,
                R.drawable.minitruck_top,
                R.drawable.minitruck_top_fill
            ),
            VehicleIcon.BULLDOZER.key to DeviceIcon(
                10,
                VehicleIcon.BULLDOZER.key,
                R.drawable.bulldozer_side,
                R.drawable.bulldozer_top,
                R.drawable.bulldozer_top_fill
            ),
            VehicleIcon.PASSENGER.key to DeviceIcon(
                11,
                VehicleIcon.PASSENGER.key,
                R.drawable.passenger_side,
                R.drawable.passenger_top,
                R.drawable.passenger_top_fill
            ),
            VehicleIcon.SHIP.key to DeviceIcon(
                12,
                VehicleIcon.SHIP.key,
                R.drawable.ship_side,
                R.drawable.ship_top,
                R.drawable.ship_top_fill
            ),
            VehicleIcon.SUV.key to DeviceIcon(
                13,
                VehicleIcon.SUV.key,
                R.drawable.suv_side,
                R.drawable.suv_top,
                R.drawable.suv_top_fill
            ),
            VehicleIcon.VAN.key to DeviceIcon(
                14,
                VehicleIcon.VAN.key,
                R.drawable.van_side,
                R.drawable.van_top,
                R.drawable.van_top_fill
            ),
            VehicleIcon.BUS.key to DeviceIcon(
                15,
                VehicleIcon.BUS.key,
                R.drawable.bus_side,
                R.drawable.bus_top,
                R.drawable.bus_top_fill
            ),
            VehicleIcon.PICKUP.key to DeviceIcon(
                16,
                VehicleIcon.PICKUP.key,
                R.drawable.pickup_side,
                R.drawable.pickup_top,
                R.drawable.pickup_top_fill
            ),
            VehicleIcon.TRACTOR.key to DeviceIcon(
                17,
                VehicleIcon.TRACTOR.key,
                R.drawable.tractor_side,
                R.drawable.tractor_top,
                R.drawable.tractor_top_fill
            ),
            VehicleIcon.MIXER.key to DeviceIcon(
                18,
                VehicleIcon.MIXER.key,
                R.drawable.mixer_side,
                R.drawable.mixer_top,
                R.drawable.mixer_top_fill
            ),
            VehicleIcon.EXCAVATOR.key to DeviceIcon(
                19,
                VehicleIcon.EXCAVATOR.key,
                R.drawable.excavator_side,
                R.drawable.excavator_top,
                R.drawable.excavator_top_fill
            ),
            VehicleIcon.FORKLIFT.key to DeviceIcon(
                20,
                VehicleIcon.FORKLIFT.key,
                R.drawable.forklift_side,
                R.drawable.forklift_top,
                R.drawable.forklift_top_fill
            ),
            VehicleIcon.LIMOUSINE.key to DeviceIcon(
                21,
                VehicleIcon.LIMOUSINE.key,
                R.drawable.limousine_side,
                R.drawable.limousine_top,
                R.drawable.limousine_top_fill
            ),
            VehicleIcon.CRAWLER_EXCAVATOR.key to DeviceIcon(
                22,
                VehicleIcon.CRAWLER_EXCAVATOR.key,
                R.drawable.crawler_excavator_side,
                R.drawable.crawler_excavator_top,
                R.drawable.crawler_excavator_top_fill
            ),
            VehicleIcon.TANK_TRUCK.key to DeviceIcon(
                23,
                VehicleIcon.TANK_TRUCK.key,
                R.drawable.tank_truck_side,
                R.drawable.tank_truck_top,
                R.drawable.tank_truck_top_fill
            ),
            VehicleIcon.TOW_TRUCK.key to DeviceIcon(
                24,
                VehicleIcon.TOW_TRUCK.key,
                R.drawable.tow_truck_side,
                R.drawable.tow_truck_top,
                R.drawable.tow_truck_top_fill
            ),
            VehicleIcon.SCISSOR_LIFT.key to DeviceIcon(
                27,
                VehicleIcon.SCISSOR_LIFT.key,
                R.drawable.scissor_lift_side,
                R.drawable.scissor_lift_top,
                R.drawable.scissor_lift_top_fill
            ),
            VehicleIcon.BOOM_LIFT.key to DeviceIcon(
                28,
                VehicleIcon.BOOM_LIFT.key,
                R.drawable.boom_lift_side,
                R.drawable.boom_lift_top,
                R.drawable.boom_lift_top_fill
            ),
            VehicleIcon.CAMERA.key to DeviceIcon(
                29,
                VehicleIcon.CAMERA.key,
                R.drawable.camera_side,
                R.drawable.camera_top,
                R.drawable.camera_top_fill
            )
        )

        fun getIconByName(name: String?): DeviceIcon {
            // The check is true for null (null != false) and for "" (true != false), and false for
            // "car". Both cases return the TAXI entry, not defaultIcon; defaultIcon only backs up
            // a missing TAXI entry.
            if (name?.isEmpty() != false) return hashmap[VehicleIcon.TAXI.key] ?: defaultIcon

            // Unlike the scans below, this is a direct map lookup. It hits only when a key equals
            // the uppercased text exactly, so a blank such as " " is not empty and lands here,
            // then misses.
            return hashmap[name.uppercase()] ?: defaultIcon
        }

        fun getIconList(): List<DeviceIcon> {
            // Returns a new list in ascending id order. HashMap iteration order is unspecified, so
            // this sort is what makes the order stable.
            return hashmap.values.sortedWith(compareBy { it.id })
        }

        fun getDefaultIcon(): DeviceIcon {
            return defaultIcon
        }

        fun getIconById(iconId: Int?): DeviceIcon {
            var deviceIcon = defaultIcon
            val itemId = iconId ?: defaultIcon.id

            // There is no break, so every entry is visited and the last match wins; with one entry
            // per id this matches getDeviceIconById. A null iconId becomes defaultIcon.id, 7,
            // which the DIRECTION entry also carries, so null yields that map entry, not
            // defaultIcon.
            hashmap.values.forEach { item ->
                if (item.id == itemId) deviceIcon = item
            }

            return deviceIcon
        }

        fun getDeviceIcon(device: Device): DeviceIcon {
            var deviceIcon = defaultIcon
            // A device with no icon name takes defaultIcon's name, which the scan then matches to
            // the DIRECTION map entry.
            val iconName: String = device.icon?.name ?: deviceIcon.name

            for (item in hashmap.values) {
                // Both sides are uppercased, so "car" and "CAR" match. The loop stops at the first
                // match; a name with no entry leaves defaultIcon.
                if (item.name.uppercase() == iconName.uppercase()) {
                    deviceIcon = item
                    break
                }
            }

            return deviceIcon
        }

        /**
         * Same scan as the Device overload, but reads DeviceDetail.iconName; only
         * getTopIconResourceId(DeviceDetail) calls it.
         */
        private fun getDeviceIcon(device: DeviceDetail): DeviceIcon {
            var deviceIcon = defaultIcon
            val iconName: String = device.iconName ?: deviceIcon.name

            for (item in hashmap.values) {
                if (item.name.uppercase() == iconName.uppercase()) {
                    deviceIcon = item
                    break
                }
            }

            return deviceIcon
        }

        /**
         * Stops at the first entry whose id matches. A null id is replaced by defaultIcon.id, and
         * an id with no entry returns defaultIcon.
         */
        fun getDeviceIconById(iconId: Int?): DeviceIcon {
            var deviceIcon = defaultIcon
            val itemId = iconId ?: defaultIcon.id

            for (item in hashmap.values) {
                if (item.id == itemId) {
                    deviceIcon = item
                    break
                }
            }

            return deviceIcon
        }

        /**
         * Same case-insensitive scan as getDeviceIcon, but from a bare name; null uses
         * defaultIcon's name.
         */
        private fun getDeviceIconByName(iconName: String?): DeviceIcon {
            var deviceIcon = defaultIcon
            val itemName = iconName ?: defaultIcon.name

            for (item in hashmap.values) {
                if (item.name.uppercase() == itemName.uppercase()) {
                    deviceIcon = item
                    break
                }
            }

            return deviceIcon
        }

        @DrawableRes
        fun getTopIconResourceId(device: Device): Int {
            return getDeviceIcon(device).resourceTopId
        }

        @DrawableRes
        fun getTopIconResourceId(device: DeviceDetail): Int {
            // The top drawable for a DeviceDetail is chosen by its iconName text.
            return getDeviceIcon(device).resourceTopId
        }

        @DrawableRes
        fun getSideIconResourceId(device: Device): Int {
            return getDeviceIcon(device).resourceSideId
        }

        @DrawableRes
        fun getSideIconResourceId(device: DeviceDetail): Int {
            // The side drawable for a DeviceDetail is chosen by its numeric icon field through the
            // id lookup, not by iconName as in the top-drawable overload above, so the two images
            // follow different fields.
            return getDeviceIconById(device.icon).resourceSideId
        }

        @DrawableRes
        fun getTopIconResourceIdById(iconId: Int?): Int {
            // An id with no entry gives defaultIcon's top drawable.
            return getDeviceIconById(iconId).resourceTopId
        }

        @DrawableRes
        private fun getTopIconResourceIdByName(iconName: String?): Int {
            return getDeviceIconByName(iconName).resourceTopId
        }

        @DrawableRes
        fun getSideIconResourceIdById(iconId: Int?): Int {
            return getDeviceIconById(iconId).resourceSideId
        }

        @DrawableRes
        fun getSideIconResourceIdByName(iconName: String?): Int {
            // Matches case-insensitively; a null or unknown name gives defaultIcon's side
            // drawable, direction_side.
            return getDeviceIconByName(iconName).resourceSideId
        }
    }
}
