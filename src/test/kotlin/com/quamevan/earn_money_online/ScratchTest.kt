/*
 * Robolectric tests of ScratchActivity, opened through the main screen's scratch button. Rubbing
 * the card shows a dialog with the prize, and closing it starts a countdown. When the countdown
 * ends, the points and the attempt count are credited and the card comes back. The tenth attempt
 * is credited at once and is followed by a notice that ends the screen. scratch sends synthetic
 * touch moves over the whole card, which the ScratchoffController stub turns into cleared cells,
 * then checks and returns the win dialog; great presses its OK button.
 */
package com.quamevan.earn_money_online

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.utils.AppUtils
import com.quamevan.earn_money_online.activities.ScratchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScratchTest {
    private fun open() = fromMain<ScratchActivity> { it.binding.mainScratchBtn }

    /** Rubs the whole card and returns the win dialog. */
    private fun ScratchActivity.scratch(): AlertDialog {
        val card = binding.scratchLayout
        // Each move clears the 3 by 3 cells around its point in the stub, so a 20-pixel step
        // leaves no gap once a cell is at least 7 pixels wide: at 7, x = 0 clears columns 0 to 1,
        // x = 20 clears 1 to 3 and x = 40 clears 4 to 6.
        for (x in 0..card.width step 20) for (y in 0..card.height step 20) {
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x.toFloat(), y.toFloat(), 0))
        }
        // The reveal callback must have opened the dialog during the touches; if no dialog was
        // shown, the cast fails.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("You Have Received $prizePoints Points!!", dialog.findViewById<TextView>(R.id.layoutCustomScratchDialogTxt)!!.text)
        return dialog
    }

    private fun AlertDialog.great() = findViewById<View>(R.id.layoutCustomScratchDialogOkBtn)!!.performClick()

    @Test
    fun scratchRevealsThePrizeThatTheCountdownCredits() {
        val scratch = open()
        // The title comes from the Facebook NativeAd stub's advertiserName.
        assertEquals("Advertiser", scratch.findViewById<TextView>(R.id.native_ad_title).text)
        // Kept before the round so the credit checks use this prize, while the points label is
        // checked against prizePoints as read after the round.
        val prize = scratch.prizePoints
        scratch.scratch().great()
        assertEquals(View.VISIBLE, scratch.binding.scratchTimerText.visibility)
        // Closing the dialog credits nothing yet; the points wait for the countdown.
        assertEquals(0, AppUtils.getPoints())
        // 11 is one more than the break_time_in_seconds of 10 that SplashTest expects.
        idle(11)
        assertEquals(prize to 1, AppUtils.getPoints() to AppUtils.getAttemptCount())
        assertEquals("$prize", scratch.binding.pointsTv.text)
        assertEquals("1/10", scratch.binding.scratchAttemptsCount.text)
        assertEquals("${scratch.prizePoints} Points", scratch.binding.scratchPointsText.text)
        assertEquals(View.VISIBLE, scratch.binding.scratchLayout.visibility)
        // A second round shows the win dialog again, which scratch checks; it is left open.
        scratch.scratch()
        scratch.binding.scratchBackBtn.performClick()
        assertTrue(scratch.isFinishing)
    }

    @Test
    fun tenthAttemptIsCreditedAtOnceWithTheNotice() {
        val scratch = open()
        // Nine attempts are already made, so this round is the tenth.
        AppUtils.setAttemptCount(9)
        val prize = scratch.prizePoints
        scratch.scratch().great()
        // The last attempt has no countdown: points and count are there right after the dialog's
        // OK.
        assertEquals(prize to 10, AppUtils.getPoints() to AppUtils.getAttemptCount())
        // The latest dialog is now the notice, not the win dialog.
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(scratch.isFinishing)
    }
}
