/*
 * Tests of the main screen's drawer, bottom bar, ad-gated buttons and game buttons, each starting
 * from a freshly signed-in main screen. Effects are checked through started intents, which opened
 * and follow take one at a time in start order, so each assertion must follow the tap that caused
 * it. AdColony.fills and StartAppAd.autoInterstitial are flags the tests set or read.
 */
package com.quamevan.earn_money_online

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.utils.AppUtils
import com.adcolony.sdk.AdColony
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.quamevan.earn_money_online.activities.MainActivity
import com.quamevan.earn_money_online.activities.MathQuizActivity
import com.quamevan.earn_money_online.activities.RedeemActivity
import com.quamevan.earn_money_online.activities.ReferAndEarnActivity
import com.quamevan.earn_money_online.activities.ScratchActivity
import com.quamevan.earn_money_online.activities.SpinnerActivity
import com.quamevan.earn_money_online.activities.SplashActivity
import com.startapp.sdk.adsbase.StartAppAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainTest {
    /**
     * Runs the drawer item with this id as if it were tapped; flags 0 asks for no special
     * behavior.
     */
    private fun MainActivity.drawer(item: Int) = binding.mainNavView.menu.performIdentifierAction(item, 0)

    /** The action and data of the screen that [main] opened last. */
    private fun opened(main: MainActivity) = shadowOf(main).nextStartedActivity.let { it.action to it.dataString }

    /**
     * Taps Yes on the newest AlertDialog, then idles so any work it posted runs before the
     * asserts.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { idle() }

    @Test
    fun drawerItemsOpenTheirTargets() {
        val main = signedIn()
        main.drawer(R.id.miShareApp)
        assertEquals(Intent.ACTION_SEND, opened(main).first)
        main.drawer(R.id.miRateUs)
        // The store link is built from the package name.
        assertEquals(Intent.ACTION_VIEW to "market://details?id=com.quamevan.earn_money_online", opened(main))
        main.drawer(R.id.miSubscribeTelegram)
        assertEquals(Intent.ACTION_VIEW to "https://t.me/example", opened(main))
        main.drawer(R.id.miSubscribeYoutube)
        assertEquals(Intent.ACTION_VIEW to "https://www.youtube.com/@example", opened(main))
        main.drawer(R.id.miRedeem)
        follow<RedeemActivity>(main)
        main.drawer(R.id.miReferAndEarn)
        // Started intents are recorded app-wide, so the refer screen's share intent is read
        // through main's shadow.
        follow<ReferAndEarnActivity>(main).findViewById<View>(R.id.referShareBtn).performClick()
        assertEquals(Intent.ACTION_SEND, opened(main).first)
    }

    @Test
    fun logoutAfterConfirmationSignsOutAndRestarts() {
        // Creating the account also signs it in, giving logout a current user to clear.
        Firebase.auth.createUserWithEmailAndPassword("dan@example.com", "secret")
        val main = signedIn()
        main.drawer(R.id.miLogout)
        confirm()
        // Logout must clear both the stored profile and the Firebase session.
        assertNull(AppUtils.getUser())
        assertNull(Firebase.auth.currentUser)
        assertTrue(main.isFinishing)
        // Logout finishes the main screen and restarts at the splash screen.
        follow<SplashActivity>(main)
    }

    @Test
    fun exitAfterConfirmationFinishes() {
        val main = signedIn()
        main.drawer(R.id.miExit)
        confirm()
        assertTrue(main.isFinishing)
    }

    @Test
    fun bottomNavigationOpensItsTargets() {
        val main = signedIn()
        // Setting selectedItemId fires the selection listener as a tap would.
        main.binding.mainBottomNav.selectedItemId = R.id.bmiAboutUs
        assertEquals(Intent.ACTION_VIEW to "https://example.com/about", opened(main))
        main.binding.mainBottomNav.selectedItemId = R.id.bmiRateUs
        assertEquals("market://details?id=com.quamevan.earn_money_online", opened(main).second)
        main.binding.mainBottomNav.selectedItemId = R.id.bmiWallet
        follow<RedeemActivity>(main)
    }

    @Test
    fun adGatedLinksOpenAfterTheAd() {
        val main = signedIn()
        main.binding.mainSupportBtn.performClick()
        assertEquals(Intent.ACTION_VIEW to "https://example.com/support", opened(main))
        main.binding.mainPrivacyBtn.performClick()
        assertEquals(Intent.ACTION_VIEW to "https://example.com/privacy", opened(main))
        main.binding.mainRateUsBtn.performClick()
        assertEquals("market://details?id=com.quamevan.earn_money_online", opened(main).second)
        // After the ad flow, StartApp auto interstitials are on again and the loader is hidden.
        assertTrue(StartAppAd.autoInterstitial)
        assertTrue(!main.loader.isShowing)
    }

    @Test
    fun withoutAdColonyFillTheLinkWaitsForTheInterstitial() {
        val main = signedIn()
        // try/finally restores fills even if the click throws, so later tests see an AdColony fill
        // again.
        AdColony.fills = false
        try {
            main.binding.mainSupportBtn.performClick()
        } finally {
            AdColony.fills = true
        }
        assertEquals(Intent.ACTION_VIEW to "https://example.com/support", opened(main))
        // A null pendingAction here means nothing is left waiting once the link has opened.
        assertNull(main.pendingAction)
        assertTrue(StartAppAd.autoInterstitial)
    }

    @Test
    fun gamesOpenFromTheMainScreen() {
        val main = signedIn()
        // Each game button opens its screen, which is followed before the next tap.
        main.binding.mainScratchBtn.performClick()
        follow<ScratchActivity>(main)
        main.binding.mainSpinBtn.performClick()
        follow<SpinnerActivity>(main)
        main.binding.mainQuizBtn.performClick()
        follow<MathQuizActivity>(main)
    }
}
