/*
 * Failure callback for updating a match: it hides progress, logs the exception under the
 * activity's tag and shows a fixed error message.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * Keeps the form open on a failed update.
 */
class PostMatchUpdateFailureListener(private val activity : PostMatchActivity)
    : OnFailureListener {
        override fun onFailure(exception: Exception) {
            activity.hideProgress()
            Log.w(activity.tag, "Error updating document", exception)
            activity.showMessage("Unexpected error occurred")
        }
    }
