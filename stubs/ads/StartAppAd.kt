// Stand-in for StartApp's ads: every load fills, and a shown ad closes at once unless a test
// turns `displays` off.
package com.startapp.sdk.adsbase

import android.content.Context
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener

interface Ad

class StartAppAd(context: Context) : Ad {
    /**
     * Loads nothing, unlike StartApp, which fetches an ad to show.
     */
    fun loadAd() {}

    fun showAd(listener: AdDisplayListener? = null): Boolean {
        if (!displays) {
            listener?.adNotDisplayed(this)
            return false
        }
        listener?.adDisplayed(this)
        listener?.adHidden(this)
        return true
    }

    companion object {
        var displays = true

        /** Whether StartApp may show its own interstitials between screens. */
        var autoInterstitial = true
            private set

        @JvmStatic
        fun enableAutoInterstitial() {
            autoInterstitial = true
        }

        @JvmStatic
        fun disableAutoInterstitial() {
            autoInterstitial = false
        }
    }
}
