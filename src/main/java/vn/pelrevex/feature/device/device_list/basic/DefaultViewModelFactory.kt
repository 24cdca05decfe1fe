/*
 * Picks a ViewModel factory: the lazily resolved owner's default factory if it offers one,
 * otherwise the fragment's own.
 */
package vn.pelrevex.feature.device.device_list.basic

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class DefaultViewModelFactory(
    val fragment: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on the first call.
        val owner = ownerDelegate.value
        var factory = ((owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory)
        // Reached when the owner does not implement HasDefaultViewModelProviderFactory.
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
