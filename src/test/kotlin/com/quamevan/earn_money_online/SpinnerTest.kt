/*
 * Robolectric tests of SpinnerActivity, opened through the main screen's spin button. A spin turns
 * its button off while the wheel turns. After the wheel stops and a countdown passes, the points
 * of the sector under the pointer are credited together with one spin. The back button is refused
 * until the wheel has stopped.
 */
package com.quamevan.earn_money_online

import app.utils.AppUtils
import com.quamevan.earn_money_online.activities.SpinnerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SpinnerTest {
    private fun open() = fromMain<SpinnerActivity> { it.binding.mainSpinBtn }

    @Test
    fun spinCreditsTheSectorThatTheWheelStopsOn() {
        val spinner = open()
        spinner.binding.spinnerSpinNowBtn.performClick()
        assertFalse(spinner.binding.spinnerSpinNowBtn.isEnabled)
        // 4 is past the 3000 ms turn that the WheelView stub animates in rotateTo.
        idle(4)
        // The sector under the pointer at the top (270 degrees) once the wheel has stopped.
        val sector = ((270f - spinner.binding.wheelView.rotation % 360f + 720f) % 360f / 45f).toInt() % 8
        // The stop alone credits nothing; the spin count stays 0 until the countdown has passed.
        assertEquals(0, AppUtils.getSpinCount())
        idle(11)
        val points = spinner.wheelItems[sector].text
        assertEquals(points.toInt() to 1, AppUtils.getPoints() to AppUtils.getSpinCount())
        assertEquals(points, spinner.binding.pointsBtnTv.text)
        assertEquals("1/10", spinner.binding.spinnerAttemptsCount.text)
        assertTrue(spinner.binding.spinnerSpinNowBtn.isEnabled)
    }

    @Test
    fun backIsRefusedWhileTheWheelTurns() {
        val spinner = open()
        spinner.binding.spinnerSpinNowBtn.performClick()
        spinner.binding.spinnerBackBtn.performClick()
        assertEquals("Wait Until Spin Finishes", ShadowToast.getTextOfLatestToast())
        assertFalse(spinner.isFinishing)
        // Once the turn has ended, back closes the screen.
        idle(4)
        spinner.binding.spinnerBackBtn.performClick()
        assertTrue(spinner.isFinishing)
    }
}
