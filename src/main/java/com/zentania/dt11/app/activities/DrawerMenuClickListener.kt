/*
 * Handles a tap on a drawer menu entry: the start-side drawer is closed first, then the home
 * activity navigates to the chosen screen.
 */
package com.zentania.dt11.app.activities

import android.view.View
import androidx.core.view.GravityCompat
import com.zentania.dt11.defaultClasses.fragmentsBase.FragmentNames
import core.common.app.base.dialog.DialogResultListener

internal class DrawerMenuClickListener(private val home: ActivityHome) : DialogResultListener<FragmentNames> {
    override fun onResult(v: View?, item: FragmentNames) {
        home.drawerLayout.closeDrawer(GravityCompat.START)
        home.navigateTo(item, true)
    }
}
