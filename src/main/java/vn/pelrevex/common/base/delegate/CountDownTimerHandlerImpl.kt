/*
 * CountDownTimerHandler on android.os.CountDownTimer. The countdown runs once per startTimer (which
 * restarts it from the full length); callers that poll start it again when their work is done.
 * Setting it up anew or re-timing it cancels the running one; re-timing restarts it if it was
 * running. Must be used from a thread with a Looper (the main thread).
 */
package vn.pelrevex.common.base.delegate

import android.os.CountDownTimer

class CountDownTimerHandlerImpl : CountDownTimerHandler {
    private var timer: CountDownTimer? = null
    private var isRunning = false
    private var onTick: (Long) -> Unit = {}
    private var onFinish: () -> Unit = {}

    override fun setupCountdownTimer(
        millsInFuture: Long,
        countdownInterval: Long,
        onTick: (Long) -> Unit,
        onFinish: () -> Unit
    ) {
        this.onTick = onTick
        this.onFinish = onFinish
        updateTimerIntervals(millsInFuture, countdownInterval)
    }

    override fun setupTimer(type: TimerType, onFinish: () -> Unit) {
        setupCountdownTimer(type.interval, type.interval, {}, onFinish)
    }

    override fun startTimer() {
        timer?.cancel()
        isRunning = timer != null
        timer?.start()
    }

    override fun stopTimer() {
        timer?.cancel()
        isRunning = false
    }

    override fun updateTimerIntervals(millisInFuture: Long, countdownInterval: Long) {
        val wasRunning = isRunning
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, countdownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                onTick.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                isRunning = false
                onFinish.invoke()
            }
        }
        isRunning = false
        if (wasRunning) startTimer()
    }
}
