// Stand-in for Firebase Auth: e-mail accounts kept in memory; results come back as real Tasks.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseUser(val uid: String)

class AuthResult(val user: FirebaseUser)

class FirebaseAuth private constructor() {
    /** E-mail to password and uid. */
    private val accounts = HashMap<String, Pair<String, String>>()

    var currentUser: FirebaseUser? = null
        private set

    /**
     * Accepts any e-mail and password, unlike Firebase Auth, which rejects malformed addresses and
     * passwords shorter than six characters.
     */
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (email in accounts) return Tasks.forException(Exception("The email address is already in use by another account."))
        accounts[email] = password to UUID.randomUUID().toString()
        return signInWithEmailAndPassword(email, password)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = accounts[email] ?: return Tasks.forException(Exception("There is no user with this email address."))
        if (account.first != password) return Tasks.forException(Exception("The password is invalid."))
        val user = FirebaseUser(account.second)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
