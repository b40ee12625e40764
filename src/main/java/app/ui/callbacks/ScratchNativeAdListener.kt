/*
 * Fills the scratch screen's native ad slot when the activity's native ad loads. It inflates the
 * ad layout into the container, adds the ad-choices view, copies the ad's text into the views and
 * registers them with the ad. The other callbacks are empty, so errors, clicks and impressions
 * change nothing here.
 */
package app.ui.callbacks

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.quamevan.earn_money_online.R
import com.quamevan.earn_money_online.activities.ScratchActivity

class ScratchNativeAdListener(private val activity: ScratchActivity) : NativeAdListener {
    override fun onMediaDownloaded(ad: Ad) {}

    override fun onAdClicked(ad: Ad) {}

    override fun onLoggingImpression(ad: Ad) {}

    override fun onError(ad: Ad, adError: AdError) {}

    override fun onAdLoaded(ad: Ad) {

        // Ignores load events for any ad object other than the one the activity currently holds.
        if (activity.nativeAd != ad) return

        // Drops views registered earlier for this ad before they are registered again below.
        activity.nativeAd.unregisterView()

        val nativeAdContainer = activity.findViewById<NativeAdLayout>(R.id.scratchNAC)
        val inflater = LayoutInflater.from(activity)
        // attachToRoot is false, so inflate returns the layout itself, cast to LinearLayout and
        // then added to the container by hand.
        val adView = inflater.inflate(R.layout.layout_fb_native_ads, nativeAdContainer, false) as LinearLayout
        nativeAdContainer.addView(adView)

        val adChoicesContainer: LinearLayout = adView.findViewById(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(activity, activity.nativeAd, nativeAdContainer)
        // Cleared first so the options view sits alone at index 0.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        val nativeAdIcon: MediaView = adView.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adView.findViewById(R.id.native_ad_title)
        val nativeAdMedia: MediaView = adView.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = adView.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adView.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adView.findViewById(R.id.native_ad_call_to_action)

        // Set the Text
        nativeAdTitle.text = activity.nativeAd.advertiserName
        nativeAdBody.text = activity.nativeAd.adBodyText
        nativeAdSocialContext.text = activity.nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.visibility = if (activity.nativeAd.hasCallToAction())
            View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = activity.nativeAd.adCallToAction
        sponsoredLabel.text = activity.nativeAd.sponsoredTranslation

        // Register the Title and CTA button to listen for clicks.
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        // The whole adView is registered, with the media and icon MediaViews passed for the SDK to
        // fill.
        activity.nativeAd.registerViewForInteraction(
            adView,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews
        )
    }
}
