/*
 * Dialog button listener that logs the user out: it drops the stored "CurrentUser" preference,
 * signs out through the activity's auth, finishes the task's activities and then opens the splash
 * screen.
 */
package app.ui.callbacks

import android.content.DialogInterface
import app.data.AppPrefs
import com.quamevan.earn_money_online.activities.MainActivity
import com.quamevan.earn_money_online.activities.SplashActivity
import app.utils.AppUtils

class LogoutClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (AppPrefs.pref.contains("CurrentUser"))
            AppPrefs.pref.edit().remove("CurrentUser").apply()
        activity.auth.signOut()
        activity.finishAffinity()
        AppUtils.openScreen(activity, SplashActivity::class.java)
    }
}
