/*
 * Dialog button handler that closes the home activity and those below it with its affinity.
 */
package com.zentania.dt11.app.activities

import android.content.DialogInterface

internal class BlockedExitListener(private val home: ActivityHome) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        home.finishAffinity()
    }
}
