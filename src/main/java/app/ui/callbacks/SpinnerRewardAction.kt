/*
 * Callable that credits one spin: it bumps the spin count, stamps the spin time, refreshes the
 * attempts, adds the points, refreshes the balance and toasts the amount.
 */
package app.ui.callbacks

import android.widget.Toast
import com.quamevan.earn_money_online.activities.SpinnerActivity
import app.utils.AppUtils

class SpinnerRewardAction(
    private val activity: SpinnerActivity,
    private val points: Int
) : () -> Unit {
    override fun invoke() {
        AppUtils.setSpinCount(AppUtils.getSpinCount() + 1)
        AppUtils.setLastSpinTime(System.currentTimeMillis())
        activity.updateAttempts()
        AppUtils.addPoints(points)
        activity.updateBalance()
        AppUtils.showToast(activity, "$points Points Added", Toast.LENGTH_LONG)
    }
}
