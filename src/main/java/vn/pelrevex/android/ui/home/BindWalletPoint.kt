/*
 * Shows the wallet point in the home overview view, collecting only while the owner is started.
 */
package vn.pelrevex.android.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.android.databinding.FragmentHomeUltimateBinding
import vn.pelrevex.domain.models.user.WalletPoint

suspend fun bindWalletPoint(owner: LifecycleOwner, flow: Flow<WalletPoint?>, fragment: UltimateHomeFragment) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A null emission is ignored, leaving the previously shown point in place.
        flow.collect { point ->
            point?.let { (fragment.binding as FragmentHomeUltimateBinding).overView.updateWalletPoint(it.point) }
        }
    }
}
