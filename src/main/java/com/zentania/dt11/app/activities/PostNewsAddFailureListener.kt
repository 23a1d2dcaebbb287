/*
 * Failure callback for adding a news item: it logs the exception and shows the generic error text
 * without finishing the screen.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import core.common.app.base.types.ErrorType

class PostNewsAddFailureListener(private val activity : PostNewsActivity) : OnFailureListener {
        override fun onFailure(e: Exception) {
            Log.w(activity.tag, "Error adding document", e)
            activity.showMessage(ErrorType.Error.text())
        }
    }
