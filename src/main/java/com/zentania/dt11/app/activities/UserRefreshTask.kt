/*
 * Runnable that refreshes the home activity's user data, only when someone is signed in.
 */
package com.zentania.dt11.app.activities

import com.google.firebase.auth.FirebaseAuth

internal class UserRefreshTask(private val home: ActivityHome) : Runnable {
    override fun run() {
        FirebaseAuth.getInstance().currentUser?.let { home.fetchUserData(it.uid) }
    }
}
