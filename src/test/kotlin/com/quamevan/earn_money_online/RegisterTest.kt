/*
 * Robolectric tests of RegisterActivity against the in-memory Firebase stubs. They cover the
 * register button's enabled state as the form changes, account creation that writes a user record
 * and a locally stored user before MainActivity opens, a refer code that is not a number, and
 * login with a wrong and then the right password. fill sets the three inputs, and register builds
 * on it with the fixed password "secret", a refer code, a click and a wait. Accounts live in the
 * FirebaseAuth stub's single instance, so the login test finds the account that register made.
 */
package com.quamevan.earn_money_online

import app.data.AppPrefs
import app.model.UserInfo
import app.utils.AppUtils
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.quamevan.earn_money_online.activities.MainActivity
import com.quamevan.earn_money_online.activities.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    /**
     * Only sets the texts; the activity decides whether the register button is on as each input
     * changes, which registerButtonFollowsTheForm checks after every call.
     */
    private fun RegisterActivity.fill(name: String, email: String, password: String) = with(binding) {
        registerEmailInput.setText(email)
        registerNameInput.setText(name)
        registerPasswordInput.setText(password)
    }

    /** Creates an account through the form and follows the app to the main screen. */
    private fun register(name: String, email: String, referCode: String = "") = launch<RegisterActivity>().apply {
        // The password is always "secret"; the login test types it again to sign in.
        fill(name, email, "secret")
        binding.registerReferCodeInput.setText(referCode)
        binding.registerRegisterButton.performClick()
        // Play services Tasks post their completion listeners to the main thread even when, as in
        // the stubs, the Task is already complete, so the looper has to run before the next screen
        // can start.
        idle()
        follow<MainActivity>(this)
    }

    @Test
    fun registerButtonFollowsTheForm() {
        val register = launch<RegisterActivity>()
        val button = register.binding.registerRegisterButton
        register.fill("Ann", "ann@example.com", "")
        // A name and a valid address are not enough: an empty password keeps the button off.
        assertFalse(button.isEnabled)
        register.binding.registerPasswordInput.setText("secret")
        assertTrue(button.isEnabled)
        // A name of only a space counts as empty.
        register.binding.registerNameInput.setText(" ")
        assertFalse(button.isEnabled)
        // An address with no dot after the @ is refused even with the other two fields filled.
        register.fill("Ann", "ann@example", "secret")
        assertFalse(button.isEnabled)
    }

    @Test
    fun createAccountStoresTheUserAndOpensMain() {
        // The refer code is typed as text but read back below as the number 42.
        val register = register("Bob", "bob@example.com", "42")
        val uid = register.auth.currentUser!!.uid
        // The stub's get() returns an already completed Task, so result is read at once; the
        // record sits under the random uid that the FirebaseAuth stub gave the account.
        val saved = Firebase.database.reference.child("users/$uid").get().result.getValue(UserInfo::class.java)!!
        assertEquals("Bob" to 42, saved.name to saved.referCode)
        assertEquals("bob@example.com", AppUtils.getUser()!!.email)
    }

    @Test
    fun aReferCodeThatIsNoNumberStillCreatesTheAccount() {
        // The test checks only that the account is made and the user stored, not which refer code
        // was saved.
        register("Eve", "eve@example.com", "AB 12")
        assertEquals("Eve", AppUtils.getUser()!!.name)
    }

    @Test
    fun loginOpensMainAndAWrongPasswordSaysSo() {
        register("Cat", "cat@example.com")
        // Drops the locally stored user so the name check at the end can pass only if login stores
        // it again; the account itself stays in the FirebaseAuth stub.
        AppPrefs.pref.edit().remove("CurrentUser").commit()
        val login = launch<RegisterActivity>()
        // The name is left empty: logging in takes only the address and the password.
        login.fill("", "cat@example.com", "wrong")
        login.binding.registerLoginButton.performClick()
        idle()
        // The toast carries the stub's exception text, "The password is invalid.", so a part of it
        // is matched.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("password is invalid"))
        // A failed login starts no screen.
        assertNull(shadowOf(login).nextStartedActivity)
        login.binding.registerPasswordInput.setText("secret")
        login.binding.registerLoginButton.performClick()
        idle()
        follow<MainActivity>(login)
        assertEquals("Cat", AppUtils.getUser()!!.name)
    }
}
