/*
 * Click handler that only asks the activity to open its plan dialog.
 */
package com.zentania.dt11.app.activities

import android.view.View

class ActivatePlanOpenClickListener(private val activity : ActivatePlanActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.openPlanDialog()
    }
}
