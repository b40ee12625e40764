/*
 * Walks the app from its launcher activity, setting up each screen with Robolectric and following
 * the intent that screen starts, until one starts none. texts gathers a screen's strings
 * depth-first for printing. The last screen's decor view is drawn into a bitmap and written as a
 * PNG. Native graphics mode is needed so that drawing gives real pixels.
 */
package com.quamevan.earn_money_online

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its host would (README: `mvn -q test -Dtest=StartApp`): the manifest's launcher
 * activity, then each screen that it opens; prints every screen's texts and saves the last one to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * A TextView, EditText included, gives its text, or its hint when the text is empty; blank
     * results are dropped, and a ViewGroup gives its children's texts in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Null when the manifest has no launcher activity; the loop then never runs and reading
        // activity after it throws, because the lateinit is still unset.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        lateinit var activity: Activity
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(screen, intent).setup().get()
            idle()
            println("== ${screen.simpleName}: ${texts(activity.window.decorView).joinToString(" | ")}")
            // Takes the first intent this screen started; null ends the walk.
            intent = shadowOf(activity).nextStartedActivity
        }
        val root = activity.window.decorView
        // createBitmap throws on a zero width or height, so setup() must have laid out the decor
        // view.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target directory must already exist, as it does under a Maven build; outputStream
        // does not create it.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/screen.png")
    }
}
