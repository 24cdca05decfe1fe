/*
 * Supplies the ViewModelStore of a lazily resolved owner. The owner is resolved on the first
 * invoke, and later calls reuse that same owner.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ProfileEditViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
