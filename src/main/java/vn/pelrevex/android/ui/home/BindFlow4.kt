/*
 * Forwards each banner item from the flow to collectFlow4 with the fragment, collecting only while
 * the owner is started.
 */
package vn.pelrevex.android.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun bindFlow4(owner: LifecycleOwner, flow: Flow<BannerItem?>, fragment: UltimateHomeFragment) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { version -> collectFlow4(version, fragment) }
    }
}
