package com.zentania.dt11.app.activities

/**
 * Runnable that asks the home activity to reload its settings.
 */
internal class SettingsRefreshTask(private val home: ActivityHome) : Runnable {
    override fun run() {
        home.loadSettings()
    }
}
