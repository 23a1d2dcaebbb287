/*
 * Handles the splash screen's settings read. On success with a result, it stores the fetch time
 * and the mapped settings in preferences. In every case it then moves the splash on, so a failed
 * read never holds it.
 */
package com.zentania.dt11.app.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.zentania.dt11.app.models.ModelSettings
import com.zentania.dt11.defaultClasses.utils.PrefSetup

internal class SplashSettingsListener(private val splash: ActivitySplash) : OnCompleteListener<DocumentSnapshot> {
    override fun onComplete(task: Task<DocumentSnapshot>) {
        if (task.isSuccessful && task.result != null) {
            PrefSetup.getInstance().putLong("LAST_SETTING_API_CALL_TIME", System.currentTimeMillis())
            PrefSetup.getInstance().saveSettings(task.result!!.toObject(ModelSettings::class.java))
        }
        splash.navigateNext()
    }
}
