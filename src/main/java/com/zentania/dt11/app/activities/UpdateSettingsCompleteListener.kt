/*
 * Completion callback for loading the settings document: it hides the progress indicator shown by
 * the fetch, then passes the task, success or failure, to the activity's shared result handler.
 */
package com.zentania.dt11.app.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot

class UpdateSettingsCompleteListener(private val activity : UpdateSettingsActivity) :
    OnCompleteListener<DocumentSnapshot> {
        override fun onComplete(task: Task<DocumentSnapshot>) {
            activity.hideProgress()
            activity.handleTaskResult(
                activity.javaClass,
                task
            )
        }

    }
