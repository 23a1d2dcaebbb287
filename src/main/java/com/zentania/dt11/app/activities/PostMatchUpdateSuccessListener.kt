/*
 * Success callback for updating a match: it hides progress, shows the posted message and finishes
 * the activity. The log line after finish still runs, since finish does not end the method.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.newstar.experts.R

class PostMatchUpdateSuccessListener(private val activity : PostMatchActivity)
    : OnSuccessListener<Void> {
        override fun onSuccess(aVoid: Void?) {
            activity.hideProgress()
            activity.showMessage(activity.getString(R.string.msg_posted))
            activity.finish()
            Log.d(activity.tag, "DocumentSnapshot successfully updated!")
        }
    }
