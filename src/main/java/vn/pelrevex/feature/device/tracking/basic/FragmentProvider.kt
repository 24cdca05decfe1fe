/*
 * Wraps a fragment as a function that always returns that fragment.
 */
package vn.pelrevex.feature.device.tracking.basic

import androidx.fragment.app.Fragment

private class FragmentProvider<T : Fragment>(private val fragment: T) : () -> T {
    override fun invoke(): T {
        return fragment
    }
}
