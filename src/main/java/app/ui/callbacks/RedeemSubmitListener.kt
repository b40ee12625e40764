/*
 * Finishes a withdrawal once its remote write completes. On success it deducts the entered amount
 * from the locally stored balance. It then shows a StartApp ad and closes the redeem screen when
 * that ad is hidden or could not be displayed.
 */
package app.ui.callbacks

import app.data.AppPrefs
import app.utils.AppUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.quamevan.earn_money_online.activities.RedeemActivity
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener

class RedeemSubmitListener(
    private val activity: RedeemActivity,
    private val ad: StartAppAd
): OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        activity.dialog.dismiss()

        if(task.isSuccessful) {
            // toFloat throws NumberFormatException on non-numeric text, so the amount field must
            // hold a valid number by the time the write succeeds.
            val amount = activity.binding.redeemAmountInput.text.toString().toFloat()

            // Deduct the requested amount from the stored balance
            AppPrefs.pref.edit().putFloat("TotalBalance", AppPrefs.pref.getFloat("TotalBalance", .0f) - amount).apply()

            ad.showAd(object: AdDisplayListener {
                override fun adHidden(ad: Ad?) {
                    AppUtils.showToast(activity, "Withdraw Request Sent Successfully")
                    activity.finish()
                }

                override fun adClicked(ad: Ad?) {}

                override fun adDisplayed(ad: Ad?) {}

                // Treating a failed display like a close means the toast and finish still happen
                // when no ad appears.
                override fun adNotDisplayed(ad: Ad?) = adHidden(ad)

            })
        } else {
            AppUtils.showToast(activity, "Failed To Process Withdraw Request")
        }
    }
}
