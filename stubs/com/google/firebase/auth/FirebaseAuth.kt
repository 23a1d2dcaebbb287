// Stand-in for Firebase Auth (not served; its sign-in service can't be had): any non-empty email and password
// sign in, and the same email always gets the same user id.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseUser internal constructor(val uid: String, val email: String)

class AuthResult internal constructor(val user: FirebaseUser)

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    /**
     * Unlike Firebase, this stub never checks the password.
     */
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (email.isEmpty() || password.isEmpty()) return Tasks.forException(IllegalArgumentException("Empty email or password"))
        val user = FirebaseUser(UUID.nameUUIDFromBytes(email.toByteArray()).toString(), email)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()
        @JvmStatic fun getInstance() = instance
    }
}
