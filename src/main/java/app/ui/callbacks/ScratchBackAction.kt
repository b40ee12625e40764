/*
 * Callable that, when invoked, runs the scratch activity's own back-press handling.
 */
package app.ui.callbacks

import com.quamevan.earn_money_online.activities.ScratchActivity

class ScratchBackAction(private val activity: ScratchActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
