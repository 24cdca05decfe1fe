/*
 * Wraps one fixed fragment as a function that always returns it.
 */
package vn.pelrevex.feature.device.tracking.advanced

import androidx.fragment.app.Fragment

public class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}
