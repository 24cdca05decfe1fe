/*
 * Chooses the ViewModelProvider.Factory from the owner's default factory when it has one, and
 * otherwise uses the fragment's default.
 */
package vn.pelrevex.feature.device.device_list.advanced

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner, so the owner must be creatable whenever invoke
        // runs.
        val owner = ownerDelegate.value
        return when {
            // The elvis falls back to the fragment's factory if the owner reports a null default.
            owner is HasDefaultViewModelProviderFactory ->
                owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
