/*
 * Handles the user document fetched by ActivityHome.fetchUserData. The task always goes to
 * handleTaskResult first, and only a successful fetch with document data stamps
 * LAST_USER_DATA_API_CALL_TIME, saves the user and rechecks the blocked dialog.
 */
package com.zentania.dt11.app.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.zentania.dt11.app.models.ModelUser
import com.zentania.dt11.defaultClasses.utils.PrefSetup

internal class UserDataFetchListener(private val home: ActivityHome) : OnCompleteListener<DocumentSnapshot> {

    override fun onComplete(task: Task<DocumentSnapshot>) {
        home.handleTaskResult(home.javaClass, task)
        if (task.isSuccessful && task.result != null && task.result!!.data != null) {
            PrefSetup.getInstance().putLong("LAST_USER_DATA_API_CALL_TIME", System.currentTimeMillis())
            PrefSetup.getInstance().saveUser(task.result!!.toObject(ModelUser::class.java))
            home.showBlockedDialog()
        }
    }
}
