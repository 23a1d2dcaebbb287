/*
 * Click handler shared by the update dialog's buttons: the button with id btnUpdate opens the app
 * URL from settings, and any other button dismisses the dialog.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import com.newstar.experts.R
import com.zentania.dt11.app.models.ModelSettings

internal class UpdateDialogListener(private val home: ActivityHome, private val settings: ModelSettings) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (view.id == R.id.btnUpdate) {
            home.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(settings.app_url)))
        } else {
            home.updateDialog?.dismiss()
        }
    }
}
