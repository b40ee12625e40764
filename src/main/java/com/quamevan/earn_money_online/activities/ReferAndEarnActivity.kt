/*
 * A single-button screen that shares the app's store link; it reads no preferences, so it doesn't
 * call AppUtils.init.
 */
package com.quamevan.earn_money_online.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.earn.money.databinding.ActivityReferAndEarnBinding
import app.utils.AppUtils

class ReferAndEarnActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityReferAndEarnBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppUtils.onClick(binding.referShareBtn) { AppUtils.shareApp(this) }
    }
}
