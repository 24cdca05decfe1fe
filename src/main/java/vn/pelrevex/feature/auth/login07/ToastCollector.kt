/*
 * Forwards each string a flow emits to toaster.display, one call per value.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.util.Toaster

class ToastCollector(
    private val toaster: Toaster
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        toaster.display(value)
    }
}
