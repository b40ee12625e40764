/*
 * Callable that, when invoked, runs the quiz activity's own back-press handling.
 */
package app.ui.callbacks

import com.quamevan.earn_money_online.activities.MathQuizActivity

class MathQuizBackAction(private val activity: MathQuizActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
