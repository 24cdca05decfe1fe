/*
 * Lets only AFTER-type edit events through an Rx filter and drops every other type.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import io.reactivex.rxjava3.functions.Predicate
import vn.pelrevex.foundation.extension.EditTextFlow

object AfterEditFilter : Predicate<EditTextFlow> {
    override fun test(it: EditTextFlow) = it.type == EditTextFlow.Type.AFTER
}
