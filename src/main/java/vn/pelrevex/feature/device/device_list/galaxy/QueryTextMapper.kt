/*
 * Maps each edit event to its query string for the Rx operators that follow.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import io.reactivex.rxjava3.functions.Function
import vn.pelrevex.foundation.extension.EditTextFlow

object QueryTextMapper : Function<EditTextFlow, String> {
    override fun apply(it: EditTextFlow) = it.query
}
