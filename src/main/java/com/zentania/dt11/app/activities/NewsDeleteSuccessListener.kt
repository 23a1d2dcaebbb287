/*
 * Success callback for deleting a news item: it shows the deleted message, logs the deletion, then
 * finishes the detail screen so it no longer shows the removed item.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.newstar.experts.R

class NewsDeleteSuccessListener(private val activity : NewsDetailActivity)
    : OnSuccessListener<Void> {
        override fun onSuccess(aVoid: Void?) {
            activity.showMessage(activity.getString(R.string.deleted_successfully))
            Log.d(activity.tag, "DocumentSnapshot successfully deleted!")
            activity.finish()
        }
    }
