/*
 * The collection LoginSevenProfileBinding runs while its owner is started: the profile flow, each
 * value handed to LoginSevenProfileCollector.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.LoginSevenProfileCollection(f: Flow<*>, fragment: LoginSevenFragment) {
    f.collect(LoginSevenProfileCollector(fragment))
}
