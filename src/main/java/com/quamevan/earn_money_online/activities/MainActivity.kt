/*
 * Main screen wiring: the menu, the bottom bar and the buttons each get an action object that
 * takes the activity and reaches its binding, loader, appInfo, auth and interstitial through these
 * public fields. The Facebook interstitial is created and loaded once in onCreate; code that
 * should run after that ad parks a lambda in pendingAction, which the dismiss callback runs and
 * then clears.
 */
package com.quamevan.earn_money_online.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.earn.money.databinding.ActivityMainBinding
import app.earn.money.models.AppInfo
import app.ui.callbacks.ExitClickListener
import app.ui.callbacks.LogoutClickListener
import app.ui.callbacks.MainAdShowAction
import app.ui.callbacks.MainMenuListener
import app.ui.callbacks.MainNavigationListener
import app.ui.callbacks.PrivacyPolicyAdAction
import app.ui.callbacks.RateUsAdAction
import app.ui.LoadingDialog
import app.utils.AppUtils

import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.quamevan.earn_money_online.R
import com.startapp.sdk.adsbase.StartAppAd

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var loader: LoadingDialog
    lateinit var appInfo: AppInfo
    lateinit var auth: FirebaseAuth
    var interstitialAd: InterstitialAd? = null
    /** Waits for the Facebook interstitial to close, then runs. */
    var pendingAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Preferences must be bound before any action reads the stored user or balance.
        AppUtils.init(this)

        loader = AppUtils.createLoader(this)
        // If the splash read left AppUtils.appInfo null, appInfo stays uninitialized and any read
        // of it throws.
        AppUtils.appInfo?.let {
            appInfo = it
        }
        auth = Firebase.auth

        interstitialAd = InterstitialAd(this, getString(R.string.fb_interstitial_ad_unit_id)).apply {
            loadAd(buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
                override fun onInterstitialDismissed(ad: Ad) {
                    // Auto interstitials are turned back on before the parked action runs.
                    StartAppAd.enableAutoInterstitial()
                    pendingAction?.invoke()
                    // Clearing it keeps a later dismissal from running the same action again.
                    pendingAction = null
                }
            }).build())
        }

        binding.mainNavView.setNavigationItemSelectedListener(MainMenuListener(this))
        binding.mainBottomNav.setOnNavigationItemSelectedListener(MainNavigationListener(this))

        AppUtils.onClick(binding.mainSupportBtn, MainAdShowAction(this))
        AppUtils.onClick(binding.mainPrivacyBtn, PrivacyPolicyAdAction(this))
        AppUtils.onClick(binding.mainRateUsBtn, RateUsAdAction(this))
        // Game screens open directly, with no ad gate.
        AppUtils.onClick(binding.mainScratchBtn) { AppUtils.openScreen(this, ScratchActivity::class.java) }
        AppUtils.onClick(binding.mainSpinBtn) { AppUtils.openScreen(this, SpinnerActivity::class.java) }
        AppUtils.onClick(binding.mainQuizBtn) { AppUtils.openScreen(this, MathQuizActivity::class.java) }
    }

    companion object {
        /**
         * LogoutClickListener runs only when Yes is tapped; No just closes the dialog.
         */
        fun logout(activity: MainActivity) = AppUtils.confirm(activity, "Do you want to logout?", LogoutClickListener(activity))

        fun exitApp(activity: MainActivity) = AppUtils.confirm(activity, "Do you want to exit?", ExitClickListener(activity))
    }
}
