/*
 * Collects the flow into a fresh DisplayToastCollector, suspending until it completes or is
 * cancelled.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.flow.Flow

class DisplayToastCollection(
    private val flow: Flow<Number>,
    private val fragment: LoginSevenFragment
) {
    suspend fun collect() {
        flow.collect(DisplayToastCollector(fragment))
    }
}
