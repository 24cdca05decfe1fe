/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package vn.pelrevex.feature.device.device_list.professional

import androidx.fragment.app.Fragment

private class ProvideFragment(val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
