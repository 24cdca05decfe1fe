/*
 * Collects the flow into a fresh ToastCollector, suspending until it completes or is cancelled.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

class ToastCollection(
    private val flow: Flow<String>,
    private val toaster: Toaster
) {
    suspend fun collect() {
        flow.collect(ToastCollector(toaster))
    }
}
