/*
 * Receives the settings document fetched by ActivityHome.loadSettings and does nothing once the
 * activity is finishing. On success it stamps LAST_SETTING_API_CALL_TIME, which
 * refreshSettingsIfStale compares against, then replaces the stored settings; failures go to
 * App.reportError.
 */
package com.zentania.dt11.app.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.zentania.dt11.app.App
import com.zentania.dt11.app.models.ModelSettings
import com.zentania.dt11.defaultClasses.utils.PrefSetup

internal class SettingsFetchListener(private val home: ActivityHome) : OnCompleteListener<DocumentSnapshot> {

    override fun onComplete(task: Task<DocumentSnapshot>) {
        if (home.isFinishing) return

        home.hideLoading()
        if (task.isSuccessful && task.result != null) {
            PrefSetup.getInstance().putLong("LAST_SETTING_API_CALL_TIME", System.currentTimeMillis())
            val newSettings = task.result!!.toObject(ModelSettings::class.java)
            // The old settings are read before saveSettings, so compareHomeAds sees the earlier
            // ads version and not the new one twice.
            val oldSettings = PrefSetup.getInstance().getSettings()
            PrefSetup.getInstance().saveSettings(newSettings)

            if (newSettings != null && oldSettings != null) {
                home.compareHomeAds(newSettings, oldSettings)
            }
        } else {
            App.getInstance().reportError(task.exception, home.javaClass, true)
        }
    }
}
