/*
 * Builds the block that repeatOnLifecycle runs again on every start. Each run collects the flow
 * and shows every message it emits (a string resource or a text) as a toast.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

internal fun toastCollectBlock(
    flow: Flow<*>,
    toaster: Toaster
): suspend CoroutineScope.() -> Unit {
    return {
        flow.collect { message -> toaster.showAny(message) }
    }
}
