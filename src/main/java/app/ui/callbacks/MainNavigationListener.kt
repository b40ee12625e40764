/*
 * Handles bottom navigation taps in MainActivity. About Us first requests an AdColony interstitial
 * and opens the about-us link once that ad is closed or unavailable. Rate Us starts the rating
 * flow, and Wallet opens RedeemActivity. The ad path works like the separate AdColony listener
 * classes: StartApp auto interstitials are disabled while an AdColony or Facebook ad shows and are
 * re-enabled when the AdColony ad closes.
 */
package app.ui.callbacks

import android.view.MenuItem
import app.utils.AppUtils
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyZone
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quamevan.earn_money_online.R
import com.quamevan.earn_money_online.activities.MainActivity
import com.quamevan.earn_money_online.activities.RedeemActivity
import com.startapp.sdk.adsbase.StartAppAd

class MainNavigationListener(private val activity: MainActivity) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.bmiAboutUs -> {
                with(activity) {
                    loader.show()
                    // The loader stays visible until one of the request callbacks below hides it,
                    // whether or not an ad fills.
                    AdColony.requestInterstitial(getString(R.string.ad_colony_ad_zone_id), object: AdColonyInterstitialListener() {
                        override fun onRequestFilled(ad: AdColonyInterstitial?) {
                            this@MainNavigationListener.activity.loader.hide()
                            StartAppAd.disableAutoInterstitial()
                            ad?.show()
                        }

                        override fun onRequestNotFilled(zone: AdColonyZone?) {
                            with(this@MainNavigationListener.activity) {
                                loader.hide()
                                // No AdColony fill: fall back to the Facebook interstitial if it is ready
                                if(interstitialAd != null) {
                                    if (interstitialAd!!.isAdLoaded) {
                                        // The link is deferred into the activity's pendingAction
                                        // instead of being opened here; this listener never runs
                                        // it itself.
                                        pendingAction = { AppUtils.openUrl(this, appInfo.about_us_url) }
                                        StartAppAd.disableAutoInterstitial()
                                        interstitialAd!!.show()
                                    } else {
                                        AppUtils.openUrl(this, appInfo.about_us_url)
                                    }
                                } else {
                                    AppUtils.openUrl(this, appInfo.about_us_url)
                                }
                            }
                        }

                        override fun onClosed(ad: AdColonyInterstitial?) {
                            StartAppAd.enableAutoInterstitial()
                            // Opening the link only on close means the user reaches the page after
                            // the ad rather than alongside it.
                            AppUtils.openUrl(this@MainNavigationListener.activity, this@MainNavigationListener.activity.appInfo.about_us_url)
                        }
                    })
                }
            }
            R.id.bmiRateUs -> AppUtils.rateApp(activity)
            R.id.bmiWallet -> AppUtils.openScreen(activity, RedeemActivity::class.java)
        }
        // Returning false tells BottomNavigationView not to mark the tapped item as selected, so
        // the bar's highlight stays where it was.
        return false
    }
}
