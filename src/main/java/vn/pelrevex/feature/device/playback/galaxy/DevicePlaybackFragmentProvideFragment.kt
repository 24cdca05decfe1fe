/*
 * Supplies the same stored fragment every time it is called.
 */
package vn.pelrevex.feature.device.playback.galaxy

import androidx.fragment.app.Fragment

class DevicePlaybackFragmentProvideFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
