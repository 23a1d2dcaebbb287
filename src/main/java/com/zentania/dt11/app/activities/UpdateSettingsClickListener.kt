/*
 * Click handler that sends a reset button press to the activity's static reset entry point.
 */
package com.zentania.dt11.app.activities

import android.view.View

class UpdateSettingsClickListener(private val activity : UpdateSettingsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        UpdateSettingsActivity.onResetClick(activity)
    }
}
