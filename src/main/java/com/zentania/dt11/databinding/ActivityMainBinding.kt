/*
 * View holders for the home screen and its drawer header. The header binding looks up its views
 * within the header view, not the whole screen.
 */
package com.zentania.dt11.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.newstar.experts.R

class ActivityMainBinding(root: View) : SimpleBinding(root) {
    val rvDrawerAd: RecyclerView = view(R.id.rvDrawerAd)
    val lineAdDrawer: View = view(R.id.lineAdDrawer)
    val tvVersion: TextView = view(R.id.tvVersion)
    val header = NavHeaderBinding(view(R.id.header))
}

class NavHeaderBinding(root: View) : SimpleBinding(root) {
    val tvUsername: TextView = view(R.id.tvUsername)
    val tvLocation: TextView = view(R.id.tvLocation)
    val tvEmail: TextView = view(R.id.tvEmail)
    val btnLogin: Button = view(R.id.btnLogin)
}
