package com.quamevan.earn_money_online.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.earn.money.callbacks.AppInfoLoadListener
import app.earn.money.databinding.ActivitySplashBinding
import b.g.a.c.l.c0
import b.g.a.c.l.j
import b.g.c.q.e
import b.k.a.d

import com.google.firebase.auth.FirebaseAuth

/**
 * Sets up auth and starts a single read of "App_Info". What happens with the result is left to
 * AppInfoLoadListener.
 */
class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding

    lateinit var auth: FirebaseAuth
    lateinit var db: e

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        d.a0(this)

        auth = b.g.a.d.a.b0(b.g.c.a0.a)
        // The read below goes through the value returned by .a(), not the handle from g0.
        db = b.g.a.d.a.g0(b.g.c.a0.a).a()

        // read the app info node once and hand the result to the listener on the main thread
        val appInfoTask = db.c("App_Info").a()
        (appInfoTask as c0<b.g.c.q.a>).c(j.a, AppInfoLoadListener(this))
    }
}
