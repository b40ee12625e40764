/*
 * Countdown shown between scratch attempts. Each tick writes the whole seconds left into the timer
 * text. On finish it records the attempt, credits the points, hides the timer and resets the card
 * for a new round.
 */
package app.ui.callbacks

import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import com.quamevan.earn_money_online.activities.ScratchActivity
import app.utils.AppUtils

class ScratchCountDownTimer(
    private val activity: ScratchActivity,
    private val pointsToAdd: Int,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2999 ms left shows as 2 seconds.
        activity.binding.scratchTimerText.text = "Try Again In " + (
                millisUntilFinished / 1000) + " Seconds"
    }

    override fun onFinish() {
        AppUtils.setAttemptCount(AppUtils.getAttemptCount() + 1)
        AppUtils.setLastAttemptTime(System.currentTimeMillis())
        AppUtils.addPoints(pointsToAdd)
        activity.updateUi()
        AppUtils.showToast(activity, "$pointsToAdd Points Added", Toast.LENGTH_LONG)
        activity.binding.scratchTimerText.visibility = View.GONE
        activity.pickRandomPoints()
        activity.scratchoffController.reset()
        activity.timerRunning = false
    }
}
