package com.quamevan.earn_money_online.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.ui.callbacks.RegisterFormWatcher
import app.ui.callbacks.RegisterFormStrictWatcher
import app.ui.callbacks.RegisterFormLooseWatcher
import app.earn.money.databinding.ActivityRegisterBinding
import b.g.c.q.h
import b.k.a.d
import b.k.a.f

import com.google.firebase.auth.FirebaseAuth

import unnamed.RegisterClickAction

/**
 * Each field gets its own watcher. Both buttons share RegisterClickAction, told apart by the first
 * argument: 0 on the register button, 1 on the login button.
 */
class RegisterActivity : AppCompatActivity() {
    lateinit var binding: ActivityRegisterBinding
    lateinit var sessionHelper: f
    lateinit var auth: FirebaseAuth
    lateinit var database: h

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be assigned before the watchers and click actions below read its views.
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        d.a0(this)

        sessionHelper = d.O(this)
        auth = b.g.a.d.a.b0(b.g.c.a0.a)
        database = b.g.a.d.a.g0(b.g.c.a0.a)

        binding.nameEt.addTextChangedListener(RegisterFormWatcher(this))
        binding.passEt.addTextChangedListener(RegisterFormStrictWatcher(this))
        binding.referralEt.addTextChangedListener(RegisterFormLooseWatcher(this))

        d.Q(binding.registerRegisterButton, RegisterClickAction(0, this))

        d.Q(binding.registerLoginButton, RegisterClickAction(1, this))
    }
}
