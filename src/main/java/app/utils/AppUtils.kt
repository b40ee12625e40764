/*
 * Every stored value goes through AppPrefs.pref, so init must run before any getter or setter;
 * activities call it in onCreate. Writes use apply, which updates the in-memory values at once and
 * saves to disk in the background.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.data.AppPrefs
import app.earn.money.models.AppInfo
import app.model.UserInfo
import app.ui.LoadingDialog
import com.google.gson.Gson
import com.quamevan.earn_money_online.R
import com.quamevan.earn_money_online.activities.ScratchActivity
import com.startapp.sdk.adsbase.StartAppAd

/** The app's helpers: the stored user, balance and counts, toasts, clicks and the screens it opens. */
object AppUtils {
    /** The App_Info node, kept from the splash screen's read. */
    var appInfo: AppInfo? = null

    private val gson = Gson()

    /**
     * Binds the private "app" preference file; calling it again hands back the same file's handle.
     */
    fun init(context: Context) {
        AppPrefs.pref = context.getSharedPreferences("app", Context.MODE_PRIVATE)
    }

    fun createLoader(context: Context) = LoadingDialog(context)

    /**
     * Replaces any earlier click listener on the view with one that runs action.
     */
    fun onClick(view: View, action: () -> Unit) = view.setOnClickListener { action() }

    fun saveUser(user: UserInfo) = AppPrefs.pref.edit().putString("CurrentUser", gson.toJson(user)).apply()

    /**
     * Null when nothing is stored under CurrentUser.
     */
    fun getUser(): UserInfo? = AppPrefs.pref.getString("CurrentUser", null)?.let { gson.fromJson(it, UserInfo::class.java) }

    /**
     * The balance is a Float that reads 0.0 until it is first written.
     */
    fun getBalance() = AppPrefs.pref.getFloat("TotalBalance", .0f)

    /**
     * toInt truncates, so a balance of 12.7 counts as 12 points.
     */
    fun getPoints() = getBalance().toInt()

    /**
     * This is Float.toString, so 100 points reads "100.0".
     */
    fun getBalanceText() = getBalance().toString()

    /**
     * Reads then writes the balance: 100.0 plus 5 stores 105.0, and a negative argument lowers it.
     */
    fun addPoints(points: Int) = AppPrefs.pref.edit().putFloat("TotalBalance", getBalance() + points).apply()

    fun getAttemptCount() = AppPrefs.pref.getInt("AttemptCount", 0)

    fun setAttemptCount(count: Int) = AppPrefs.pref.edit().putInt("AttemptCount", count).apply()

    fun setLastAttemptTime(time: Long) = AppPrefs.pref.edit().putLong("LastAttemptTime", time).apply()

    /** The card can't be scratched again once the last attempt is used. */
    fun markAttemptUsed(activity: ScratchActivity) {
        activity.scratchoffController.scratchEnabled = false
    }

    fun getSpinCount() = AppPrefs.pref.getInt("SpinCount", 0)

    fun setSpinCount(count: Int) = AppPrefs.pref.edit().putInt("SpinCount", count).apply()

    fun setLastSpinTime(time: Long) = AppPrefs.pref.edit().putLong("LastSpinTime", time).apply()

    /**
     * Callers passing 1 get a long toast, since Toast.LENGTH_LONG is 1.
     */
    fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) =
        Toast.makeText(context, message, duration).show()

    /** Asks [message]; Yes runs [onYes]. */
    fun confirm(activity: Activity, message: String, onYes: DialogInterface.OnClickListener) {
        // No has a null listener, so it only closes the dialog.
        AlertDialog.Builder(activity, R.style.RoundCornersDialog)
            .setMessage(message)
            .setPositiveButton("Yes", onYes)
            .setNegativeButton("No", null)
            .show()
    }

    /**
     * Shows from a new StartAppAd instance on each call.
     */
    fun showFallbackAd(activity: Activity) = StartAppAd(activity).showAd()

    fun openScreen(context: Context, screen: Class<*>) = context.startActivity(Intent(context, screen))

    /**
     * startActivity throws ActivityNotFoundException when no app handles the URI.
     */
    fun openUrl(context: Context, url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * Opens the app's own store page by package name through the market scheme.
     */
    fun rateApp(context: Context) = openUrl(context, "market://details?id=${context.packageName}")

    /**
     * Sends the store link for this package as plain text through an ACTION_SEND intent.
     */
    fun shareApp(context: Context) = context.startActivity(
        Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}")
    )
}
