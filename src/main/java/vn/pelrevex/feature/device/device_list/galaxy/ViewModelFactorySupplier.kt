/*
 * Builds a ViewModel factory on demand by resolving the lazily held store owner and using its
 * default factory when it has one, otherwise the fragment's own default factory.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(
    private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner to be created on the first call.
        val ownerProducer = ownerDelegate.value
        return ((ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory)

    }
}
