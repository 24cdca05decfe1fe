/*
 * Collects the flow into a login-list collector and suspends until it completes or is cancelled.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.LoginSevenLoginListCollection(f: Flow<*>, fragment: LoginSevenFragment) {
    f.collect(LoginSevenLoginListCollector(fragment))
}
