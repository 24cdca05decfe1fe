/*
 * Collects a flow only while this owner is at least STARTED, feeding each value to a collector
 * built around the fragment.
 */
package vn.pelrevex.feature.auth.login07

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Kotlin flow needs the lifecycle to be collected correctly
 * This method is an extension method on [LifecycleOwner] that lets us bind all these together.
 */
private suspend fun <T> LifecycleOwner.bindFlow(
    flow: Flow<T>,
    fragment: LoginSevenFragment
) {
    // Each restart re-runs this block, so a fresh collector is made.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(LoginSevenFragmentCollector(fragment))
    }
}
