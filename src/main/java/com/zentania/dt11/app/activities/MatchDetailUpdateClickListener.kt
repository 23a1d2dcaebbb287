/*
 * Click handler that only asks the match detail activity to open its update screen.
 */
package com.zentania.dt11.app.activities

import android.view.View

class MatchDetailUpdateClickListener(private val activity: MatchDetailActivity) :
    View.OnClickListener {
        override fun onClick(v: View) {
            activity.openUpdate()
        }
    }
