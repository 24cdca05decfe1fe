/*
 * Outcome of sending a command: not sent, sent with no answer yet, or answered by the device.
 */
package vn.pelrevex.domain.models.command

enum class CommandResponseStatus {
    FAILED,
    SENT_WITHOUT_ACK,
    SENT_WITH_ACKED
}
