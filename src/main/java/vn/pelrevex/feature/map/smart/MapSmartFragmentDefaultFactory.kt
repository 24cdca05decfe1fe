/*
 * Builds a ViewModel factory on demand, using the owner's default factory when the owner provides
 * one and otherwise the given fragment's default factory.
 */
package vn.pelrevex.feature.map.smart

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Matches the androidx [androidx.fragment.app.viewModels] defaults:
 * owner's [HasDefaultViewModelProviderFactory], else this fragment's default factory.
 */
class MapSmartFragmentDefaultFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner here defers resolving it until a factory is requested.
        val owner = ownerDelegate.value
        // The value is null unless the owner implements HasDefaultViewModelProviderFactory, so the
        // fragment's factory is used instead.
        val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
