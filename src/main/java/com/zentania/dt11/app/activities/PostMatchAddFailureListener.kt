/*
 * Failure callback for adding a match: it hides progress, logs the exception and shows a fixed
 * error message, leaving the form open.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

class PostMatchAddFailureListener(private val activity : PostMatchActivity)
    : OnFailureListener {
        override fun onFailure(e: Exception) {
            activity.hideProgress()
            Log.w(activity.tag, "Error adding document", e)
            activity.showMessage("Unexpected error occurred")
        }
    }
