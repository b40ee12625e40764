// Stand-in for AppLovin MAX's listener types: every callback has an empty default.
package com.applovin.mediation

interface MaxAd

interface MaxReward

interface MaxRewardedAdListener {
    fun onAdLoaded(ad: MaxAd?) {}
    fun onAdLoadFailed(adUnitId: String?, errorCode: Int) {}
    fun onAdDisplayed(ad: MaxAd?) {}
    fun onAdClicked(ad: MaxAd?) {}
    fun onAdHidden(ad: MaxAd?) {}
    fun onAdDisplayFailed(ad: MaxAd?, errorCode: Int) {}
    fun onRewardedVideoStarted(ad: MaxAd?) {}
    fun onRewardedVideoCompleted(ad: MaxAd?) {}
    fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {}
}
