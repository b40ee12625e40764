/*
 * Robolectric helpers chain screens: the splash screen is built and the main looper drained so its
 * App_Info read can finish. follow then checks the class of the last started intent and builds
 * that activity from the intent. signedIn stores a user first, so the splash routes to the main
 * screen.
 */
package com.quamevan.earn_money_online

import android.app.Activity
import android.os.Looper
import android.view.View
import app.model.UserInfo
import app.utils.AppUtils
import com.quamevan.earn_money_online.activities.MainActivity
import com.quamevan.earn_money_online.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Helpers that walk the app as a user does: from the launcher activity, through each screen it opens.

fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Builds the screen that [from] opened last, as the system would. */
inline fun <reified T : Activity> follow(from: Activity): T {
    // Robolectric hands out each started intent once, so a screen can be followed only once.
    val intent = shadowOf(from).nextStartedActivity
    // A missing or different intent fails here, before any activity is built.
    assertEquals(T::class.java.name, intent?.component?.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** Starts the app from its launcher activity and follows it to its first screen. */
inline fun <reified T : Activity> launch(): T {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    idle()
    return follow(splash)
}

/** Stores a signed-in user, as a login does, then launches to the main screen. */
fun signedIn(): MainActivity {
    // Binds preferences to the application so saveUser works before any activity exists.
    AppUtils.init(RuntimeEnvironment.getApplication())
    // RedeemTest expects this id, "u1", in its withdraw request.
    AppUtils.saveUser(UserInfo().apply { id = "u1"; name = "Ann" })
    return launch()
}

/** Opens a screen from the signed-in main screen through its [control]. */
inline fun <reified T : Activity> fromMain(control: (MainActivity) -> View): T {
    val main = signedIn()
    control(main).performClick()
    return follow(main)
}
