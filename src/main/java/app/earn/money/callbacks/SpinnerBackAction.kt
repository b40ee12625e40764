/*
 * Adapts the spinner screen's back control into the no-argument action that AppUtils.onClick
 * takes.
 */
package app.earn.money.callbacks

import com.quamevan.earn_money_online.activities.SpinnerActivity

class SpinnerBackAction(private val activity: SpinnerActivity) : () -> Unit {
    override fun invoke() {
        // Delegates to the activity, which refuses back while the wheel turns.
        activity.onBackPressed()
    }
}
