/*
 * Returns the fragment it was built with each time it is invoked.
 */
package vn.pelrevex.feature.device.device_list.advanced

import androidx.fragment.app.Fragment

// Returns the fragment itself
class FragmentSelfProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
