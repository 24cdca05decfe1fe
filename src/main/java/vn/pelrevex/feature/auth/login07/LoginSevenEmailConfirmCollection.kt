/*
 * Collects the flow into an email-confirm collector and suspends until it completes or is
 * cancelled.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.LoginSevenEmailConfirmCollection(f: Flow<*>, fragment: LoginSevenFragment) {
    f.collect(LoginSevenEmailConfirmCollector(fragment))
}
