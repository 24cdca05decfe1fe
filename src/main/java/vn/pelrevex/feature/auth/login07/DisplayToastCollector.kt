/*
 * Passes each emitted number to fragment.displayToast after toInt, which truncates fractions: 2.9
 * becomes 2.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.flow.FlowCollector

class DisplayToastCollector(
    private val fragment: LoginSevenFragment
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        fragment.displayToast(value.toInt())
    }
}
