// Stand-in for Firebase Messaging (its topic tasks need Google Play services): keeps the subscribed topics.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val topics = LinkedHashSet<String>()

    /**
     * Unlike Firebase, this stub never checks topic names.
     */
    fun subscribeToTopic(topic: String): Task<Void> = Tasks.forResult<Void>(null).also { topics.add(topic) }

    fun unsubscribeFromTopic(topic: String): Task<Void> = Tasks.forResult<Void>(null).also { topics.remove(topic) }

    companion object {
        private val instance = FirebaseMessaging()
        @JvmStatic fun getInstance() = instance
    }
}
