/*
 * Shows or hides the layout's progress view; a layout without that id makes these calls throw.
 */
package com.zentania.dt11.defaultClasses.activitiesBase

import android.view.View
import com.newstar.experts.R

open class BaseSplash : BaseActivity() {
    fun showLoading() {
        findViewById<View>(R.id.progress).visibility = View.VISIBLE
    }

    fun hideLoading() {
        findViewById<View>(R.id.progress).visibility = View.GONE
    }
}
