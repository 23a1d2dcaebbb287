/*
 * Date-picker callback that writes the chosen moment, in epoch milliseconds, into the bound game's
 * date, and is ignored when no game is bound.
 */
package com.zentania.dt11.app.activities

import core.common.app.base.ui.DatePicker
import java.util.Calendar

class MatchDateSelectedListener(private val activity : PostMatchActivity) : DatePicker.OnDateSelectedListener {
        override fun onDateSelected(dateCalendar: Calendar) {
            if (activity.binding.game != null) {
                activity.binding.game!!.date = dateCalendar.timeInMillis
            }
        }
    }
