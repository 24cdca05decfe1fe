/*
 * A command sent to a device: the text sent, when the device received it and its answer.
 */
package vn.pelrevex.domain.models.command

data class Command(
    val id: Int? = null,
    val imei: String? = null,
    val commandText: String? = null,
    val responseText: String? = null,
    val createdAt: String? = null,
    val sentAt: String? = null,
    val responseAt: String? = null
) {
    fun hasResponse(): Boolean = !responseText.isNullOrEmpty()

    /**
     * True once the device has received the command, answered or not.
     */
    fun hasSent(): Boolean = !sentAt.isNullOrEmpty() || hasResponse()
}
