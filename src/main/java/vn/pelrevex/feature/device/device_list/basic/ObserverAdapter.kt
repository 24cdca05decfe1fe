/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each changed value straight to it.
 */
package vn.pelrevex.feature.device.device_list.basic

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter<T>(
    val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    /**
     * Equal to any Observer that is also a FunctionAdapter around the same function, consistent
     * with hashCode below.
     */
    override fun equals(other: Any?) = other === this ||
        other is Observer<*> &&
        other is FunctionAdapter &&
        functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
