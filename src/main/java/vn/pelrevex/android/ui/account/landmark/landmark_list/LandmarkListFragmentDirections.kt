/*
 * The navigation action that leaves LandmarkListFragment for the landmark detail screen, carrying
 * the landmark's id (empty for a new landmark) and the title under fixed keys.
 */
package vn.pelrevex.android.ui.account.landmark.landmark_list

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.pelrevex.android.R

class LandmarkListFragmentDirections private constructor() {
    private data class ActionToLandmarkDetail(
        val landmarkId: String,
        val landmarkName: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionToLandmarkDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("landmarkId", this.landmarkId)
                result.putString("landmarkName", this.landmarkName)
                return result
            }
    }

    companion object {
        fun actionToLandmarkDetail(landmarkId: String, landmarkName: String): NavDirections =
            ActionToLandmarkDetail(landmarkId, landmarkName)
    }
}
