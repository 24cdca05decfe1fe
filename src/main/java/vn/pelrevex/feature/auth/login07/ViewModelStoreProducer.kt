/*
 * Supplies the ViewModelStore of a lazily held owner, reading the owner only when invoked rather
 * than at construction.
 */
package vn.pelrevex.feature.auth.login07

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
