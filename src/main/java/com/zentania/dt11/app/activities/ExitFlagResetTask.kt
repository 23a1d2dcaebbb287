/*
 * Clears ActivityHome's backPressedOnce, so the next back press asks again.
 */
package com.zentania.dt11.app.activities

internal class ExitFlagResetTask(private val home: ActivityHome) : Runnable {
    override fun run() {
        home.backPressedOnce = false
    }
}
