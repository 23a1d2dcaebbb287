/*
 * Shows the given layout as a dialog and sends clicks on its update and later buttons to one
 * listener, which must tell them apart by view id.
 */
package com.zentania.dt11.defaultClasses.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.newstar.experts.R
import com.zentania.dt11.app.models.ModelSettings

class UpdateDialog(activity: Activity, layout: Int, settings: ModelSettings, listener: View.OnClickListener) :
    Dialog(activity) {
    init {
        setContentView(layout)
        findViewById<View>(R.id.btnUpdate).setOnClickListener(listener)
        findViewById<View>(R.id.btnLater).setOnClickListener(listener)
    }
}
