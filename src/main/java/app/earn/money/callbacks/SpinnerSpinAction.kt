/*
 * One spin sets the shared spinning flag and disables the spin button until the wheel's stop
 * callback, which clears the flag.
 */
package app.earn.money.callbacks

import app.ui.callbacks.SpinnerRewardAction
import com.quamevan.earn_money_online.activities.SpinnerActivity

/** Turns the wheel to a random sector; when it stops, that sector's points wait out the countdown. */
class SpinnerSpinAction(private val activity: SpinnerActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            spinning = true
            binding.spinnerSpinNowBtn.isEnabled = false
            binding.wheelView.rotateTo(wheelItems.indices.random()) {
                spinning = false
                // it is the stopped index; that sector's text must be a whole number, since toInt
                // throws otherwise, e.g. "15" passes 15.
                startCountdown(SpinnerRewardAction(this, wheelItems[it].text.toInt()))
            }
        }
    }
}
