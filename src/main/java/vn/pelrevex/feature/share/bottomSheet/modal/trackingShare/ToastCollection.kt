/*
 * Collects the toast flow until cancelled, handing each value to a ToastCollector that wraps the
 * given toaster.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

internal class ToastCollection(private val flow: Flow<Int>, private val toaster: Toaster) {
    suspend fun collect() {
        flow.collect(ToastCollector(toaster))
    }
}
