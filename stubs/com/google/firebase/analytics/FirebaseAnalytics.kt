// Stand-in for Firebase Analytics (it needs Google Play services): keeps the names of the logged events.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/**
 * Unlike Firebase, this stub drops params.
 */
class FirebaseAnalytics private constructor() {
    val events = ArrayList<String>()

    fun logEvent(name: String, params: Bundle?) {
        events.add(name)
    }

    companion object {
        private val instance = FirebaseAnalytics()
        @JvmStatic fun getInstance(context: Context) = instance
    }
}
