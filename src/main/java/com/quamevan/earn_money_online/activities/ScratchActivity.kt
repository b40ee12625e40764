/*
 * Runs the scratch-card screen. onCreate starts loading three ads: an AppLovin rewarded ad, a
 * StartApp ad and a Facebook native ad. It then draws a random prize, shows the balance and
 * attempt count, and attaches a ScratchoffController over the layout that covers the prize text.
 * The rewarded ad reports back through this activity's listener methods. Of these, load success
 * records the load, and the hidden and display-failure cases request a new ad. Revealing the card
 * calls ScratchWinDialog, which is built with this activity.
 */
package com.quamevan.earn_money_online.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer

import androidx.appcompat.app.AppCompatActivity

import app.earn.money.Constants
import app.ui.callbacks.ScratchBackAction
import app.ui.callbacks.ScratchWinDialog
import app.ui.callbacks.ScratchNativeAdListener
import app.earn.money.databinding.ActivityScratchBinding
import app.earn.money.models.AppInfo
import scratchoff.ScratchoffController
import app.utils.AppUtils

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.facebook.ads.NativeAd
import com.quamevan.earn_money_online.R
import com.startapp.sdk.adsbase.StartAppAd

import java.lang.ref.WeakReference

@SuppressLint("SetTextI18n")
class ScratchActivity : AppCompatActivity(), MaxRewardedAdListener {
    lateinit var binding: ActivityScratchBinding
    lateinit var appInfo: AppInfo
    lateinit var scratchoffController: ScratchoffController
    lateinit var timer: CountDownTimer
    var timerRunning: Boolean = false
    var adLoaded = false
    lateinit var appLovinRewardedAd: MaxRewardedAd
    lateinit var nativeAd: NativeAd
    /**
     * Holds -1 until pickRandomPoints runs in onCreate, and then holds the prize shown under the
     * cover.
     */
    var prizePoints = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScratchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppUtils.init(this)

        // If AppUtils.appInfo is null, appInfo stays uninitialized, and any later read of it throws
        // UninitializedPropertyAccessException.
        AppUtils.appInfo?.let {
            appInfo = it
        }

        // The maximum of 10 matches the "/10" that updateUi writes next to the count.
        binding.scratchAttemptsProgress.max = 10

        appLovinRewardedAd = MaxRewardedAd.getInstance(getString(R.string.applovin_rewarded_ad_unit_id), this)
        appLovinRewardedAd.setListener(this)
        appLovinRewardedAd.loadAd()

        StartAppAd(this).loadAd()

        nativeAd = NativeAd(this, getString(R.string.fb_native_ad_unit_id))
        val nativeAdLoadListener = ScratchNativeAdListener(this)

        nativeAd.loadAd(
            nativeAd.buildLoadAdConfig()
                .withAdListener(nativeAdLoadListener)
                .build()
        )

        // The prize text is set before the controller attaches, so the text is already in place
        // under the cover.
        pickRandomPoints()
        updateUi()

        AppUtils.onClick(binding.scratchBackBtn, ScratchBackAction(this))
        scratchoffController = ScratchoffController(this).apply {
            revealThreshold = 0.5
            // Converts 30 dp to pixels, and adding 0.5 before truncating rounds to the nearest
            // pixel. For example, at density 2.75 this gives 82.5 + 0.5 = 83.0, so the brush is 83
            // px.
            brushSize = (30 * resources.displayMetrics.density + 0.5f).toInt()
            scratchEnabled = true
            hideCoverWhenRevealed = true
            onRevealed = ScratchWinDialog(this@ScratchActivity)
            // Weak references do not keep the binding's views from being garbage-collected through
            // the controller.
            scratchableLayout = WeakReference(binding.scratchLayout)
            revealedView = WeakReference(binding.scratchPointsText)
            // attach the scratchable layout and the view revealed behind it
            attach()
            // Runs after attach, so the cover is reset on views that are already attached.
            reset()
        }
    }

    fun updateUi() {
        // Sets the animation to 2 s, then passes initialValue 0 and the current points to count.
        binding.pointsTv.animator.setDuration(2000L)
        binding.pointsTv.count(initialValue, AppUtils.getPoints())
        binding.scratchTotalBalance.text = AppUtils.getBalanceText()
        binding.scratchAttemptsProgress.progress = AppUtils.getAttemptCount()
        // Reads AppUtils.getAttemptCount a second time, so the bar and the text show the same
        // stored value.
        binding.scratchAttemptsCount.text = "${AppUtils.getAttemptCount()}/10"
    }

    fun pickRandomPoints() {
        // Kotlin's random() throws NoSuchElementException if Constants.scratchPoints is empty.
        prizePoints = Constants.scratchPoints.random()
        binding.scratchPointsText.text = "$prizePoints Points"
    }

    override fun onAdLoaded(ad: MaxAd?) {
        adLoaded = true
    }

    override fun onAdLoadFailed(adUnitId: String?, errorCode: Int) {

    }

    override fun onAdDisplayed(ad: MaxAd?) {

    }

    override fun onAdClicked(ad: MaxAd?) {

    }

    override fun onAdHidden(ad: MaxAd?) {
        // After the ad closes, this requests the next rewarded ad and turns StartApp auto
        // interstitials back on.
        appLovinRewardedAd.loadAd()
        StartAppAd.enableAutoInterstitial()
    }

    override fun onAdDisplayFailed(ad: MaxAd?, errorCode: Int) {
        // A failed display does the same as a hidden ad, so a new ad is always requested.
        appLovinRewardedAd.loadAd()
        StartAppAd.enableAutoInterstitial()
    }

    override fun onRewardedVideoStarted(ad: MaxAd?) {

    }

    override fun onRewardedVideoCompleted(ad: MaxAd?) {

    }

    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {

    }

    companion object {
        /**
         * The starting value that the points counters pass to count.
         */
        const val initialValue = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // timer is lateinit, so this flag keeps cancel from throwing
        // UninitializedPropertyAccessException when no countdown was ever assigned.
        if (timerRunning) {
            timer.cancel()
        }
    }
}
