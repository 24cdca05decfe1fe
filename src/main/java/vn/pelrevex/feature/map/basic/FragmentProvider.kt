/*
 * Wraps a fragment as a no-argument function that always returns that same fragment instance.
 */
package vn.pelrevex.feature.map.basic

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner for provideViewModels.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
