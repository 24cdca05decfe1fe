/*
 * Wraps a fixed fragment as a zero-argument producer that returns that same fragment on every
 * call.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit

import androidx.fragment.app.Fragment

internal class ProfileEditFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
