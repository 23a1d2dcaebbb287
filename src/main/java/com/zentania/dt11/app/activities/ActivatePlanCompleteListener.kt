/*
 * Completion callback for the plan write. It hides the progress indicator whether the write
 * succeeded or failed, passes the task to the activity's shared result handler, and adds the green
 * confirmation only when the task succeeded.
 */
package com.zentania.dt11.app.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.newstar.experts.R
import core.common.app.base.util.SnackbarBuilder

/**
 * Reports the plan write and, on success, shows a green confirmation alert.
 */
class ActivatePlanCompleteListener(private val activity: ActivatePlanActivity) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        activity.hideProgress()
        activity.handleTaskResult(
            activity.javaClass,
            task
        )
        if (task.isSuccessful) {
            val alert = SnackbarBuilder(activity)
            alert.setColor(R.color.green)
            alert.setMessage(activity.getString(R.string.plan_activated_successfully))
            alert.show()
        }
    }
}
