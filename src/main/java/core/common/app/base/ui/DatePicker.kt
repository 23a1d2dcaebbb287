/*
 * Wraps the platform date dialog and reports the chosen date as a Calendar with all other fields
 * cleared, so the time is midnight in the default zone.
 */
package core.common.app.base.ui

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

class DatePicker(context: Context, listener: OnDateSelectedListener) : DatePickerDialog(context) {
    interface OnDateSelectedListener {
        fun onDateSelected(calendar: Calendar)
    }

    init {
        setOnDateSetListener { _, year, month, day ->
            listener.onDateSelected(Calendar.getInstance().apply { clear(); set(year, month, day) })
        }
    }
}
