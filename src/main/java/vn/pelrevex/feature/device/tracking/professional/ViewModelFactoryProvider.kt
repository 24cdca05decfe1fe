/*
 * Picks a view model factory, preferring the lazily supplied owner's default factory and otherwise
 * falling back to the fragment's own.
 */
package vn.pelrevex.feature.device.tracking.professional

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value creates the owner on the first call, and later calls reuse that same
        // owner.
        val owner = ownerDelegate.value
        // An owner that lacks a default factory, such as a bare ViewModelStoreOwner, falls back to
        // the fragment's factory.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
    }
}
