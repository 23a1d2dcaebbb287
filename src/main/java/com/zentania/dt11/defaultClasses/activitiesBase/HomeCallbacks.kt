/*
 * Two callbacks a home screen implements, one to set up its views and one to hide its loading
 * state.
 */
package com.zentania.dt11.defaultClasses.activitiesBase

interface HomeCallbacks {
    fun initViews()
    fun hideLoading()
}
