/*
 * Moves a marker through the positions it receives, one animation after another, in the marker's
 * coroutine scope. While positions pile up, each move gets a shorter share of the standard time,
 * so the marker catches up instead of falling behind. clearQueue drops the positions not yet
 * reached.
 */
package vn.pelrevex.common.animation.marker

import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AnimationMarkerQueue(private val marker: BaseMarkerView) {
    private val positions = ConcurrentLinkedQueue<LatLng>()
    private var worker: Job? = null

    @Synchronized
    fun addToQueue(position: LatLng) {
        positions.add(position)
        if (worker?.isActive != true) {
            worker = marker.coroutineScope.launch {
                while (true) {
                    val next = positions.poll() ?: break
                    val duration = ANIMATION_TIME / (positions.size + 1)
                    marker.animateToPosition(next, duration)
                }
            }
        }
    }

    @Synchronized
    fun clearQueue() {
        positions.clear()
    }

    private companion object {
        const val ANIMATION_TIME = 1000L
    }
}
