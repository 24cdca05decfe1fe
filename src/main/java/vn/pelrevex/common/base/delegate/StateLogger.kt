/*
 * Logs the lifecycle of a screen: once an owner is registered, each of its lifecycle events is
 * written to the debug log.
 */
package vn.pelrevex.common.base.delegate

import androidx.lifecycle.LifecycleOwner

interface StateLogger {
    fun registerLifecycleOwner(owner: LifecycleOwner)
}
