/*
 * One entry of a device's basic signal list as the server sends it: the input key, its value (1 on,
 * 0 off) and since when it holds, in epoch seconds.
 */
package vn.pelrevex.domain.models.signal

data class IOSignal(
    val type: String? = null,
    val value: Int? = null,
    val startTime: Long? = null
) {
    /**
     * The type key as an IOSignalType; null for a key the app does not know.
     */
    val signalType: IOSignalType?
        get() = IOSignalType.fromType(type)
}
