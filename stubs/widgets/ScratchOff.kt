// Stand-in for the scratch-off library's controller: view `a` gets a grey cover that touches clear
// cell by cell; once the cleared share reaches `h`, `d` runs.
package b.i.a

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import java.lang.ref.WeakReference

class f(context: Context) {
    /** The scratchable cover. */
    var a: WeakReference<View>? = null
    /** Run once when enough of the cover is cleared. */
    var d: Runnable? = null
    /** The view revealed behind the cover. */
    var e: WeakReference<View>? = null
    /** Brush size in pixels: the side of one cell of the cover. */
    var f = 1
    /** Share of the cover to clear before `d` runs. */
    var h = 0.5
    /** Hide the whole cover once the share is reached. */
    var i = false
    /** Scratching enabled. */
    var j = false

    private val cleared = HashSet<Int>()
    private var done = false
    private val paint = Paint().apply { color = Color.GRAY }

    private val cover = object : ColorDrawable(Color.TRANSPARENT) {
        override fun draw(canvas: Canvas) {
            val cols = columns(bounds.width())
            for (cell in 0 until cols * rows(bounds.height())) if (cell !in cleared) {
                val x = (cell % cols * f).toFloat()
                val y = (cell / cols * f).toFloat()
                canvas.drawRect(x, y, x + f, y + f, paint)
            }
        }
    }

    private fun columns(width: Int) = (width + f - 1) / f

    private fun rows(height: Int) = (height + f - 1) / f

    /** Attaches the cover to `a` and shows `e` behind it. */
    fun c() {
        e!!.get()!!.visibility = View.VISIBLE
        a!!.get()!!.apply {
            background = cover
            setOnTouchListener { view, event -> scratch(view, event.x, event.y); true }
        }
    }

    /** Covers the card again. */
    fun b() {
        cleared.clear()
        done = false
        a?.get()?.apply { visibility = View.VISIBLE; invalidate() }
    }

    private fun scratch(view: View, x: Float, y: Float) {
        if (!j || done) return
        val cols = columns(view.width)
        val rows = rows(view.height)
        val col = (x / f).toInt()
        val row = (y / f).toInt()
        for (r in row - 1..row + 1) for (c in col - 1..col + 1) if (r in 0 until rows && c in 0 until cols) cleared += r * cols + c
        view.invalidate()
        if (cleared.size >= h * cols * rows) {
            done = true
            if (i) view.visibility = View.INVISIBLE
            d?.run()
        }
    }
}
