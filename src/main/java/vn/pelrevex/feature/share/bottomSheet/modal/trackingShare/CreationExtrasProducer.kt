/*
 * Picks the creation extras for building a view model, preferring the caller's producer and
 * otherwise asking the lazily resolved owner.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback also runs when the producer exists but returns null.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerLazy.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // An owner without a default factory gives empty extras.
                CreationExtras.Empty
            }
        }
    }
}
