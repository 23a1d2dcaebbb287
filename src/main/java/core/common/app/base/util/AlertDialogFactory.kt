/*
 * A shared factory that builds, but does not show, a titled message dialog whose single OK button
 * closes it.
 */
package core.common.app.base.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

class AlertDialogFactory private constructor() {
    fun create(context: Context, title: String, message: String): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).create()

    companion object {
        private val factory = AlertDialogFactory()
        fun instance() = factory
    }
}
