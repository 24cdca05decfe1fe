/*
 * A device's settings record as the device-settings API sends it (name, plate, SIM, icon, type,
 * owner, group, service, sensors, alert settings and government reporting). statusDuration is how
 * long the device has held its status, in seconds, and speed its speed (the distributor's tracking
 * rows). It is also a selectable picker item and can be turned into a tracking Device.
 */
package vn.pelrevex.domain.models.device

import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.domain.models.sensor.SensorDetail

data class DeviceDetail(
    var id: Int = 0,
    var name: String? = null,
    var imei: String? = null,
    var simno: String? = null,
    var numberPlate: String? = null,
    var icon: Int? = null,
    var iconName: String? = null,
    var type: Int? = null,
    var typeName: String? = null,
    var userId: Int? = null,
    var userName: String? = null,
    var groupId: Int? = null,
    var status: String? = null,
    var favorite: Int? = null,
    var serviceId: Int? = null,
    var serviceExpire: String? = null,
    var expiredAt: String? = null,
    var sensors: List<SensorDetail>? = null,
    var typeDevice: Int? = null,
    var userPhone: String? = null,
    var ccid: String? = null,
    var firmwareVersion: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var statusDuration: Long? = null,
    var speed: Int? = null,
    var alertSpeedEvent: DeviceNotificationEvent? = null,
    var alertForgetIgnitionEvent: DeviceNotificationEvent? = null,
    var isGovernment: Int? = null,
    var governmentId: Int? = null,
    var transportTypeQcvn: Int? = null,
    override var isSelected: Boolean = false
) : ItemSelectable, ItemPickable {

    override val itemId: String
        get() = id.toString()

    /**
     * The tracking form of this record, with the fields both share.
     */
    fun toDeviceModel(): Device {
        return Device(
            id = id,
            name = name,
            imei = imei,
            simno = simno,
            numberPlate = numberPlate,
            groupId = groupId,
            status = status,
            statusDuration = statusDuration?.toInt() ?: 0,
            speed = speed,
            type = type,
            favorite = favorite,
            expiredAt = expiredAt,
            userId = userId?.toString()
        )
    }
}
