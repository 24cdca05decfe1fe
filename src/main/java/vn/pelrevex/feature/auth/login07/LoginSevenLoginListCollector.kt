/*
 * Passes each emitted login list, null included, to the fragment's login-list handler.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.login.Login

class LoginSevenLoginListCollector(private val fragment: LoginSevenFragment) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast checks only for List; element types go unchecked.
        val list = value as List<Login>?
        fragment.handleLoginListResult(list)
    }
}
