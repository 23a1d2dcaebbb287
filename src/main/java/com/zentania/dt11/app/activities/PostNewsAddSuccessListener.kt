/*
 * Success callback for adding a news item: it logs the generated document id, shows the
 * news-posted message and finishes the posting screen. No progress indicator is touched here.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentReference
import com.newstar.experts.R

class PostNewsAddSuccessListener(private val activity : PostNewsActivity) :
    OnSuccessListener<DocumentReference> {
        override fun onSuccess(documentReference: DocumentReference) {
            Log.d(activity.tag, "DocumentSnapshot added with ID: " + documentReference.id)
            activity.showMessage(activity.getString(R.string.msg_news_posted))
            activity.finish()
        }
    }
