/*
 * Shows text as a short toast in the given context.
 */
package com.zentania.dt11.defaultClasses.utils

import android.content.Context
import android.widget.Toast

class MessageToast(private val context: Context) {
    fun show(text: String?) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
