package com.quamevan.earn_money_online.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.earn.money.callbacks.AppInfoLoadListener
import app.earn.money.databinding.ActivitySplashBinding
import app.utils.AppUtils

import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

/**
 * Sets up auth and starts a single read of "App_Info". What happens with the result is left to
 * AppInfoLoadListener.
 */
class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding

    lateinit var auth: FirebaseAuth
    lateinit var db: DatabaseReference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppUtils.init(this)

        auth = Firebase.auth
        // The read below goes through the root reference, not the database handle.
        db = Firebase.database.reference

        // read the app info node once and hand the result to the listener on the main thread
        val appInfoTask = db.child("App_Info").get()
        appInfoTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, AppInfoLoadListener(this))
    }
}
