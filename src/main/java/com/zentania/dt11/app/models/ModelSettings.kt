/*
 * App settings read from the settings document, with property names that match the stored field
 * names. setDefault gives empty lists, zero versions and the store page as the update URL.
 */
package com.zentania.dt11.app.models

import com.zentania.dt11.defaultClasses.models.AdItem

class ModelSettings {
    var ad_image: MutableList<String>? = null
    var ad_name: MutableList<String>? = null
    var ad_url: MutableList<String>? = null
    var home_ads: MutableList<AdItem>? = null
    var home_ads_version = 0
    var app_version_code = 0
    var app_url: String? = null

    fun setDefault() {
        ad_image = ArrayList()
        ad_name = ArrayList()
        ad_url = ArrayList()
        home_ads = ArrayList()
        home_ads_version = 0
        app_version_code = 0
        app_url = "market://details?id=com.newstar.experts"
    }
}
