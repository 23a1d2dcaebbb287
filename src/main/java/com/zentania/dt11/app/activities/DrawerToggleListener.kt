/*
 * Toggles the home screen's drawer on the start edge: a tap closes it when open and opens it
 * otherwise, using ActivityHome's drawerLayout.
 */
package com.zentania.dt11.app.activities

import android.view.View
import androidx.core.view.GravityCompat

internal class DrawerToggleListener(private val home: ActivityHome) : View.OnClickListener {
    override fun onClick(view: View) {
        if (home.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            home.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            home.drawerLayout.openDrawer(GravityCompat.START)
        }
    }
}
