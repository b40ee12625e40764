/*
 * Signed-in user record, filled from the database by getValue and kept in preferences as Gson
 * JSON.
 */
package app.model

class UserInfo {
    var id = ""
    var name = ""
    var email = ""
    var referCode = 0
}
