/*
 * Passes each emitted flag to the fragment's valid-input display.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.flow.FlowCollector

class LoginSevenUiValidCollector(private val fragment: LoginSevenFragment) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or non-Boolean value throws here, which ends collection.
        val bool = value as Boolean
        fragment.displayUiValidInput(bool)
    }
}
