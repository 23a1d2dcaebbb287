/*
 * Handles the login prompt's result. The cancel button dismisses the dialog and logs a cancel
 * event. Any other button logs a yes event, opens the login screen and finishes the match detail
 * screen. A null view is ignored.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.view.View
import com.newstar.experts.R
import core.common.app.base.dialog.DialogResultListener

class LoginPromptListener(private val activity: MatchDetailActivity) :
    DialogResultListener<Any?> {
        override fun onResult(v: View?, item: Any?) {
            if (v != null) {
                if (v.id == R.id.btnCancel) {
                    // Requires the activity's login dialog to be set when cancel is pressed.
                    activity.loginDialog!!.dismiss()
                    activity.analytics.logEvent("ask_login_cancel", null)
                } else {
                    activity.analytics.logEvent("ask_login_yes", null)
                    activity.startActivity(
                        Intent(
                            activity.applicationContext,
                            LoginActivityNew::class.java
                        )
                    )
                    activity.finish()
                }
            }
        }
    }
