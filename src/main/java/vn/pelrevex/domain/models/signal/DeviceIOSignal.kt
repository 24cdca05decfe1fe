/*
 * A signal ready for display: its kind, whether the device is online, and its reading as a whole
 * number, a decimal (external battery voltage) or a flag (battery charging).
 */
package vn.pelrevex.domain.models.signal

class DeviceIOSignal(
    val signalType: IOSignalType,
    val isOnline: Boolean?,
    val valueInt: Int? = null,
    val startTime: Long? = null
) {
    var valueDouble: Double? = null
    var valueBoolean: Boolean? = null

    constructor(signalType: IOSignalType, isOnline: Boolean?, valueDouble: Double) :
            this(signalType, isOnline) {
        this.valueDouble = valueDouble
    }
}
