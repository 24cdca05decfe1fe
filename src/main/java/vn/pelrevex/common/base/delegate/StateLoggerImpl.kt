/*
 * StateLogger that observes the owner's lifecycle and logs every event under the owner's class
 * name.
 */
package vn.pelrevex.common.base.delegate

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import vn.pelrevex.common.log.LogHelper

class StateLoggerImpl : StateLogger {
    override fun registerLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            LogHelper.logDebug(source.javaClass, "lifecycle: ${event.name}")
        })
    }
}
