// Stand-in for the scratch-off library's controller: `scratchableLayout` gets a grey cover that
// touches clear cell by cell; once the cleared share reaches `revealThreshold`, `onRevealed` runs.
package scratchoff

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import java.lang.ref.WeakReference

class ScratchoffController(context: Context) {
    /** The scratchable cover. */
    var scratchableLayout: WeakReference<View>? = null
    /** Run once when enough of the cover is cleared. */
    var onRevealed: Runnable? = null
    /** The view revealed behind the cover. */
    var revealedView: WeakReference<View>? = null
    /** Brush size in pixels: the side of one cell of the cover. */
    var brushSize = 1
    /** Share of the cover to clear before `onRevealed` runs. */
    var revealThreshold = 0.5
    /** Hide the whole cover once the share is reached. */
    var hideCoverWhenRevealed = false
    /** Scratching enabled. */
    var scratchEnabled = false

    private val cleared = HashSet<Int>()
    private var done = false
    private val paint = Paint().apply { color = Color.GRAY }

    private val cover = object : ColorDrawable(Color.TRANSPARENT) {
        override fun draw(canvas: Canvas) {
            val cols = columns(bounds.width())
            for (cell in 0 until cols * rows(bounds.height())) if (cell !in cleared) {
                val x = (cell % cols * brushSize).toFloat()
                val y = (cell / cols * brushSize).toFloat()
                canvas.drawRect(x, y, x + brushSize, y + brushSize, paint)
            }
        }
    }

    private fun columns(width: Int) = (width + brushSize - 1) / brushSize

    private fun rows(height: Int) = (height + brushSize - 1) / brushSize

    /** Attaches the cover to `scratchableLayout` and shows `revealedView` behind it. */
    fun attach() {
        revealedView!!.get()!!.visibility = View.VISIBLE
        scratchableLayout!!.get()!!.apply {
            background = cover
            setOnTouchListener { view, event -> scratch(view, event.x, event.y); true }
        }
    }

    /** Covers the card again. */
    fun reset() {
        cleared.clear()
        done = false
        scratchableLayout?.get()?.apply { visibility = View.VISIBLE; invalidate() }
    }

    private fun scratch(view: View, x: Float, y: Float) {
        if (!scratchEnabled || done) return
        val cols = columns(view.width)
        val rows = rows(view.height)
        val col = (x / brushSize).toInt()
        val row = (y / brushSize).toInt()
        for (r in row - 1..row + 1) for (c in col - 1..col + 1) if (r in 0 until rows && c in 0 until cols) cleared += r * cols + c
        view.invalidate()
        if (cleared.size >= revealThreshold * cols * rows) {
            done = true
            if (hideCoverWhenRevealed) view.visibility = View.INVISIBLE
            onRevealed?.run()
        }
    }
}
