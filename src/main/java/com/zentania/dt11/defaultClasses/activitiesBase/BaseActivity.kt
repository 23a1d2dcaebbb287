/*
 * Adds small view helpers and sign-in checks on top of the core base activity. The activity is its
 * own click listener, so subclasses register views with setClickListener and override onClick.
 * isAdmin counts a missing stored user as not an admin.
 */
package com.zentania.dt11.defaultClasses.activitiesBase

import android.content.Intent
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.zentania.dt11.defaultClasses.utils.PrefSetup

open class BaseActivity : core.common.app.base.ui.BaseActivity(), View.OnClickListener {
    override fun onClick(view: View) {}

    /**
     * Copies this screen's incoming extras onto the outgoing intent; with no extras the intent is
     * left as it was.
     */
    fun prepareIntent(intent: Intent) {
        this.intent.extras?.let { intent.putExtras(it) }
    }

    fun hideView(id: Int) {
        findViewById<View>(id).visibility = View.GONE
    }

    fun setClickListener(id: Int) = findViewById<View>(id).setOnClickListener(this)

    fun isListEmpty(list: List<*>?) = list.isNullOrEmpty()

    fun isTextEmpty(text: String?) = text.isNullOrEmpty()

    fun isLoggedIn() = FirebaseAuth.getInstance().currentUser != null

    fun isAdmin() = PrefSetup.getInstance().getUser()?.isAdmin == true
}
