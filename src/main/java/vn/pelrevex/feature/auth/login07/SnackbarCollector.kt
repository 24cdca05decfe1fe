/*
 * Passes each emitted number to displaySnackbarMessage with 2000; toInt truncates fractions, so
 * 3.7 becomes 3.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.flow.FlowCollector

class SnackbarCollector(
    private val fragment: LoginSevenFragment
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        fragment.displaySnackbarMessage(value.toInt(), 2000)
    }
}
