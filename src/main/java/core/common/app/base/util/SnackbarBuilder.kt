/*
 * Builds a white-text bar whose color and message are set through chained calls. show adds the bar
 * at the bottom of the activity's content view and removes it three seconds later.
 */
package core.common.app.base.util

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class SnackbarBuilder(private val activity: Activity) {
    private val bar = TextView(activity).apply { setTextColor(Color.WHITE); setPadding(48, 36, 48, 36) }

    fun setColor(colorRes: Int) = apply { bar.setBackgroundColor(activity.getColor(colorRes)) }

    fun setMessage(text: String) = apply { bar.text = text }

    fun show() {
        activity.findViewById<ViewGroup>(android.R.id.content).addView(bar,
            FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        // Checking the parent first means nothing happens if the bar was already taken off.
        bar.postDelayed({ (bar.parent as ViewGroup?)?.removeView(bar) }, 3000)
    }
}
