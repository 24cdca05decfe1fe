/*
 * Commands offered as one-tap actions; content is the command key looked up in the device type's
 * templates.
 */
package vn.pelrevex.domain.models.command

enum class QuickCommand(val content: String) {
    TURN_ON_DEFENCE("defence_on"),
    TURN_OFF_DEFENCE("defence_off")
}
