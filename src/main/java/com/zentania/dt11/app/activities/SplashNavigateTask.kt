package com.zentania.dt11.app.activities

/**
 * Runnable that moves the splash screen on to its next step.
 */
internal class SplashNavigateTask(private val splash: ActivitySplash) : Runnable {
    override fun run() {
        splash.navigateNext()
    }
}
