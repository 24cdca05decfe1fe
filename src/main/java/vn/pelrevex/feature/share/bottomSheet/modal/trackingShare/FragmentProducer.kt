/*
 * Wraps a held fragment as a producer that always returns that instance.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
