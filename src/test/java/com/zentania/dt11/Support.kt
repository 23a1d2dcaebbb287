/*
 * Shared test helpers. prefs is the app's preference store, idle advances the paused main looper
 * by a given time, and put, obj and find write and read Firestore documents by taking each task's
 * result right away. open builds and sets up an activity with string extras, and click, next and
 * nextScreen drive a screen and read what it started.
 */
package com.zentania.dt11

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.zentania.dt11.defaultClasses.utils.PrefSetup
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

val prefs get() = PrefSetup.getInstance()

fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun signIn(email: String = "admin@x.io") = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "pw").result.user

fun signOut() = FirebaseAuth.getInstance().signOut()

/**
 * Splits a path such as games/m1 at its first slash into a collection and a document id.
 */
fun doc(path: String) = FirebaseFirestore.getInstance().collection(path.substringBefore('/')).document(path.substringAfter('/'))

fun put(path: String, data: Any) {
    val user = FirebaseAuth.getInstance().currentUser
    // Writes as the default account, then restores the caller's earlier state: signed out, or
    // signed in again with the same email.
    signIn().also { doc(path).set(data) }
    if (user == null) signOut() else signIn(user.email)
}

inline fun <reified T> obj(path: String): T? = doc(path).get().result.toObject(T::class.java)

fun find(collection: String, field: String, value: Any) =
    FirebaseFirestore.getInstance().collection(collection).whereEqualTo(field, value).get().result.documents.single()

fun pickDate(): Long {
    (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(2030, 0, 15); getButton(-1).performClick() }
    idle()
    return Calendar.getInstance().apply { clear(); set(2030, 0, 15) }.timeInMillis
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()

inline fun <reified T : Activity> open(vararg extras: Pair<String, String>): T =
    Robolectric.buildActivity(T::class.java, Intent(RuntimeEnvironment.getApplication(), T::class.java)
        .apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get().also { idle() }

fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

fun Activity.next() = shadowOf(this).nextStartedActivity

fun Activity.nextScreen() = next()?.component?.className
