/*
 * Turns a producer of Any into a ViewModelStoreOwner producer, so each produced value must
 * implement that interface.
 */
package vn.pelrevex.feature.auth.login07

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
