/*
 * Navigation arguments of VlcLiveFragment: the id and the name of the device whose cameras are
 * shown, read from the fragment's arguments bundle.
 */
package vn.pelrevex.feature.camera.ui.vlcLive

import android.os.Bundle
import androidx.navigation.NavArgs

data class VlcLiveFragmentArgs(
    val deviceId: String,
    val deviceName: String = ""
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString(ARG_DEVICE_ID, deviceId)
        putString(ARG_DEVICE_NAME, deviceName)
    }

    companion object {
        private const val ARG_DEVICE_ID = "deviceId"
        private const val ARG_DEVICE_NAME = "deviceName"

        @JvmStatic
        fun fromBundle(bundle: Bundle): VlcLiveFragmentArgs {
            bundle.classLoader = VlcLiveFragmentArgs::class.java.classLoader
            val deviceId = bundle.getString(ARG_DEVICE_ID)
                ?: throw IllegalArgumentException("Required argument \"deviceId\" is missing")
            return VlcLiveFragmentArgs(deviceId, bundle.getString(ARG_DEVICE_NAME) ?: "")
        }
    }
}
