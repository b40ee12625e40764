// Stand-in for AdColony's interstitials: a request fills unless a test turns `fills` off, and a
// shown ad closes at once.
package com.adcolony.sdk

class AdColonyZone(val zoneId: String)

abstract class AdColonyInterstitialListener {
    abstract fun onRequestFilled(ad: AdColonyInterstitial?)
    open fun onRequestNotFilled(zone: AdColonyZone?) {}
    open fun onClosed(ad: AdColonyInterstitial?) {}
}

class AdColonyInterstitial internal constructor(private val listener: AdColonyInterstitialListener) {
    fun show(): Boolean {
        listener.onClosed(this)
        return true
    }
}

object AdColony {
    var fills = true

    @JvmStatic
    fun requestInterstitial(zoneId: String, listener: AdColonyInterstitialListener): Boolean {
        // Answers the listener before returning, whereas the AdColony SDK reports fill
        // asynchronously.
        if (fills) listener.onRequestFilled(AdColonyInterstitial(listener)) else listener.onRequestNotFilled(AdColonyZone(zoneId))
        return true
    }
}
