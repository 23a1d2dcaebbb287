// Stand-in for Firebase Firestore (not served, and its servers can't be had): the documents live in memory in
// this process, mapped through Gson. As under the usual security rules, only a signed-in user may write.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.UUID

/**
 * Keeps every document as a Gson JSON tree keyed by its full path, and reads hand out deep copies
 * of it.
 */
private val gson = Gson()

class FirebaseFirestore private constructor() {
    internal val documents = LinkedHashMap<String, JsonObject>()

    fun collection(path: String) = CollectionReference(this, path)

    // The task returned here is already complete, unlike Firestore, whose writes finish
    // asynchronously.
    internal fun <T> write(result: T?, change: () -> Unit): Task<T> =
        if (FirebaseAuth.getInstance().currentUser == null) Tasks.forException(Exception("PERMISSION_DENIED"))
        else Tasks.forResult<T>(result).also { change() }

    companion object {
        private val instance = FirebaseFirestore()
        @JvmStatic fun getInstance() = instance
    }
}

open class Query internal constructor(val db: FirebaseFirestore, val path: String, private val filters: Map<String, Any?>) {
    fun whereEqualTo(field: String, value: Any?) = Query(db, path, filters + (field to value))

    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(db.documents
        .filter { (key, json) -> key.substringBeforeLast('/') == path && filters.all { json[it.key] == gson.toJsonTree(it.value) } }
        .map { (key, json) -> DocumentSnapshot(key.substringAfterLast('/'), json.deepCopy()) }))
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path, emptyMap()) {
    fun document(id: String) = DocumentReference(db, "$path/$id")

    fun add(data: Any) = document(UUID.randomUUID().toString()).let { ref -> db.write(ref) { ref.put(data) } }
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, private val path: String) {
    val id get() = path.substringAfterLast('/')

    internal fun put(data: Any) = db.documents.put(path, gson.toJsonTree(data).asJsonObject)

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(id, db.documents[path]?.deepCopy()))

    fun set(data: Any): Task<Void> = db.write<Void>(null) { put(data) }

    fun update(field: String, value: Any?): Task<Void> = db.documents[path]
        ?.let { json -> db.write<Void>(null) { json.add(field, gson.toJsonTree(value)) } }
        ?: Tasks.forException(Exception("NOT_FOUND: $path"))

    fun delete(): Task<Void> = db.write<Void>(null) { db.documents.remove(path) }
}

class DocumentSnapshot internal constructor(val id: String, private val json: JsonObject?) {
    /**
     * Numbers come back as Double here, whereas Firestore gives whole numbers as Long.
     */
    val data: Map<String, Any>? get() = json?.let { gson.fromJson(it, Map::class.java) as Map<String, Any> }

    fun <T> toObject(type: Class<T>): T? = json?.let { gson.fromJson(it, type) }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    val isEmpty get() = documents.isEmpty()
}
