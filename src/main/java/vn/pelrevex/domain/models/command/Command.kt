/*
 * A command sent to a device and the device's answer.
 */
package vn.pelrevex.domain.models.command

data class Command(
    val id: Int? = null,
    val imei: String? = null,
    val content: String? = null,
    val response: String? = null,
    val createdAt: String? = null
)
