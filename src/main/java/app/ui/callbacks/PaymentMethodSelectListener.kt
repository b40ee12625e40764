/*
 * Applies the payment method chosen in a single-choice dialog when its confirm button is pressed.
 * It reads the index that SelectedIndexListener wrote into the shared IntRef.
 */
package app.ui.callbacks

import android.content.DialogInterface
import app.utils.AppUtils
import com.quamevan.earn_money_online.activities.RedeemActivity
import kotlin.jvm.internal.Ref

class PaymentMethodSelectListener(
    private val activity: RedeemActivity,
    private val selection: Ref.IntRef,
    private val methods: List<String>
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // -1 means no row was picked. Any other value indexes methods directly, so it must lie
        // within the list's range.
        when (selection.element) {
            -1 -> AppUtils.showToast(activity, "Select Valid Payment Method")
            else -> {
                activity.pm = methods[selection.element]
                activity.binding.redeemPMName.text = activity.pm
            }
        }
    }
}
