/*
 * One restartable countdown for a screen or manager: set it up with its length, tick and finish
 * actions (or from a TimerType, which gives the length), then start, stop or re-time it.
 */
package vn.pelrevex.common.base.delegate

interface CountDownTimerHandler {
    fun setupCountdownTimer(
        millsInFuture: Long,
        countdownInterval: Long,
        onTick: (Long) -> Unit,
        onFinish: () -> Unit
    )

    fun setupTimer(type: TimerType, onFinish: () -> Unit)

    fun startTimer()

    fun stopTimer()

    fun updateTimerIntervals(millisInFuture: Long, countdownInterval: Long)
}
