// Stand-in for the counting text view library: `count(from, to)` counts the text from one number
// to the other with `animator`.
package countingtextview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CountingTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    val animator: ValueAnimator = ValueAnimator().apply { addUpdateListener { text = it.animatedValue.toString() } }

    fun count(from: Int, to: Int) {
        animator.setIntValues(from, to)
        animator.start()
    }
}
