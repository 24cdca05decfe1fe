/*
 * Wraps a one-argument function as a LiveData Observer, forwarding each value to it unchanged.
 */
package vn.pelrevex.feature.device.device_list.advanced

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Helper class for observing LiveData
internal class FunctionObserver<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two observers are equal when they wrap the same function, even as different wrapper
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
               this.functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the wrapped function so that hashing agrees with equals.
     */
    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
