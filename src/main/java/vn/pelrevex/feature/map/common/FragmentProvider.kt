/*
 * Returns the same stored fragment on every call, as a no-argument function.
 */
package vn.pelrevex.feature.map.common

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
