/*
 * Completes the splash screen's App_Info read and decides where the app goes next; a failed read
 * never navigates, so the splash screen stays up.
 */
package app.earn.money.callbacks

import app.earn.money.models.AppInfo
import app.utils.AppUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.quamevan.earn_money_online.activities.MainActivity
import com.quamevan.earn_money_online.activities.RegisterActivity
import com.quamevan.earn_money_online.activities.SplashActivity

/** Keeps App_Info, then opens the main screen for a stored user and the register screen otherwise. */
class AppInfoLoadListener(private val activity: SplashActivity) : OnCompleteListener<DataSnapshot> {
    override fun onComplete(task: Task<DataSnapshot>) {
        if (!task.isSuccessful) return AppUtils.showToast(activity, "Failed To Load App Info", 1)
        // getValue gives null for an absent node, so appInfo can stay null even after a successful
        // read.
        AppUtils.appInfo = task.result.getValue(AppInfo::class.java)
        // Finishing the splash first keeps it off the back stack of whichever screen opens next.
        activity.finish()
        AppUtils.openScreen(activity, if (AppUtils.getUser() != null) MainActivity::class.java else RegisterActivity::class.java)
    }
}
