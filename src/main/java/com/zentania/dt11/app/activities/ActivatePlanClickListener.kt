/*
 * Click handler that submits the plan only when the activity's form validation passes.
 */
package com.zentania.dt11.app.activities

import android.view.View

class ActivatePlanClickListener(private val activity : ActivatePlanActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            if (activity.validateForm()) activity.submitPlan()
        }
    }
