/*
 * Collects the flow into a fresh LoadingCollector, suspending until it completes or is cancelled.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.flow.Flow

class LoadingCollection(
    private val flow: Flow<Boolean>,
    private val fragment: LoginSevenFragment
) {
    suspend fun collect() {
        flow.collect(LoadingCollector(fragment))
    }
}
