/*
 * Forwards each Boolean a flow emits to the fragment's showLoading, one call per value.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector(
    private val fragment: LoginSevenFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.showLoading(value)
    }
}
