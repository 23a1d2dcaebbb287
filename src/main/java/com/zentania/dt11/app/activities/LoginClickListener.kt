/*
 * Handles the home header's login button: it opens LoginActivityNew when a network is available,
 * and otherwise shows a no-connection message dialog instead.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.view.View
import com.newstar.experts.R
import com.zentania.dt11.defaultClasses.utils.AppDialogs

internal class LoginClickListener(private val home: ActivityHome) : View.OnClickListener {

    override fun onClick(view: View) {
        if (AppDialogs.getInstance().isNetworkAvailable(view.context)) {
            home.startActivity(Intent(home, LoginActivityNew::class.java))
        } else {
            AppDialogs.getInstance().createMessageDialog(view.context,
                home.getString(R.string.no_internet_connection), home.getString(R.string.msg_check_internet)).show()
        }
    }
}
