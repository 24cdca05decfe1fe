/*
 * Suspends while collecting the flow into a collector bound to the fragment.
 */
package vn.pelrevex.feature.device.tracking.advanced

internal suspend fun collectActions(flow: kotlinx.coroutines.flow.Flow<*>, fragment: DeviceTrackingAdvancedFragment) {
    flow.collect(ActionsCollector(fragment))
}
