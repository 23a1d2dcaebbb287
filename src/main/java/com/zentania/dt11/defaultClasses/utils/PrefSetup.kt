/*
 * One shared instance reads and writes the app's shared preferences. Settings and the user are
 * stored as Gson JSON strings, while flags, longs and per-game page numbers are stored directly.
 * Each write is applied asynchronously, and prefs is looked up from the application on every
 * access.
 */
package com.zentania.dt11.defaultClasses.utils

import com.google.gson.Gson
import com.zentania.dt11.app.App
import com.zentania.dt11.app.models.ModelSettings
import com.zentania.dt11.app.models.ModelUser

class PrefSetup private constructor() {
    private val prefs get() = App.getInstance().getSharedPreferences("prefs", 0)
    private val gson = Gson()

    fun getBoolean(key: String, default: Boolean = false) = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getLong(key: String) = prefs.getLong(key, 0)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /**
     * A missing key gives a null string, which Gson turns into a null result.
     */
    private fun <T> read(key: String, type: Class<T>): T? = gson.fromJson(prefs.getString(key, null), type)

    /**
     * Saving null stores a null string, which removes the key, so a later read returns null.
     */
    private fun write(key: String, value: Any?) = prefs.edit().putString(key, value?.let(gson::toJson)).apply()

    fun getSettings() = read("SETTINGS", ModelSettings::class.java)

    fun saveSettings(settings: ModelSettings?) = write("SETTINGS", settings)

    fun getHomeAds() = getSettings()?.home_ads

    fun getUser() = read("USER", ModelUser::class.java)

    fun saveUser(user: ModelUser?) = write("USER", user)

    /**
     * A null game id still forms a key, with the text null after the prefix.
     */
    fun getLastPage(gameId: String?) = prefs.getInt("LAST_PAGE_$gameId", 0)

    fun setLastPage(gameId: String?, page: Int) = prefs.edit().putInt("LAST_PAGE_$gameId", page).apply()

    companion object {
        private val instance = PrefSetup()
        fun getInstance() = instance
    }
}
