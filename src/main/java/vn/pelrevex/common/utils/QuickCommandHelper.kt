/*
 * Maps each quick command to the string resources shown for it, with the hint text depending on
 * whether ThemeHelper reports the Galaxy app.
 */
package vn.pelrevex.common.utils

import vn.pelrevex.common.R
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.domain.models.command.QuickCommand

class QuickCommandHelper {
    companion object {
        /**
         * Both when expressions have no else branch, so every new QuickCommand value must be
         * handled here.
         */
        fun getTitleResourceId(command: QuickCommand) = when (command) {
            QuickCommand.TURN_OFF_DEFENCE -> R.string.command_turn_off_defence
            QuickCommand.TURN_ON_DEFENCE -> R.string.command_turn_on_defence
        }

        fun getMessageHintStringId(command: QuickCommand) = when (command) {
            QuickCommand.TURN_OFF_DEFENCE -> {
                // The Galaxy app uses the engine-based hint resources instead of the defence ones,
                // for both commands.
                if (ThemeHelper.isGalaxyApp()) {
                    R.string.action_defence_turn_on_engine_hint
                } else {
                    R.string.action_defence_turn_off_hint
                }
            }

            QuickCommand.TURN_ON_DEFENCE -> {
                if (ThemeHelper.isGalaxyApp()) {
                    R.string.action_defence_turn_off_engine_hint
                } else {
                    R.string.action_defence_turn_on_hint
                }
            }
        }
    }
}
