/*
 * Forwards to the wrapped owner producer on every call without caching, so each invoke re-runs it.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
