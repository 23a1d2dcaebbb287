/*
 * Dialog button handler that opens an email composer addressed to the support address from
 * resources, using a mailto URI with ACTION_SENDTO.
 */
package com.zentania.dt11.app.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.newstar.experts.R

internal class BlockedEmailListener(private val home: ActivityHome) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        home.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + home.getString(R.string.support_email))))
    }
}
