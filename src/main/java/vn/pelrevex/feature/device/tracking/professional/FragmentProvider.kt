/*
 * Wraps a fragment as a no-argument function that returns that same instance on every call.
 */
package vn.pelrevex.feature.device.tracking.professional

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model store owner
class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
