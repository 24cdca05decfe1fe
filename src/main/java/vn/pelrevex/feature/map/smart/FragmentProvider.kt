/*
 * Wraps one fragment as a function that returns that same instance on every call.
 */
package vn.pelrevex.feature.map.smart

import androidx.fragment.app.Fragment

@PublishedApi
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
