/*
 * Acts as a no-argument function that picks the ViewModelProvider.Factory. Each call reads the
 * lazy owner, so the first call forces that owner to resolve.
 */
package vn.pelrevex.feature.device.playback.galaxy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DevicePlaybackFragmentProvideViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    // Prefers the owner's default factory, falling back to the fragment's own.
    override fun invoke() =
        ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
}
