/*
 * Properties are named exactly as the node's keys and given defaults, so getValue can fill an
 * empty instance.
 */
package app.earn.money.models

/** The App_Info node of the database. */
class AppInfo {
    var about_us_url = ""
    var privacy_policy_url = ""
    var support_url = ""
    var telegram_ur = ""
    var youtube_url = ""
    var break_time_in_seconds = 0
}
