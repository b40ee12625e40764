/*
 * The quiz screen owns the balance label and the ads, while MathQuizHost owns the question. A
 * rewarded AppLovin ad and a StartApp ad are loaded in onCreate; adLoaded records that the
 * rewarded ad is ready, and each hidden ad triggers the next load.
 */
package com.quamevan.earn_money_online.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.earn.money.Constants
import app.earn.money.databinding.ActivityMathQuizBinding
import app.ui.callbacks.MathQuizBackAction
import app.ui.callbacks.MathQuizCloseListener
import app.ui.callbacks.MathQuizHost
import app.utils.AppUtils

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.quamevan.earn_money_online.R
import com.startapp.sdk.adsbase.StartAppAd

class MathQuizActivity : AppCompatActivity(), MaxRewardedAdListener {
    lateinit var binding: ActivityMathQuizBinding
    lateinit var quizHost: MathQuizHost
    var adLoaded = false
    lateinit var rewardedAd: MaxRewardedAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMathQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Preferences are bound before updateBalance reads the balance.
        AppUtils.init(this)

        rewardedAd = MaxRewardedAd.getInstance(getString(R.string.applovin_rewarded_ad_unit_id), this)
        rewardedAd.setListener(this)
        rewardedAd.loadAd()

        StartAppAd(this).loadAd()

        // Built after binding is set, since its init writes the first question into the binding's
        // views.
        quizHost = MathQuizHost(this)
        updateBalance()

        AppUtils.onClick(binding.mathQuizBackBtn, MathQuizBackAction(this))
        AppUtils.onClick(binding.mathQuizSubmitBtn) { quizHost.submit() }
    }

    fun updateBalance() {
        binding.mathQuizTotalBalance.text = AppUtils.getBalanceText()
    }

    override fun onAdLoaded(ad: MaxAd?) {
        adLoaded = true
    }

    override fun onAdHidden(ad: MaxAd?) {
        rewardedAd.loadAd()
        StartAppAd.enableAutoInterstitial()
    }

    /** Asks before the quiz closes. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // MathQuizCloseListener runs only on Yes.
        AppUtils.confirm(this, "Do you want to close the quiz?", MathQuizCloseListener(this))
    }

    companion object {
        /** Credits the quiz's points for a rewarded answer. */
        fun markRewarded(activity: MathQuizActivity, rewarded: Boolean) {
            // false credits nothing; true adds quizPoints (e.g. a 0.0 balance becomes 5.0),
            // refreshes the label and shows a long toast.
            if (!rewarded) return
            AppUtils.addPoints(Constants.quizPoints)
            activity.updateBalance()
            AppUtils.showToast(activity, "${Constants.quizPoints} Points Added", 1)
        }
    }
}
