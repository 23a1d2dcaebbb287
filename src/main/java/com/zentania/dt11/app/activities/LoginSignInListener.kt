/*
 * On success, sign-in moves on to loading the user while the progress indicator stays up. On
 * failure the indicator is hidden here, as nothing further follows.
 */
package com.zentania.dt11.app.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

internal class LoginSignInListener(private val activity: LoginActivityNew) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        activity.handleTaskResult(activity.javaClass, task)
        if (task.isSuccessful) activity.loadUser(task.result!!.user) else activity.hideProgress()
    }
}
