/*
 * Turns a producer of Any into a ViewModelStoreOwner producer by casting each result. A result
 * that is not an owner throws ClassCastException.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit

import androidx.lifecycle.ViewModelStoreOwner

internal class ProfileEditOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
