/*
 * Success callback for adding a match: it hides progress, logs the id of the newly created
 * document, shows the posted message and finishes the form activity. Progress is hidden before
 * anything else in the method runs.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentReference
import com.newstar.experts.R

class PostMatchAddSuccessListener(private val activity : PostMatchActivity)
    : OnSuccessListener<DocumentReference> {
        override fun onSuccess(documentReference: DocumentReference) {
            activity.hideProgress()
            Log.d(activity.tag, "DocumentSnapshot added with ID: " + documentReference.id)
            activity.showMessage(activity.getString(R.string.msg_posted))
            activity.finish()
        }
    }
