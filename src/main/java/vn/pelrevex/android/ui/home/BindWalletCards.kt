/*
 * Updates the wallet card area of the home screen from each emitted card list while the owner is
 * started.
 */
package vn.pelrevex.android.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.android.databinding.FragmentHomeUltimateBinding
import vn.pelrevex.domain.models.user.WalletCard

suspend fun bindWalletCards(owner: LifecycleOwner, flow: Flow<List<WalletCard>>, fragment: UltimateHomeFragment) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { cards ->
            val isEmpty = cards.isEmpty()
            fragment.binding.setCardsIsEmpty(isEmpty)
            // An empty list only sets the flag, so the balance view keeps whatever cards it last
            // received.
            if (!isEmpty) {
                (fragment.binding as FragmentHomeUltimateBinding).balanceView.setWalletCards(cards)
            }
        }
    }
}
