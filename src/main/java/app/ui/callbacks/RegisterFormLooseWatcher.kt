/*
 * Enables the register button only when the name is not blank, the trimmed email matches Android's
 * email pattern, and the edited field's own text s is not blank. The password field is not
 * checked.
 */
package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import com.quamevan.earn_money_online.activities.RegisterActivity

class RegisterFormLooseWatcher(private val activity: RegisterActivity): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        with(activity.binding) {
            with(registerRegisterButton) {
                val name = registerNameInput.text.toString().trim()
                val nameEmpty = name.isBlank()
                val email = registerEmailInput.text.toString().trim()

                isEnabled = !nameEmpty && !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email)
                        .matches() && !s.isNullOrBlank()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
