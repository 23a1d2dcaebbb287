package com.zentania.dt11

import com.zentania.dt11.app.activities.ActivityHome
import com.zentania.dt11.app.activities.ActivitySplash
import com.zentania.dt11.app.activities.LoginActivityNew
import com.zentania.dt11.app.models.ModelSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun firstStartFetchesSettingsThenOpensLogin() {
        signOut()
        put("settings/settings", ModelSettings().apply { home_ads_version = 7 })
        val splash = open<ActivitySplash>()
        assertEquals(7, prefs.getSettings()!!.home_ads_version)
        assertEquals(LoginActivityNew::class.java.name, splash.next().component!!.className)
    }

    @Test
    fun storedSettingsWaitASecondWithoutFetching() {
        signIn()
        prefs.saveSettings(ModelSettings())
        put("settings/settings", ModelSettings().apply { home_ads_version = 7 })
        val splash = open<ActivitySplash>()
        assertNull(splash.next())
        idle(1000)
        assertEquals(ActivityHome::class.java.name, splash.next().component!!.className)
        assertEquals(0, prefs.getSettings()!!.home_ads_version)
    }
}
