/*
 * Turns a fixed fragment into a function that always returns it.
 */
package vn.pelrevex.feature.device.device_list.basic

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
