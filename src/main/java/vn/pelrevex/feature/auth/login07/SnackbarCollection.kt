/*
 * Collects the flow into a fresh SnackbarCollector, suspending until it completes or is cancelled.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.flow.Flow

class SnackbarCollection(
    private val flow: Flow<Number>,
    private val fragment: LoginSevenFragment
) {
    suspend fun collect() {
        flow.collect(SnackbarCollector(fragment))
    }
}
