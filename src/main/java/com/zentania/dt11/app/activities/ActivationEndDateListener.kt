/*
 * Date-picker callback that stores the chosen moment as epoch milliseconds in the bound
 * activation's end time, and does nothing when no activation is bound.
 */
package com.zentania.dt11.app.activities

import core.common.app.base.ui.DatePicker
import java.util.Calendar

class ActivationEndDateListener(private val activity : ActivatePlanActivity) : DatePicker.OnDateSelectedListener {
        override fun onDateSelected(calendar: Calendar) {
            if (activity.binding.activation != null)
                activity.binding.activation!!.endTimeMilli = calendar.timeInMillis
        }
    }
