/*
 * Turns a plain function into a LiveData Observer that passes each value to it, with equality and
 * hashing taken from the wrapped function.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class DeviceListGalaxyFragmentObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {


    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {

        return function
    }

    /**
     * Equal to any observer that also exposes a function delegate equal to this one's, so wrappers
     * of the same lambda are interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
