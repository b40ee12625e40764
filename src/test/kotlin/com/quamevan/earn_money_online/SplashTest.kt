/*
 * Checks which screen the app reaches with and without a stored user, and reads values from the
 * loaded app info along the way.
 */
package com.quamevan.earn_money_online

import app.utils.AppUtils
import com.quamevan.earn_money_online.activities.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun withoutStoredUserOpensRegister() {
        launch<RegisterActivity>()
        assertEquals("https://example.com/support", AppUtils.appInfo!!.support_url)
    }

    @Test
    fun withStoredUserOpensMain() {
        val main = signedIn()
        // These are the 10 seconds that ScratchTest and SpinnerTest wait out with idle(11).
        assertEquals(10, main.appInfo.break_time_in_seconds)
    }
}
