// Stand-in for AppLovin MAX's rewarded ad: every load fills, and a shown ad rewards and closes at once.
package com.applovin.mediation.ads

import android.app.Activity
import com.applovin.mediation.MaxRewardedAdListener

class MaxRewardedAd private constructor() {
    private var listener: MaxRewardedAdListener? = null

    var isReady = false
        private set

    fun setListener(listener: MaxRewardedAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        isReady = true
        listener?.onAdLoaded(null)
    }

    fun showAd() {
        isReady = false
        listener?.run {
            onAdDisplayed(null)
            onUserRewarded(null, null)
            onAdHidden(null)
        }
    }

    companion object {
        /**
         * Gives a new object on every call and ignores adUnitId; MAX shares one instance per ad
         * unit.
         */
        @JvmStatic
        fun getInstance(adUnitId: String, activity: Activity) = MaxRewardedAd()
    }
}
