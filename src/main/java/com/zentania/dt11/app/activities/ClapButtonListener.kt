/*
 * Forwards a clap button event to the match detail activity, so that the activity, not the button
 * state, decides what a clap does.
 */
package com.zentania.dt11.app.activities

import android.widget.ImageView
import com.varunest.sparkbutton.SparkEventListener

/**
 * Only onEvent reacts; the other two are deliberately empty.
 */
class ClapButtonListener(private val activity: MatchDetailActivity) : SparkEventListener {
    override fun onEvent(button: ImageView?, buttonState: Boolean) {
        // The button is unchecked before the request whatever buttonState says.
        activity.binding.clapBtn.isChecked = false
        activity.onClapRequested()
    }

    override fun onEventAnimationEnd(button: ImageView?, buttonState: Boolean) {}
    override fun onEventAnimationStart(button: ImageView?, buttonState: Boolean) {}
}
