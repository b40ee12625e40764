/*
 * Routes taps on the main drawer menu. Share, rate, redeem and refer act at once, while Telegram,
 * YouTube, logout and exit first try to show an interstitial ad. For those four, an AdColony
 * interstitial is requested. A filled request shows it, and the item's action runs from onClosed.
 * An unfilled one falls back to the activity's own interstitial with the action parked in
 * pendingAction, or runs the action directly. StartApp auto interstitials are disabled before
 * either ad shows and re-enabled when the AdColony ad closes.
 */
package app.ui.callbacks

import android.view.Gravity
import android.view.MenuItem
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyZone
import com.google.android.material.navigation.NavigationView
import com.quamevan.earn_money_online.R
import com.quamevan.earn_money_online.activities.MainActivity
import com.quamevan.earn_money_online.activities.RedeemActivity
import com.quamevan.earn_money_online.activities.ReferAndEarnActivity
import com.startapp.sdk.adsbase.StartAppAd
import app.utils.AppUtils

/**
 * Holds only the activity and reaches straight into its binding, loader, appInfo, interstitialAd
 * and pendingAction, so it keeps no state of its own between taps.
 */
class MainMenuListener(private val activity: MainActivity) :
    NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // The drawer is closed before any action starts, so it is out of the way when an ad, the
        // loader or a new screen appears; the isDrawerOpen check skips the call when it is already
        // shut.
        if (activity.binding.drawerLayout.isDrawerOpen(Gravity.START))
            activity.binding.drawerLayout.closeDrawer(Gravity.START)

        // An id matched by no branch does nothing but still reaches return true below.
        when (item.itemId) {
            R.id.miShareApp -> AppUtils.shareApp(activity)

            R.id.miRateUs -> AppUtils.rateApp(activity)

            // Telegram, YouTube, logout and exit all follow one pattern: show progress, request an
            // AdColony interstitial with the same zone id, and finish in the item's own action. Only that final action
            // differs between the four blocks.
            R.id.miSubscribeTelegram -> {
                // Shown before the request starts. It is hidden in onRequestFilled and onRequestNotFilled.
                activity.loader.show()
                // The request is asynchronous: this branch returns at once, and the result arrives
                // later in onRequestFilled or onRequestNotFilled, using the zone id from string
                // resources.
                AdColony.requestInterstitial(
                    activity.getString(R.string.ad_colony_ad_zone_id),
                    object : AdColonyInterstitialListener() {
                        // Runs when the AdColony ad shown in onRequestFilled is dismissed; auto
                        // interstitials come back first, then the Telegram link from appInfo
                        // opens.
                        override fun onClosed(ad: AdColonyInterstitial?) {
                            StartAppAd.enableAutoInterstitial()
                            AppUtils.openUrl(activity, activity.appInfo.telegram_ur)
                        }

                        override fun onRequestFilled(ad: AdColonyInterstitial?) {
                            activity.loader.hide()
                            // Auto interstitials are switched off before ad?.show() so two ads do not
                            // show at once.
                            StartAppAd.disableAutoInterstitial()
                            ad?.show()
                        }

                        // If the activity has a loaded interstitial, the action is stored in
                        // activity.pendingAction instead of run here. The activity runs it when
                        // that interstitial closes. With no interstitial, or one not loaded,
                        // the action runs at once.
                        override fun onRequestNotFilled(zone: AdColonyZone?) {
                            activity.loader.hide()
                            if (activity.interstitialAd != null) {
                                if (activity.interstitialAd!!.isAdLoaded) {
                                    // Assigned before show() so the action is already in place
                                    // when the activity handles the close of its interstitial.
                                    activity.pendingAction = {
                                        AppUtils.openUrl(activity, activity.appInfo.telegram_ur)
                                    }
                                    StartAppAd.disableAutoInterstitial()
                                    activity.interstitialAd!!.show()
                                } else AppUtils.openUrl(activity, activity.appInfo.telegram_ur)
                            } else AppUtils.openUrl(activity, activity.appInfo.telegram_ur)
                        }
                    })
            }

            // Same flow as Telegram; only the URL differs, taken from appInfo.youtube_url in every
            // branch.
            R.id.miSubscribeYoutube -> {
                activity.loader.show()
                AdColony.requestInterstitial(
                    activity.getString(R.string.ad_colony_ad_zone_id),
                    object : AdColonyInterstitialListener() {
                        // The YouTube page opens only after the ad is closed, not when it starts
                        // showing.
                        override fun onClosed(ad: AdColonyInterstitial?) {
                            StartAppAd.enableAutoInterstitial()
                            AppUtils.openUrl(activity, activity.appInfo.youtube_url)
                        }

                        override fun onRequestFilled(ad: AdColonyInterstitial?) {
                            activity.loader.hide()
                            StartAppAd.disableAutoInterstitial()
                            ad?.show()
                        }

                        override fun onRequestNotFilled(zone: AdColonyZone?) {
                            activity.loader.hide()
                            if (activity.interstitialAd != null) {
                                if (activity.interstitialAd!!.isAdLoaded) {
                                    activity.pendingAction = {
                                        AppUtils.openUrl(activity, activity.appInfo.youtube_url)
                                    }
                                    // Disabled here as in onRequestFilled, since the activity's
                                    // interstitial is about to cover the screen.
                                    StartAppAd.disableAutoInterstitial()
                                    activity.interstitialAd!!.show()
                                } else AppUtils.openUrl(activity, activity.appInfo.youtube_url)
                            } else AppUtils.openUrl(activity, activity.appInfo.youtube_url)
                        }
                    })
            }

            // Redeem and refer open their screens directly, with no ad in front.
            R.id.miRedeem -> AppUtils.openScreen(activity, RedeemActivity::class.java)

            R.id.miReferAndEarn -> AppUtils.openScreen(activity, ReferAndEarnActivity::class.java)

            // Same ad flow, but the final action is MainActivity.logout, run after the ad closes
            // or at once when no ad is available.
            R.id.miLogout -> {
                activity.loader.show()
                AdColony.requestInterstitial(
                    activity.getString(R.string.ad_colony_ad_zone_id),
                    object : AdColonyInterstitialListener() {
                        override fun onClosed(ad: AdColonyInterstitial?) {
                            StartAppAd.enableAutoInterstitial()
                            MainActivity.logout(activity)
                        }

                        override fun onRequestFilled(ad: AdColonyInterstitial?) {
                            activity.loader.hide()
                            StartAppAd.disableAutoInterstitial()
                            ad?.show()
                        }

                        override fun onRequestNotFilled(zone: AdColonyZone?) {
                            activity.loader.hide()
                            if (activity.interstitialAd != null) {
                                if (activity.interstitialAd!!.isAdLoaded) {
                                    // The lambda captures the activity, so logout later runs
                                    // against the same instance that handled the tap.
                                    activity.pendingAction = { MainActivity.logout(activity) }
                                    StartAppAd.disableAutoInterstitial()
                                    activity.interstitialAd!!.show()
                                } else MainActivity.logout(activity)
                            } else MainActivity.logout(activity)
                        }
                    })
            }

            // Same ad flow once more, ending in MainActivity.exitApp; the app is left only after
            // the ad closes or when no ad is available.
            R.id.miExit -> {
                activity.loader.show()
                AdColony.requestInterstitial(
                    activity.getString(R.string.ad_colony_ad_zone_id),
                    object : AdColonyInterstitialListener() {
                        override fun onClosed(ad: AdColonyInterstitial?) {
                            StartAppAd.enableAutoInterstitial()
                            MainActivity.exitApp(activity)
                        }

                        override fun onRequestFilled(ad: AdColonyInterstitial?) {
                            activity.loader.hide()
                            StartAppAd.disableAutoInterstitial()
                            ad?.show()
                        }

                        override fun onRequestNotFilled(zone: AdColonyZone?) {
                            activity.loader.hide()
                            if (activity.interstitialAd != null) {
                                if (activity.interstitialAd!!.isAdLoaded) {
                                    activity.pendingAction = { MainActivity.exitApp(activity) }
                                    StartAppAd.disableAutoInterstitial()
                                    activity.interstitialAd!!.show()
                                } else MainActivity.exitApp(activity)
                            } else MainActivity.exitApp(activity)
                        }
                    })
            }
        }

        // Returning true marks the event as handled, so the tapped item is shown as selected; it
        // returns before any ad callback has run.
        return true
    }
}
