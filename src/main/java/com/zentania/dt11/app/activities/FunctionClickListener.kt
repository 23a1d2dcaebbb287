/*
 * Adapts a Kotlin lambda into a click listener that receives the clicked view.
 */
package com.zentania.dt11.app.activities

import android.view.View

class FunctionClickListener(private val action : (View)-> Unit)
    : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
