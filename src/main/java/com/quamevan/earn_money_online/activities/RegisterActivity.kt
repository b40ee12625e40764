/*
 * Sets up the registration screen. It inflates the view binding and calls AppUtils.init, then
 * creates a loading dialog and gets the Firebase auth and database handles. Last, it attaches
 * listeners to the inputs and buttons. The four fields are public and assigned before any listener
 * is attached, so the callbacks that receive this activity find them set.
 */
package com.quamevan.earn_money_online.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.ui.callbacks.RegisterFormWatcher
import app.ui.callbacks.RegisterFormStrictWatcher
import app.ui.callbacks.RegisterFormLooseWatcher
import app.ui.callbacks.RegisterClickAction
import app.earn.money.databinding.ActivityRegisterBinding
import app.ui.LoadingDialog
import app.utils.AppUtils

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

class RegisterActivity : AppCompatActivity() {
    lateinit var binding: ActivityRegisterBinding
    lateinit var dialog: LoadingDialog
    lateinit var auth: FirebaseAuth
    lateinit var database: FirebaseDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppUtils.init(this)

        dialog = AppUtils.createLoader(this)
        auth = Firebase.auth
        database = Firebase.database

        // Each input gets its own watcher class: plain for the name, strict for the password and
        // loose for the refer code.
        binding.registerNameInput.addTextChangedListener(RegisterFormWatcher(this))
        binding.registerPasswordInput.addTextChangedListener(RegisterFormStrictWatcher(this))
        binding.registerReferCodeInput.addTextChangedListener(RegisterFormLooseWatcher(this))

        // Both buttons use RegisterClickAction and differ only in the first argument, 0 here and 1
        // for the login button.
        AppUtils.onClick(binding.registerRegisterButton, RegisterClickAction(0, this))

        AppUtils.onClick(binding.registerLoginButton, RegisterClickAction(1, this))
    }
}
