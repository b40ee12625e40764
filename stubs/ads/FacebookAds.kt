// Stand-in for Facebook Audience Network: every load fills, a shown interstitial closes at once,
// and a native ad carries placeholder texts.
package com.facebook.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

interface Ad

class AdError

interface AdListener {
    fun onError(ad: Ad, adError: AdError) {}
    fun onAdLoaded(ad: Ad) {}
    fun onAdClicked(ad: Ad) {}
    fun onLoggingImpression(ad: Ad) {}
}

interface NativeAdListener : AdListener {
    fun onMediaDownloaded(ad: Ad) {}
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad) {}
    fun onInterstitialDismissed(ad: Ad) {}
}

open class LoadableAd<L : AdListener> : Ad {
    protected var listener: L? = null

    var isAdLoaded = false
        protected set

    inner class LoadAdConfig(val listener: L?) {
        fun withAdListener(listener: L) = LoadAdConfig(listener)
        fun build() = this
    }

    fun buildLoadAdConfig() = LoadAdConfig(null)

    fun loadAd(config: LoadAdConfig) {
        listener = config.listener
        isAdLoaded = true
        // Calls onAdLoaded synchronously, whereas Audience Network loads over the network and
        // calls back later.
        listener?.onAdLoaded(this)
    }
}

class InterstitialAd(context: Context, placementId: String) : LoadableAd<InterstitialAdListener>() {
    fun show(): Boolean {
        isAdLoaded = false
        listener?.onInterstitialDisplayed(this)
        listener?.onInterstitialDismissed(this)
        return true
    }
}

class NativeAd(context: Context, placementId: String) : LoadableAd<NativeAdListener>() {
    val advertiserName = "Advertiser"
    val adBodyText = "Ad text"
    val adSocialContext = "Sponsored content"
    val adCallToAction = "Learn More"
    val sponsoredTranslation = "Sponsored"

    fun hasCallToAction() = true

    fun unregisterView() {}

    /**
     * Registers nothing, unlike Audience Network, which binds the views for clicks and
     * impressions.
     */
    fun registerViewForInteraction(view: View, mediaView: MediaView, iconView: MediaView, clickableViews: List<View>) {}
}

class NativeAdLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class MediaView(context: Context, attrs: AttributeSet?) : View(context, attrs)

class AdOptionsView(context: Context, nativeAd: NativeAd?, layout: NativeAdLayout) : LinearLayout(context)
