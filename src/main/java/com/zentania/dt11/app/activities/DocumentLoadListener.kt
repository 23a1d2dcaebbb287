/*
 * Shared completion handler for single-document reads: it hides the progress indicator, hands the
 * task to the activity's result handling, and passes the snapshot to the given callback only when
 * the read succeeded.
 */
package com.zentania.dt11.app.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import core.common.app.base.ui.BaseActivity

class DocumentLoadListener(private val activity: BaseActivity, private val show: (DocumentSnapshot) -> Unit) :
    OnCompleteListener<DocumentSnapshot> {
    override fun onComplete(task: Task<DocumentSnapshot>) {
        activity.hideProgress()
        activity.handleTaskResult(activity.javaClass, task)
        if (task.isSuccessful) show(task.result!!)
    }
}
