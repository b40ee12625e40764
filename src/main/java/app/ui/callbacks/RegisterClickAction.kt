/*
 * Both modes show the activity's loading dialog first. Account creation is handed to
 * AccountCreateListener, while sign-in chains into a read of users/<uid>, so a single listener
 * handles a failure at either step.
 */
package app.ui.callbacks

import app.model.UserInfo
import app.utils.AppUtils
import com.quamevan.earn_money_online.activities.MainActivity
import com.quamevan.earn_money_online.activities.RegisterActivity

/** Mode 0 creates an account with the form's e-mail and password, mode 1 signs in with them. */
class RegisterClickAction(private val mode: Int, private val activity: RegisterActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            val email = binding.registerEmailInput.text.toString().trim()
            // Unlike the e-mail, the password isn't trimmed, so spaces in it count.
            val password = binding.registerPasswordInput.text.toString()
            dialog.show()
            // Any mode other than 0 signs in.
            if (mode == 0) {
                auth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(AccountCreateListener(this))
                return
            }
            auth.signInWithEmailAndPassword(email, password)
                .onSuccessTask { database.reference.child("users").child(it.user.uid).get() }
                .addOnCompleteListener { task ->
                    dialog.dismiss()
                    if (task.isSuccessful) {
                        // An absent profile node gives null and skips saveUser, yet the main
                        // screen still opens.
                        task.result.getValue(UserInfo::class.java)?.let { AppUtils.saveUser(it) }
                        // finishAffinity clears this task's screens, so back from the main screen
                        // leaves the app instead of returning to the form.
                        finishAffinity()
                        AppUtils.openScreen(this, MainActivity::class.java)
                    } else {
                        AppUtils.showToast(this, "Failed To Login: ${task.exception?.message}", 1)
                    }
                }
        }
    }
}
