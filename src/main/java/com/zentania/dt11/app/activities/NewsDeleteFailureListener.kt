/*
 * Failure callback for deleting a news item: it logs a warning with the exception under the
 * activity's tag and shows the generic error text.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import core.common.app.base.types.ErrorType

class NewsDeleteFailureListener(private val activity : NewsDetailActivity)
    : OnFailureListener {
        override fun onFailure(exception: Exception) {
            Log.w(activity.tag, "Error deleting document", exception)
            activity.showMessage(ErrorType.Error.text())
        }
    }
