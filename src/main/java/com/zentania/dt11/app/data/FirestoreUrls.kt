/*
 * Single shared holder for Firestore references. Each call builds a fresh reference from the
 * default instance. Settings documents live in the settings collection, the main one at
 * settings/settings.
 */
package com.zentania.dt11.app.data

import com.google.firebase.firestore.FirebaseFirestore

class FirestoreUrls private constructor() {
    private fun collection(name: String) = FirebaseFirestore.getInstance().collection(name)

    fun usersCollection() = collection("users")

    fun gamesCollection() = collection("games")

    fun newsCollection() = collection("news")

    fun document(name: String) = collection("settings").document(name)

    fun settingsDocument() = document("settings")

    companion object {
        val instance = FirestoreUrls()
        fun get() = instance
    }
}
