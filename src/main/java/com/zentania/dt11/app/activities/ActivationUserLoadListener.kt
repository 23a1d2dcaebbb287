/*
 * Handles the result of a user lookup query. It hides progress, hands the task to the activity's
 * result handler, and on success routes the found user either to extending or to activating a
 * plan. An empty result shows an error dialog instead, and a failed task gets no further handling
 * here.
 */
package com.zentania.dt11.app.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.newstar.experts.R
import com.zentania.dt11.app.models.ModelUser
import core.common.app.base.util.AlertDialogFactory

class ActivationUserLoadListener(private val activity : ActivatePlanActivity)
    : OnCompleteListener<QuerySnapshot> {
        override fun onComplete(task: Task<QuerySnapshot>) {
            activity.hideProgress()
            activity.handleTaskResult(
                activity.javaClass,
                task
            )
            if (task.isSuccessful) {
                // When several documents match, only the first one is used, and its document id
                // becomes the key for the plan write.
                if (!task.result!!.isEmpty) {
                    val snapshot = task.result!!.documents[0]
                    val user = snapshot.toObject(
                        ModelUser::class.java
                    )
                    // If the snapshot cannot be mapped to a user, nothing further happens and no
                    // message is shown.
                    if (user != null) {
                        // A non-zero subscription end date means the user already has one, so it
                        // is extended; zero means a fresh activation.
                        if (user.subscriptionEndDateLong != 0L) {
                            activity.extendPlan(user, snapshot.id)
                        } else {
                            activity.activatePlan(user, snapshot.id)
                        }
                    }
                } else {
                    val alert = AlertDialogFactory.instance().create(
                        activity,
                        activity.getString(R.string.error),
                        activity.getString(R.string.no_user_found)
                    )
                    alert.show()
                }
            }
        }
    }
