/*
 * Handles the AdColony interstitial requested by MainAdShowAction so the support link is reached.
 * The link opens after a filled ad closes, is deferred behind a loaded Facebook interstitial
 * through the activity's pendingAction, or opens at once when no ad is ready. Each request
 * callback hides the loader first.
 */
package app.ui.callbacks

import app.utils.AppUtils
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyZone
import com.startapp.sdk.adsbase.StartAppAd

class SupportAdListener(private val shower: MainAdShowAction): AdColonyInterstitialListener() {
    override fun onRequestFilled(ad: AdColonyInterstitial?) {
        shower.activity.loader.hide()
        StartAppAd.disableAutoInterstitial()
        ad?.show()
    }

    override fun onRequestNotFilled(zone: AdColonyZone?) {
        with(shower.activity) {
            loader.hide()
            // No AdColony fill: fall back to the Facebook interstitial if it is ready
            if(interstitialAd != null) {
                if (interstitialAd!!.isAdLoaded) {
                    // Stored here rather than run; opening the link is left to whatever consumes
                    // pendingAction after the Facebook ad.
                    pendingAction = { AppUtils.openUrl(this, appInfo.support_url) }
                    StartAppAd.disableAutoInterstitial()
                    interstitialAd!!.show()
                } else {
                    AppUtils.openUrl(this, appInfo.support_url)
                }
            } else {
                AppUtils.openUrl(this, appInfo.support_url)
            }
        }
    }

    /**
     * Re-enables the StartApp auto interstitials that onRequestFilled turned off.
     */
    override fun onClosed(ad: AdColonyInterstitial?) {
        StartAppAd.enableAutoInterstitial()
        AppUtils.openUrl(shower.activity, shower.activity.appInfo.support_url)
    }
}
