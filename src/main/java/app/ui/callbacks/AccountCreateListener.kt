/*
 * Completes registration once the auth sign-up task finishes. It builds a UserInfo from the
 * signed-in user's uid and the register form, then writes it under users/<uid> in the realtime
 * database. When that write succeeds, it saves the user locally and opens MainActivity. The
 * activity's progress dialog is dismissed on every ending of either task, success or failure.
 */
package app.ui.callbacks

import app.model.UserInfo
import app.utils.AppUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.quamevan.earn_money_online.activities.MainActivity
import com.quamevan.earn_money_online.activities.RegisterActivity

class AccountCreateListener(private val activity: RegisterActivity) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            val user = UserInfo()
            // On success the new account is the signed-in user, so its uid keys both the record
            // and its database path.
            user.id = activity.auth.currentUser!!.uid
            user.name = activity.binding.registerNameInput.text.toString().trim()
            user.email = activity.binding.registerEmailInput.text.toString().trim()
            if (!activity.binding.registerReferCodeInput.text.toString().isBlank()) {
                // A refer code that is not a whole number, such as "12a", is stored as 0. A blank
                // field leaves the UserInfo default as it is.
                user.referCode = activity.binding.registerReferCodeInput.text.toString().toIntOrNull() ?: 0
            }

            activity.database.reference.child("users").child(user.id).setValue(user)
                .addOnCompleteListener(object: OnCompleteListener<Void> {
                    override fun onComplete(task: Task<Void>) {
                        activity.dialog.dismiss()

                        if (task.isSuccessful) {
                            AppUtils.saveUser(user)

                            AppUtils.showToast(activity, "Account Created Successfully", 1)
                            with(activity) {
                                // finishAffinity closes the register screen and every activity
                                // below it in the task, so pressing Back from MainActivity cannot
                                // return to registration.
                                finishAffinity()
                                AppUtils.openScreen(this, MainActivity::class.java)
                            }
                        } else {
                            AppUtils.showToast(activity, "Failed To Create Account", 2)
                        }
                    }
                })
        } else {
            activity.dialog.dismiss()
            AppUtils.showToast(activity, "Failed To Create Account", 2)
        }
    }
}
