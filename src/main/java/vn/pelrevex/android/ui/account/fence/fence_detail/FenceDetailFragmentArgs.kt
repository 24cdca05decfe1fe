/*
 * Holds the navigation arguments for FenceDetailFragment (the fence's id, empty for a new fence,
 * and the name shown as title) and converts them to and from a Bundle under fixed keys.
 */
package vn.pelrevex.android.ui.account.fence.fence_detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class FenceDetailFragmentArgs(
    val fenceId: String,
    val fenceName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fenceId", this.fenceId)
        result.putString("fenceName", this.fenceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FenceDetailFragmentArgs {
            bundle.setClassLoader(FenceDetailFragmentArgs::class.java.classLoader)
            return FenceDetailFragmentArgs(required(bundle, "fenceId"), required(bundle, "fenceName"))
        }

        private fun required(bundle: Bundle, key: String): String {
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            return bundle.getString(key)
                ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
        }
    }
}
