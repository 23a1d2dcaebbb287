/*
 * Completion callback for the settings reset write: it hides the progress indicator and hands the
 * task, success or failure, to the activity's shared result handler.
 */
package com.zentania.dt11.app.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ResetSettingsCompleteListener(private val activity : UpdateSettingsActivity) : OnCompleteListener<Void> {
        override fun onComplete(task: Task<Void>) {
            activity.hideProgress()
            activity.handleTaskResult(
                activity.javaClass,
                task
            )
        }

    }
