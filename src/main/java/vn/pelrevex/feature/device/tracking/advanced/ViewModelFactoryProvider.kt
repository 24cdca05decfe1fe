/*
 * Supplies a ViewModel factory lazily, and resolves the owner only when invoked.
 */
package vn.pelrevex.feature.device.tracking.advanced

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * The fragment serves only as the fallback factory source.
 */
public class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading value initializes the lazy owner on the first call, so invoke must run when that
    // owner can be resolved.
    val owner = ownerDelegate.value
    // Prefer the owner's default factory, falling back to the fragment's.
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
  }
}
