/*
 * Reacts to the AdColony interstitial requested by PrivacyPolicyAdAction so the privacy policy
 * link is reached whichever way the ad goes. It opens after a filled ad closes, is deferred behind
 * a loaded Facebook interstitial through pendingAction, or opens at once when no ad is ready.
 */
package app.ui.callbacks

import app.utils.AppUtils
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyZone
import com.startapp.sdk.adsbase.StartAppAd

class PrivacyPolicyAdListener(private val action: PrivacyPolicyAdAction) : AdColonyInterstitialListener() {
    override fun onClosed(ad: AdColonyInterstitial?) {
        // Auto interstitials were disabled in onRequestFilled; re-enabling them here restores them
        // before the link opens.
        StartAppAd.enableAutoInterstitial()
        AppUtils.openUrl(action.activity, action.activity.appInfo.privacy_policy_url)
    }

    override fun onRequestFilled(ad: AdColonyInterstitial?) {
        action.activity.loader.hide()
        StartAppAd.disableAutoInterstitial()
        ad?.show()
    }

    override fun onRequestNotFilled(zone: AdColonyZone?) {
        with(action.activity) {
            loader.hide()
            // No AdColony fill: fall back to the Facebook interstitial if it is ready
            if(interstitialAd != null) {
                if (interstitialAd!!.isAdLoaded) {
                    // Deferred rather than opened now, so the page follows the Facebook ad.
                    pendingAction = { AppUtils.openUrl(action.activity, action.activity.appInfo.privacy_policy_url) }
                    StartAppAd.disableAutoInterstitial()
                    interstitialAd!!.show()
                } else {
                    AppUtils.openUrl(action.activity, action.activity.appInfo.privacy_policy_url)
                }
            } else {
                AppUtils.openUrl(action.activity, action.activity.appInfo.privacy_policy_url)
            }
        }
    }
}
