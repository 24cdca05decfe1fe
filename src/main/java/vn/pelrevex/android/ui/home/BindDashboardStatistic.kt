/*
 * Pushes dashboard statistics into the home overview view, collecting only while the owner is
 * started and restarting collection on each start.
 */
package vn.pelrevex.android.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.android.databinding.FragmentHomeUltimateBinding
import vn.pelrevex.domain.models.user.DashboardStatisticResult

suspend fun bindDashboardStatistic(owner: LifecycleOwner, flow: Flow<DashboardStatisticResult?>, fragment: UltimateHomeFragment) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A null result is not skipped: all three counts are passed as null.
        flow.collect { result ->
            (fragment.binding as FragmentHomeUltimateBinding).overView.updateData(
                result?.deviceTotal,
                result?.deviceStock,
                result?.userTotal
            )
        }
    }
}
