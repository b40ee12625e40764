/*
 * Callable that shows an ad after a quiz: the host activity's rewarded ad when loaded and ready,
 * otherwise the fallback ad.
 */
package app.ui.callbacks

import com.quamevan.earn_money_online.activities.MathQuizActivity
import com.startapp.sdk.adsbase.StartAppAd
import app.utils.AppUtils

class MathQuizRewardAction(private val quizHost: MathQuizHost) : () -> Unit {
    override fun invoke() {
        if (quizHost.activity.adLoaded) {
            if (quizHost.activity.rewardedAd.isReady) {
                StartAppAd.disableAutoInterstitial()
                quizHost.activity.rewardedAd.showAd()
            } else AppUtils.showFallbackAd(quizHost.activity)
        } else AppUtils.showFallbackAd(quizHost.activity)
        // Runs in every branch, right after the ad is asked to show, without waiting for it to
        // finish.
        MathQuizActivity.markRewarded(quizHost.activity, true)
    }
}
