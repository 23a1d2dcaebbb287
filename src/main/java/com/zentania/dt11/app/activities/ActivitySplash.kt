/*
 * Shows the splash screen, then opens ActivityHome when FirebaseAuth has a signed-in user and
 * LoginActivityNew otherwise. With no stored settings and a network, it fetches settings under a
 * loading indicator and hands the result to SplashSettingsListener; otherwise navigation runs
 * after delayMillis on the handler. onDestroy removes that pending runnable.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.google.firebase.auth.FirebaseAuth
import com.newstar.experts.R
import com.zentania.dt11.app.data.FirestoreUrls
import com.zentania.dt11.defaultClasses.activitiesBase.BaseSplash
import com.zentania.dt11.defaultClasses.utils.AppDialogs
import com.zentania.dt11.defaultClasses.utils.PrefSetup

class ActivitySplash : BaseSplash() {

    private val handler = Handler()
    /**
     * Held as a field so onDestroy can remove this same instance from the handler.
     */
    private val navigateRunnable = SplashNavigateTask(this)
    private var delayMillis = 1000L

    private fun fetchSettings() {
        showLoading()
        FirestoreUrls.get()
            .settingsDocument()
            .get()
            .addOnCompleteListener(SplashSettingsListener(this))
    }

    /**
     * Finishes the splash after starting the next screen, so back does not return to it.
     */
    internal fun navigateNext() {
        hideLoading()
        var intent = Intent(this, ActivityHome::class.java)
        val auth = FirebaseAuth.getInstance()
        if (auth.currentUser == null) {
            intent = Intent(this, LoginActivityNew::class.java)
        }
        prepareIntent(intent)
        startActivity(intent)
        finish()
    }

    private fun scheduleNavigation() {
        handler.postDelayed(navigateRunnable, delayMillis)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Settings are fetched here only on first start and when online
        val prefs = PrefSetup.getInstance()
        if (prefs.getSettings() == null && AppDialogs.getInstance().isNetworkAvailable(this)) {
            fetchSettings()
        } else {
            scheduleNavigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(navigateRunnable)
    }
}
