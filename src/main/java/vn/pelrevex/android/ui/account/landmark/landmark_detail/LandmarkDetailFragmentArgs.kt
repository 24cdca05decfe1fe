/*
 * Holds the navigation arguments for LandmarkDetailFragment (the landmark's id, empty for a new
 * landmark, and the name shown as title) and reads them from a Bundle under fixed keys.
 */
package vn.pelrevex.android.ui.account.landmark.landmark_detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class LandmarkDetailFragmentArgs(
    val landmarkId: String,
    val landmarkName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LandmarkDetailFragmentArgs {
            bundle.setClassLoader(LandmarkDetailFragmentArgs::class.java.classLoader)
            return LandmarkDetailFragmentArgs(required(bundle, "landmarkId"), required(bundle, "landmarkName"))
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
