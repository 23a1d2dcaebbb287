/*
 * Success callback for updating a news item: it shows the news-posted message and finishes the
 * screen. The log line after finish still runs, since finish does not end the method.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.newstar.experts.R

class PostNewsUpdateSuccessListener(private val activity : PostNewsActivity)
    : OnSuccessListener<Void> {
        override fun onSuccess(aVoid: Void?) {
            activity.showMessage(activity.getString(R.string.msg_news_posted))
            activity.finish()
            Log.d(activity.tag, "DocumentSnapshot successfully updated!")
        }
    }
