package com.zentania.dt11

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.zentania.dt11.defaultClasses.utils.PrefSetup
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

val prefs get() = PrefSetup.getInstance()

fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun signIn(email: String = "admin@x.io") = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "pw").result.user

fun signOut() = FirebaseAuth.getInstance().signOut()

fun doc(path: String) = FirebaseFirestore.getInstance().collection(path.substringBefore('/')).document(path.substringAfter('/'))

/** Writes a document as a signed-in admin, then leaves the sign-in as it was. */
fun put(path: String, data: Any) {
    val user = FirebaseAuth.getInstance().currentUser
    signIn().also { doc(path).set(data) }
    if (user == null) signOut() else signIn(user.email)
}

fun read(path: String) = doc(path).get().result.data

inline fun <reified T : Activity> open(vararg extras: Pair<String, String>): T =
    Robolectric.buildActivity(T::class.java, Intent(RuntimeEnvironment.getApplication(), T::class.java)
        .apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get().also { idle() }

fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

fun Activity.next() = shadowOf(this).nextStartedActivity
