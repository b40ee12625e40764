/*
 * Redeem tests start from a signed-in user given 100 points and open the screen from the wallet
 * tab. pick drives the method dialog, submit types an amount and taps submit, and requests reads
 * back the withdraw_requests node. Points are compared with getPoints, which truncates the Float
 * balance.
 */
package com.quamevan.earn_money_online

import androidx.appcompat.app.AlertDialog
import app.utils.AppUtils
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.quamevan.earn_money_online.activities.RedeemActivity
import com.startapp.sdk.adsbase.StartAppAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RedeemTest {
    private fun open(): RedeemActivity {
        val main = signedIn()
        // Seeded before opening, so the screen's balance label reads "100.0".
        AppUtils.addPoints(100)
        main.binding.mainBottomNav.selectedItemId = R.id.bmiWallet
        return follow(main)
    }

    /** Picks the method at [index] (-1: none) and confirms. */
    private fun RedeemActivity.pick(index: Int) {
        binding.redeemSelectPMBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // -1 leaves every row unchecked before OK is tapped.
        if (index >= 0) dialog.listView.performItemClick(null, index, 0)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idle so work posted by the dialog runs before the checks.
        idle()
    }

    private fun RedeemActivity.submit(amount: String) {
        binding.redeemAmountInput.setText(amount)
        binding.redeemSubmitBtn.performClick()
        idle()
    }

    private fun RedeemActivity.assertConfirmed() {
        assertEquals("Withdraw Request Sent Successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(isFinishing)
    }

    /**
     * Reads result without waiting, so the get must already be complete; orEmpty turns an absent
     * node into an empty map.
     */
    private fun requests() = Firebase.database.reference.child("withdraw_requests").get().result.getValue(Map::class.java).orEmpty()

    @Test
    fun submitSendsTheRequestAndDeductsIt() {
        val redeem = open()
        assertEquals("100.0", redeem.binding.redeemTotalBalance.text)
        redeem.pick(1)
        // Index 1 of payment_methods is expected to be Paytm.
        assertEquals("Paytm", redeem.binding.redeemPMName.text)
        redeem.submit("40")
        val request = requests().values.last() as Map<*, *>
        // The amount is read back as 40.0, a Double.
        assertEquals(listOf("u1", "Paytm", 40.0), listOf(request["user"], request["method"], request["amount"]))
        // 100 minus the 40 redeemed leaves 60 points.
        assertEquals(60, AppUtils.getPoints())
        redeem.assertConfirmed()
    }

    @Test
    fun submitWhenNoAdShowsStillConfirms() {
        val redeem = open()
        redeem.pick(0)
        // try/finally turns StartApp ad displays back on even if submit throws.
        StartAppAd.displays = false
        try {
            redeem.submit("40")
        } finally {
            StartAppAd.displays = true
        }
        assertEquals(60, AppUtils.getPoints())
        redeem.assertConfirmed()
    }

    @Test
    fun submitWithoutMethodOrAValidAmountSendsNothing() {
        val redeem = open()
        val before = requests().size
        redeem.pick(-1)
        // OK with nothing checked already shows this toast, before submit is tried.
        assertEquals("Select Valid Payment Method", ShadowToast.getTextOfLatestToast())
        redeem.binding.redeemSubmitBtn.performClick()
        assertEquals("Select Valid Payment Method", ShadowToast.getTextOfLatestToast())
        redeem.pick(0)
        redeem.binding.redeemSubmitBtn.performClick()
        assertEquals("Enter Valid Amount", ShadowToast.getTextOfLatestToast())
        // Reset so the next check can only see a toast from this submit.
        ShadowToast.reset()
        redeem.submit("500")
        assertEquals("Enter Valid Amount", ShadowToast.getTextOfLatestToast())
        // Neither refusal wrote a request or changed the 100 points.
        assertEquals(before, requests().size)
        assertEquals(100, AppUtils.getPoints())
    }
}
