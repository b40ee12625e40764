/*
 * Holds the single preference handle through which AppUtils stores the user, balance and counters.
 */
package app.data

import android.content.SharedPreferences

/** The app's preference store, bound by AppUtils.init. */
object AppPrefs {
    lateinit var pref: SharedPreferences
}
