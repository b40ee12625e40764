/*
 * Click handler for the scratch win dialog's button. It dismisses the dialog, whitens the card and
 * shows a rewarded or fallback ad. Below nine recorded attempts it starts a countdown that credits
 * the points when it ends; otherwise it credits them at once and shows a closing notice.
 */
package app.ui.callbacks

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quamevan.earn_money_online.R
import com.quamevan.earn_money_online.activities.ScratchActivity
import com.startapp.sdk.adsbase.StartAppAd
import app.utils.AppUtils

class ScratchClickListener(
    private val activity: ScratchActivity,
    private val dialog: AlertDialog,
    private val pointsToAdd: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()

        activity.binding.scratchCard.setBackgroundColor(Color.WHITE)

        if (activity.adLoaded) {
            if (activity.appLovinRewardedAd.isReady) {
                StartAppAd.disableAutoInterstitial()
                activity.appLovinRewardedAd.showAd()
            } else AppUtils.showFallbackAd(activity)
        } else AppUtils.showFallbackAd(activity)

        // With a count of 8 the countdown runs and raises it to 9 on finish; at 9 the else branch
        // credits now and stores 10.
        if (AppUtils.getAttemptCount() < 9) {
            activity.binding.scratchTimerText.visibility = View.VISIBLE
            // 1000L makes the product a Long; 30 seconds gives 30000 ms, ticking every 1000 ms.
            val totalTimeInMillis = activity.appInfo.break_time_in_seconds * 1000L
            activity.timer = ScratchCountDownTimer(activity, pointsToAdd, totalTimeInMillis, 1000)
            activity.timer.start()
            activity.timerRunning = true
        } else {
            AppUtils.markAttemptUsed(activity)
            AppUtils.setAttemptCount(AppUtils.getAttemptCount() + 1)
            AppUtils.setLastAttemptTime(System.currentTimeMillis())
            AppUtils.addPoints(pointsToAdd)
            activity.updateUi()

            val dialogBuilder = AlertDialog
                .Builder(activity, R.style.RoundCornersDialog)
            dialogBuilder.setCancelable(false)
            dialogBuilder.setTitle("Notice")
            dialogBuilder.setMessage("You have consumed all the attempts available for now. Please come back again to scratch further.")
            // The notice is not cancellable, so OK and its ScratchExitListener are the only way
            // out.
            dialogBuilder.setPositiveButton("OK", ScratchExitListener(activity))
            val dialog = dialogBuilder.create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }
}
