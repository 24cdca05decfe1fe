/*
 * Chooses the CreationExtras for a ViewModel lookup. A caller-supplied producer wins; otherwise
 * the owner's default extras are used, or Empty if the owner has no default factory.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ProfileEditCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The owner is resolved only when the producer is absent or returns null. For example, a
        // producer that returns null falls through to the owner.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let {
                if (it is HasDefaultViewModelProviderFactory) {
                    it.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
    }
}
