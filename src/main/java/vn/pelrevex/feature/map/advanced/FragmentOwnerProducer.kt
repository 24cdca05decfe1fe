/*
 * Returns the same captured fragment on every call, as a () -> Fragment.
 */
package vn.pelrevex.feature.map.advanced

import androidx.fragment.app.Fragment

private class FragmentOwnerProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
