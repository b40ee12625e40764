// Stand-in for the lucky-wheel library: `WheelItem` (a text and a colour) and a view that draws the
// items as sectors and turns a chosen one under the pointer at the top.
package wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

class WheelItem {
    var text = ""
    var color = 0
}

class WheelView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var items: List<WheelItem> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 32f }

    fun setData(items: List<WheelItem>) {
        this.items = items
        invalidate()
    }

    /** Turns five rounds and on to sector [index], then calls [onStop] with it. */
    fun rotateTo(index: Int, onStop: (Int) -> Unit) {
        val sweep = 360f / items.size
        rotation %= 360f
        val target = (270f - (index + 0.5f) * sweep + 360f) % 360f
        animate().rotation(5 * 360f + target).setDuration(3000).withEndAction { onStop(index) }
    }

    override fun onDraw(canvas: Canvas) {
        val sweep = 360f / items.size
        val radius = width / 2f
        items.forEachIndexed { i, item ->
            paint.color = item.color
            canvas.drawArc(0f, 0f, width.toFloat(), height.toFloat(), i * sweep, sweep, true, paint)
            val angle = Math.toRadians(((i + 0.5f) * sweep).toDouble())
            paint.color = Color.WHITE
            canvas.drawText(item.text, radius + 0.65f * radius * cos(angle).toFloat(), radius + 0.65f * radius * sin(angle).toFloat(), paint)
        }
    }
}
