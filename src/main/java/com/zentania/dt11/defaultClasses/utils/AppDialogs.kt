/*
 * One shared instance builds alert dialogs and files each one in a list keyed weakly by its
 * context. dismissAll can then close every dialog made for a screen, and the entry for a context
 * that is no longer referenced can be collected. The class also reports whether the active network
 * is connected.
 */
package com.zentania.dt11.defaultClasses.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import java.util.WeakHashMap

class AppDialogs private constructor() {
    private val dialogs = WeakHashMap<Context, MutableList<Dialog>>()

    /**
     * Creates the dialog and records it under its context but does not show it; callers call show.
     */
    private fun remember(context: Context, builder: AlertDialog.Builder) =
        builder.create().also { dialogs.getOrPut(context) { ArrayList() }.add(it) }

    fun createTwoButtonDialog(context: Context, title: String, message: String, text1: String, text2: String,
                              listener1: DialogInterface.OnClickListener, listener2: DialogInterface.OnClickListener) =
        remember(context, AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(text1, listener1).setNegativeButton(text2, listener2))

    fun createMessageDialog(context: Context, title: String, message: String) = remember(context,
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null))

    /**
     * The context's whole list is removed before it is dismissed, so a second call for the same
     * context does nothing; the result is null when nothing was recorded.
     */
    fun dismissAll(context: Context) = dialogs.remove(context)?.forEach { it.dismiss() }

    fun isNetworkAvailable(context: Context) =
        context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo?.isConnected == true

    companion object {
        private val instance = AppDialogs()
        fun getInstance() = instance
    }
}
