/*
 * Home screen as a plain RecyclerView built in code, listing cached ads with the ad row layout;
 * taps open the ad's link. The host activity must be ActivityHome, or the cast fails.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.newstar.experts.R
import com.zentania.dt11.app.activities.ActivityHome
import com.zentania.dt11.app.activities.DrawerAdClickListener
import com.zentania.dt11.app.data.AdsCache
import com.zentania.dt11.defaultClasses.adapters.ItemAdapter

class FragmentHome : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ItemAdapter(R.layout.row_drawer_ad, AdsCache.get(), DrawerAdClickListener(activity as ActivityHome))
        }
}
