/*
 * Wraps a fragment in a function that always returns that same fragment.
 */
package vn.pelrevex.feature.auth.login07

import androidx.fragment.app.Fragment

private class ThisFragmentProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
