/*
 * Device commands whose template name the app shows in the user's language; a template is matched
 * by its name in capitals.
 */
package vn.pelrevex.common.models

import androidx.annotation.StringRes
import vn.pelrevex.common.R

enum class CommandType(@StringRes val localeId: Int) {
    ENGINE_OFF(R.string.command_engine_off),
    ENGINE_ON(R.string.command_engine_on),
    RESTART(R.string.command_restart),
}
