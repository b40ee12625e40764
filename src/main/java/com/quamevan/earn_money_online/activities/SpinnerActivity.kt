/*
 * Runs the spin-wheel screen. onCreate loads an AppLovin rewarded ad and a StartApp ad, and fills
 * the wheel with eight coloured segments labelled 0 to 80. It then shows the balance and spin
 * count and hands the back and spin buttons to SpinnerBackAction and SpinnerSpinAction.
 * startCountdown, updateBalance and updateAttempts are public, so code outside the activity can
 * drive the cooldown and refresh the display. The spinning flag is the only state that
 * onBackPressed checks. While the flag is true, pressing back shows a toast instead of leaving the
 * screen.
 */
package com.quamevan.earn_money_online.activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.earn.money.callbacks.SpinnerBackAction
import app.earn.money.callbacks.SpinnerSpinAction
import app.earn.money.databinding.ActivitySpinnerBinding
import app.earn.money.models.AppInfo
import app.utils.AppUtils

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.quamevan.earn_money_online.R
import com.startapp.sdk.adsbase.StartAppAd

import wheel.WheelItem

@SuppressLint("SetTextI18n")
class SpinnerActivity : AppCompatActivity(), MaxRewardedAdListener {
    lateinit var binding: ActivitySpinnerBinding

    /**
     * Segments are added in a fixed order, 0, 5, 10, 20, 30, 35, 50, 80, and the whole list is
     * passed to the wheel view in that order.
     */
    lateinit var wheelItems: MutableList<WheelItem>

    /**
     * A public flag, read by onBackPressed to block leaving while a spin runs.
     */
    var spinning = false

    lateinit var appInfo: AppInfo
    lateinit var timer: CountDownTimer
    /**
     * Set true only after timer.start in startCountdown and set false in onFinish. It tells
     * onDestroy whether there is a timer to cancel.
     */
    var timerRunning: Boolean = false
    var adLoaded = false
    lateinit var appLovinRewardedAd: MaxRewardedAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySpinnerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppUtils.init(this)

        AppUtils.appInfo?.let {
            appInfo = it
        }

        // The maximum of 10 matches the "/10" text in updateAttempts.
        binding.spinnerAttemptsProgress.max = 10

        appLovinRewardedAd = MaxRewardedAd.getInstance(
            getString(R.string.applovin_rewarded_ad_unit_id),
            this
        )
        appLovinRewardedAd.setListener(this)
        appLovinRewardedAd.loadAd()

        StartAppAd(this).loadAd()

        // Segment labels are plain strings, so any numeric meaning of a segment has to be parsed
        // from its text.
        wheelItems = ArrayList()
        wheelItems.apply {
            add(WheelItem().apply {
                text = "0"
                color = Color.parseColor("#FD1A23")
            })
            add(WheelItem().apply {
                text = "5"
                color = Color.parseColor("#00A7EB")
            })
            add(WheelItem().apply {
                text = "10"
                color = Color.parseColor("#FF0290")
            })
            add(WheelItem().apply {
                text = "20"
                color = Color.parseColor("#8F2996")
            })
            add(WheelItem().apply {
                text = "30"
                color = Color.parseColor("#FF7170")
            })
            add(WheelItem().apply {
                text = "35"
                color = Color.parseColor("#01A145")
            })
            add(WheelItem().apply {
                text = "50"
                color = Color.parseColor("#FF671B")
            })
            add(WheelItem().apply {
                text = "80"
                color = Color.parseColor("#D70FC7")
            })
        }

        // The list is given to the wheel only after all eight items are added.
        binding.wheelView.setData(wheelItems)

        // Both calls read the stored values from AppUtils, so the screen opens showing the current
        // balance and spin count.
        updateBalance()
        updateAttempts()

        AppUtils.onClick(binding.spinnerBackBtn, SpinnerBackAction(this))

        AppUtils.onClick(binding.spinnerSpinNowBtn, SpinnerSpinAction(this))
    }

    /**
     * Reads appInfo, so this throws if AppUtils.appInfo was null in onCreate. Calling it again replaces
     * timer without cancelling the previous one.
     */
    fun startCountdown(onFinished: () -> Unit) {
        binding.spinnerTimerText.visibility = View.VISIBLE
        // Seconds are multiplied by 1000 as an Int before widening to Long, with one tick per
        // second. For example, 30 s gives 30000 ms.
        timer = object : CountDownTimer((appInfo.break_time_in_seconds * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 29,400 ms left shows as 29 seconds.
                binding.spinnerTimerText.text =
                    "Try Again In ${millisUntilFinished / 1000} Seconds"
            }

            // Hides the timer text, re-enables the spin button and clears timerRunning before
            // running the caller's callback. Because of this order, the callback sees the screen
            // already unlocked.
            override fun onFinish() {
                binding.spinnerTimerText.visibility = View.GONE
                binding.spinnerSpinNowBtn.isEnabled = true
                timerRunning = false
                onFinished()
            }
        }
        timer.start()
        // Set after start, so a running timer is always marked and onDestroy can cancel it.
        timerRunning = true
    }

    fun updateBalance() {
        binding.pointsBtnTv.animator.setDuration(2000L)
        // Counts from initialValue 0 up to the current points over 2 s.
        binding.pointsBtnTv.count(initialValue, AppUtils.getPoints())
        binding.spinnerTotalBalance.text = AppUtils.getBalanceText()
    }

    fun updateAttempts() {
        // Reads AppUtils.getSpinCount for both the bar and the text, so they match.
        binding.spinnerAttemptsProgress.progress = AppUtils.getSpinCount()
        binding.spinnerAttemptsCount.text = "${AppUtils.getSpinCount()}/10"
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
        // When the rewarded ad is hidden or fails to show, auto interstitials are turned back on
        // and a new rewarded ad is requested.
        StartAppAd.enableAutoInterstitial()
        appLovinRewardedAd.loadAd()
    }

    override fun onAdDisplayFailed(ad: MaxAd?, errorCode: Int) {
        StartAppAd.enableAutoInterstitial()
        appLovinRewardedAd.loadAd()
    }

    override fun onRewardedVideoStarted(ad: MaxAd?) {

    }

    override fun onRewardedVideoCompleted(ad: MaxAd?) {

    }

    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {

    }

    companion object {
        const val initialValue = 0
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While spinning is true, back is consumed by the toast and the activity stays open.
        if (spinning) {
            AppUtils.showToast(this, "Wait Until Spin Finishes", 0)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard keeps cancel off a lateinit timer that was never assigned, which would throw
        // UninitializedPropertyAccessException.
        if (timerRunning) {
            timer.cancel()
        }
    }
}
