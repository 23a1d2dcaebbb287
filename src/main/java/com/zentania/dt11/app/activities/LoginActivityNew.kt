/*
 * Email and password sign-in. A click checks the fields and starts Firebase sign-in, and
 * LoginSignInListener then calls loadUser, which reads the profile from users/<uid>. openHome
 * saves that profile to preferences before switching to the home activity. The progress indicator
 * stays up from the click until that read finishes.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.newstar.experts.R
import com.zentania.dt11.app.data.FirestoreUrls
import com.zentania.dt11.app.models.ModelUser
import com.zentania.dt11.defaultClasses.activitiesBase.BaseActivity
import com.zentania.dt11.defaultClasses.utils.PrefSetup

class LoginActivityNew : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setClickListener(R.id.btnLogin)
    }

    override fun onClick(view: View) {
        // Only the email is trimmed, because spaces in a password are part of it.
        val email = findViewById<EditText>(R.id.etEmail).text.toString().trim()
        val password = findViewById<EditText>(R.id.etPassword).text.toString()
        if (isTextEmpty(email) || isTextEmpty(password)) return showMessage(getString(R.string.msg_fill_fields))
        showProgress()
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
            .addOnCompleteListener(LoginSignInListener(this))
    }

    internal fun loadUser(account: FirebaseUser) {
        FirestoreUrls.get().usersCollection().document(account.uid).get()
            .addOnCompleteListener(DocumentLoadListener(this) { openHome(account, it) })
    }

    private fun openHome(account: FirebaseUser, snapshot: DocumentSnapshot) {
        // The elvis applies to the whole chain. Only when no stored profile maps to a user is a
        // new one made with the account email and written to users/<uid>.
        val user = snapshot.toObject(ModelUser::class.java) ?: ModelUser().apply { email = account.email }
            .also { FirestoreUrls.get().usersCollection().document(account.uid).set(it) }
        PrefSetup.getInstance().saveUser(user)
        startActivity(Intent(this, ActivityHome::class.java))
        finish()
    }
}
