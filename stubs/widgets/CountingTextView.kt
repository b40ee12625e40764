// Stand-in for the counting text view library: `b(from, to)` counts the text from one number to
// the other with animator `b`.
package countingtextview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CountingTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    val b: ValueAnimator = ValueAnimator().apply { addUpdateListener { text = it.animatedValue.toString() } }

    fun b(from: Int, to: Int) {
        b.setIntValues(from, to)
        b.start()
    }
}
