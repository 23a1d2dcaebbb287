/*
 * Opens a tapped ad's link with ACTION_VIEW, leaving the choice of app to the system's handler for
 * that URI.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zentania.dt11.defaultClasses.models.AdItem
import core.common.app.base.dialog.DialogResultListener

internal class DrawerAdClickListener(private val home: ActivityHome) : DialogResultListener<AdItem> {
    override fun onResult(v: View?, item: AdItem) {
        home.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.link)))
    }
}
