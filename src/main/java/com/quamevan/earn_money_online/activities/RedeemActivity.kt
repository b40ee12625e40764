/*
 * Collects a payment method and an amount, then pushes one withdraw request to the database. The
 * method dialog's two listeners share one IntRef: SelectedIndexListener is handed it for the
 * checked row, and PaymentMethodSelectListener gets it with the methods list on OK. The write's
 * completion goes to RedeemSubmitListener together with a StartApp ad.
 */
package com.quamevan.earn_money_online.activities

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import app.earn.money.databinding.ActivityRedeemBinding
import app.ui.callbacks.PaymentMethodSelectListener
import app.ui.callbacks.RedeemSubmitListener
import app.ui.callbacks.SelectedIndexListener
import app.ui.LoadingDialog
import app.utils.AppUtils

import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.quamevan.earn_money_online.R
import com.startapp.sdk.adsbase.StartAppAd

import kotlin.jvm.internal.Ref

class RedeemActivity : AppCompatActivity() {
    lateinit var binding: ActivityRedeemBinding
    lateinit var dialog: LoadingDialog
    /**
     * Chosen method's name; null means none has been chosen and makes submit refuse.
     */
    var pm: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRedeemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppUtils.init(this)

        dialog = AppUtils.createLoader(this)
        binding.redeemTotalBalance.text = AppUtils.getBalanceText()

        AppUtils.onClick(binding.redeemSelectPMBtn) { selectPaymentMethod() }
        AppUtils.onClick(binding.redeemSubmitBtn) { submit() }
    }

    private fun selectPaymentMethod() {
        // The same list backs the dialog rows and is passed to the OK listener, so a row index
        // maps to its name.
        val methods = resources.getStringArray(R.array.payment_methods).toList()
        // -1 until an item is picked.
        val selection = Ref.IntRef().apply { element = -1 }
        AlertDialog.Builder(this, R.style.RoundCornersDialog)
            .setTitle("Select Payment Method")
            .setSingleChoiceItems(methods.toTypedArray(), -1, SelectedIndexListener(selection))
            .setPositiveButton("OK", PaymentMethodSelectListener(this, selection, methods))
            .show()
    }

    private fun submit() {
        // Blank or malformed text gives null; "40" gives 40.0.
        val amount = binding.redeemAmountInput.text.toString().toFloatOrNull()
        // The method is checked before the amount; with a 100.0 balance, 500 is refused while 40
        // or exactly 100 passes.
        when {
            pm == null -> AppUtils.showToast(this, "Select Valid Payment Method")
            amount == null || amount > AppUtils.getBalance() -> AppUtils.showToast(this, "Enter Valid Amount")
            else -> {
                dialog.show()
                // user is the stored profile's id, or null when no user is stored; push adds the
                // map under a new unique key.
                val request = mapOf("user" to AppUtils.getUser()?.id, "method" to pm, "amount" to amount)
                Firebase.database.reference.child("withdraw_requests").push().setValue(request)
                    .addOnCompleteListener(RedeemSubmitListener(this, StartAppAd(this)))
            }
        }
    }
}
