/*
 * Returns the same fragment on every call, for code that needs a zero-argument fragment supplier.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import androidx.fragment.app.Fragment

class ProvideFragmentSupplier(private val thisProvideViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisProvideViewModels

    }
}
