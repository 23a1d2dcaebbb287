/*
 * Robolectric tests of the splash and login screens. With no stored settings, the splash fetches
 * them and opens login; with stored settings, it waits a second without fetching. Login creates
 * the user in Firestore and in preferences unless a field is empty.
 */
package com.zentania.dt11

import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import com.newstar.experts.R
import com.zentania.dt11.app.activities.*
import com.zentania.dt11.app.models.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartFetchesSettingsThenOpensLogin() {
        signOut()
        put("settings/settings", ModelSettings().apply { home_ads_version = 7 })
        val splash = open<ActivitySplash>()
        assertEquals(7, prefs.getSettings()!!.home_ads_version)
        assertEquals(LoginActivityNew::class.java.name, splash.nextScreen())
    }

    @Test
    fun storedSettingsWaitASecondWithoutFetching() {
        signIn()
        prefs.saveSettings(ModelSettings())
        put("settings/settings", ModelSettings().apply { home_ads_version = 7 })
        val splash = open<ActivitySplash>()
        // Nothing is started before the one-second wait has passed.
        assertNull(splash.next())
        idle(1000)
        assertEquals(ActivityHome::class.java.name, splash.nextScreen())
        // The stored settings stay unchanged, which shows no fetch took place.
        assertEquals(0, prefs.getSettings()!!.home_ads_version)
    }

    private fun login(email: String, password: String) = open<LoginActivityNew>().apply {
        // Signing out after the screen opens means every login attempt starts with no Firebase
        // user.
        signOut()
        findViewById<EditText>(R.id.etEmail).setText(email)
        findViewById<EditText>(R.id.etPassword).setText(password)
        click(R.id.btnLogin)
    }

    @Test
    fun loginCreatesTheUserAndOpensHome() {
        val login = login("new@x.io", "secret")
        assertEquals("new@x.io", obj<ModelUser>("users/" + FirebaseAuth.getInstance().currentUser!!.uid)!!.email)
        assertEquals("new@x.io", prefs.getUser()!!.email)
        assertEquals(ActivityHome::class.java.name, login.nextScreen())
    }

    @Test
    fun anEmptyFieldIsRefused() {
        val login = login("new@x.io", "")
        assertEquals(login.getString(R.string.msg_fill_fields), toast())
        // An empty password is expected to leave no one signed in.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
