/*
 * Builds a scale "flicker" for a view: it grows to 1.1x, shrinks to 0.9x and returns to 1x. The
 * three steps are played in sequence for 1600 ms in total, then restarted from its own end
 * listener. The returned set therefore loops until the caller pauses or cancels it.
 */
package vn.pelrevex.common.views.menu.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FlickerAnimation {
    companion object {
        private const val SCALE_X = "scaleX"
        private const val SCALE_Y = "scaleY"

        /**
         * Scales X and Y together over the same duration, so the view keeps its aspect ratio
         * throughout.
         */
        private fun createScaleAnimation(
            view: View, scaleXStart: Float,
            scaleXEnd: Float,
            scaleYStart: Float,
            scaleYEnd: Float,
            duration: Long
        ): AnimatorSet {
            val scaleX = ObjectAnimator
                .ofFloat(view, SCALE_X, scaleXStart, scaleXEnd)
                .setDuration(duration)

            val scaleY = ObjectAnimator
                .ofFloat(view, SCALE_Y, scaleYStart, scaleYEnd)
                .setDuration(duration)

            val scaleAnimation = AnimatorSet()
            scaleAnimation.playTogether(scaleX, scaleY)

            return scaleAnimation
        }

        fun setFlickAnimation(view: View): AnimatorSet {
            // Step durations of 400, 800 and 400 ms keep the speed constant, since the middle step
            // covers twice the range (1.1 to 0.9, a change of 0.2) of each outer step (0.1).
            val set1 = createScaleAnimation(view, 1F, 1.1F, 1F, 1.1F, 400)
            val set2 = createScaleAnimation(view, 1.1F, 0.9F, 1.1F, 0.9F, 800)
            val set3 = createScaleAnimation(view, 0.9F, 1F, 0.9F, 1F, 400)

            val setSequence = AnimatorSet()
            setSequence.playSequentially(set1, set2, set3)
            setSequence.addListener(object : Animator.AnimatorListener {
                private var cancelled = false

                override fun onAnimationStart(animation: Animator) {
                    cancelled = false
                }
                // Restarting here is what makes the flicker repeat with no fixed count.
                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) {
                        setSequence.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
            // The linear interpolator is applied to the child animations, so each step changes
            // scale at a steady rate.
            setSequence.interpolator = LinearInterpolator()

            return setSequence
        }
    }
}
