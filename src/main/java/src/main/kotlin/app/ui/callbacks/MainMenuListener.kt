package app.ui.callbacks

import android.view.Gravity
import android.view.MenuItem
import b.b.a.b_2
import b.b.a.l
import b.b.a.m_2
import b.b.a.n
import com.google.android.material.navigation.NavigationView
import com.quamevan.earn_money_online.R
import com.quamevan.earn_money_online.activities.MainActivity
import com.quamevan.earn_money_online.activities.RedeemActivity
import com.quamevan.earn_money_online.activities.ReferAndEarnActivity
import com.startapp.sdk.adsbase.StartAppAd
import app.utils.AppUtils

class MainMenuListener(private val activity: MainActivity) :
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * Returning true at the end lets NavigationView mark the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // The drawer is closed before any action so it is not left open over a new screen, dialog
        // or ad.
        if (activity.binding.drawerLayout.isDrawerOpen(Gravity.START))
            activity.binding.drawerLayout.closeDrawer(Gravity.START)

        when (item.itemId) {
            R.id.miShareApp -> AppUtils.shareApp(activity)

            R.id.miRateUs -> AppUtils.rateApp(activity)

            // Telegram, YouTube, logout and exit all follow one pattern: show progress, call b_2.e
            // with the same zone id, and finish in the item's own action. Only that final action
            // differs between the four blocks.
            R.id.miSubscribeTelegram -> {
                // Shown before the request starts. It is hidden in b and c.
                MainActivity.progressDialog(activity).show()
                b_2.e(
                    activity.getString(R.string.ad_colony_ad_zone_id),
                    object : m_2() {
                        override fun a(ad: l?) {
                            // Auto interstitials are switched back on before the action runs here.
                            StartAppAd.enableAutoInterstitial()
                            AppUtils.openUrl(activity, MainActivity.getAppInfo(activity).telegram_ur)
                        }

                        override fun b(ad: l?) {
                            MainActivity.progressDialog(activity).hide()
                            // Auto interstitials are switched off before ad?.b() so two ads do not
                            // show at once.
                            StartAppAd.disableAutoInterstitial()
                            ad?.b()
                        }

                        // If the activity has a loaded interstitial, the action is stored in
                        // activity.pendingAction instead of run here. It then runs only where the
                        // activity invokes that field. With no interstitial, or one not loaded,
                        // the action runs at once.
                        override fun c(zone: n?) {
                            MainActivity.progressDialog(activity).hide()
                            if (activity.interstitialAd != null) {
                                if (activity.interstitialAd!!.isAdLoaded) {
                                    activity.pendingAction = {
                                        AppUtils.openUrl(activity, MainActivity.getAppInfo(activity).telegram_ur)
                                    }
                                    // Switched off before show() so a second, automatic
                                    // interstitial does not stack on this one.
                                    StartAppAd.disableAutoInterstitial()
                                    activity.interstitialAd!!.show()
                                } else AppUtils.openUrl(activity, MainActivity.getAppInfo(activity).telegram_ur)
                            } else AppUtils.openUrl(activity, MainActivity.getAppInfo(activity).telegram_ur)
                        }
                    })
            }

            // Same flow as the Telegram item, but the action opens the YouTube URL.
            R.id.miSubscribeYoutube -> {
                MainActivity.progressDialog(activity).show()
                b_2.e(
                    activity.getString(R.string.ad_colony_ad_zone_id),
                    object : m_2() {
                        override fun a(ad: l?) {
                            StartAppAd.enableAutoInterstitial()
                            AppUtils.openUrl(activity, MainActivity.getAppInfo(activity).youtube_url)
                        }

                        override fun b(ad: l?) {
                            MainActivity.progressDialog(activity).hide()
                            StartAppAd.disableAutoInterstitial()
                            ad?.b()
                        }

                        override fun c(zone: n?) {
                            MainActivity.progressDialog(activity).hide()
                            if (activity.interstitialAd != null) {
                                if (activity.interstitialAd!!.isAdLoaded) {
                                    activity.pendingAction = {
                                        AppUtils.openUrl(activity, MainActivity.getAppInfo(activity).youtube_url)
                                    }
                                    StartAppAd.disableAutoInterstitial()
                                    activity.interstitialAd!!.show()
                                } else AppUtils.openUrl(activity, MainActivity.getAppInfo(activity).youtube_url)
                            } else AppUtils.openUrl(activity, MainActivity.getAppInfo(activity).youtube_url)
                        }
                    })
            }

            R.id.miRedeem -> AppUtils.openScreen(activity, RedeemActivity::class.java)

            R.id.miReferAndEarn -> AppUtils.openScreen(activity, ReferAndEarnActivity::class.java)

            // Same flow as the Telegram item, but the action is MainActivity.logout.
            R.id.miLogout -> {
                MainActivity.progressDialog(activity).show()
                b_2.e(
                    activity.getString(R.string.ad_colony_ad_zone_id),
                    object : m_2() {
                        override fun a(ad: l?) {
                            StartAppAd.enableAutoInterstitial()
                            MainActivity.logout(activity)
                        }

                        override fun b(ad: l?) {
                            MainActivity.progressDialog(activity).hide()
                            StartAppAd.disableAutoInterstitial()
                            ad?.b()
                        }

                        override fun c(zone: n?) {
                            MainActivity.progressDialog(activity).hide()
                            if (activity.interstitialAd != null) {
                                if (activity.interstitialAd!!.isAdLoaded) {
                                    activity.pendingAction = { MainActivity.logout(activity) }
                                    StartAppAd.disableAutoInterstitial()
                                    activity.interstitialAd!!.show()
                                } else MainActivity.logout(activity)
                            } else MainActivity.logout(activity)
                        }
                    })
            }

            // Same flow as the Telegram item, but the action is MainActivity.exitApp.
            R.id.miExit -> {
                MainActivity.progressDialog(activity).show()
                b_2.e(
                    activity.getString(R.string.ad_colony_ad_zone_id),
                    object : m_2() {
                        override fun a(ad: l?) {
                            StartAppAd.enableAutoInterstitial()
                            MainActivity.exitApp(activity)
                        }

                        override fun b(ad: l?) {
                            MainActivity.progressDialog(activity).hide()
                            StartAppAd.disableAutoInterstitial()
                            ad?.b()
                        }

                        override fun c(zone: n?) {
                            MainActivity.progressDialog(activity).hide()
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

        return true
    }
}
