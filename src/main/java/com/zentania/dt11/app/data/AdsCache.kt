/*
 * Process-wide ad list filled from preferences on first use. An empty list is read again on each
 * call until preferences give some ads.
 */
package com.zentania.dt11.app.data

import com.zentania.dt11.defaultClasses.models.AdItem
import com.zentania.dt11.defaultClasses.utils.PrefSetup

object AdsCache {
    private val ads = ArrayList<AdItem>()

    fun get(): List<AdItem> {
        if (ads.isEmpty()) PrefSetup.getInstance().getHomeAds()?.let { ads.addAll(it) }
        return ads
    }

    fun clear() = ads.clear()
}
