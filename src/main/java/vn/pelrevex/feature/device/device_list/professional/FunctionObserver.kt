/*
 * Adapts a plain Kotlin function into a lifecycle Observer that forwards each value to the
 * function. Observers are compared by the function they wrap, so a second wrapper around the same
 * lambda matches the first.
 */
package vn.pelrevex.feature.device.device_list.professional

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Hashes only the wrapped function, which keeps hash codes consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
