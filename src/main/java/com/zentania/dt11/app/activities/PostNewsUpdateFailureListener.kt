/*
 * Failure callback for updating a news item: it logs the exception and shows the generic error
 * text, leaving the posting screen open.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import core.common.app.base.types.ErrorType

class PostNewsUpdateFailureListener(private val activity : PostNewsActivity) :
    OnFailureListener {
        override fun onFailure(exception: Exception) {
            Log.w(activity.tag, "Error updating document", exception)
            activity.showMessage(ErrorType.Error.text())
        }
    }
