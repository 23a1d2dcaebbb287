package com.zentania.dt11.app.data

import com.zentania.dt11.defaultClasses.models.AdItem
import com.zentania.dt11.defaultClasses.utils.PrefSetup

/** The home ads in memory, read again from the stored settings once cleared. */
object AdsCache {
    private val ads = ArrayList<AdItem>()

    fun get(): List<AdItem> {
        if (ads.isEmpty()) PrefSetup.getInstance().getHomeAds()?.let { ads.addAll(it) }
        return ads
    }

    fun clear() = ads.clear()
}
