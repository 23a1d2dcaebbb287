/*
 * Robolectric tests of the home screen and its first-launch intro, covering the header and login
 * state, the drawer and back presses, drawer and home ads, message topics, refetching stale
 * settings and users, and the update prompt. The home helper seeds preferences and then opens the
 * screen, and settle and rows advance the main looper before views are read.
 */
package com.zentania.dt11

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.newstar.experts.R
import com.zentania.dt11.app.activities.*
import com.zentania.dt11.app.data.AdsCache
import com.zentania.dt11.app.models.*
import com.zentania.dt11.defaultClasses.models.AdItem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private fun home(settings: ModelSettings? = null, user: ModelUser? = null): ActivityHome {
        // These two keys let tests open home without the intro redirect checked in
        // firstLaunchShowsTheIntroOnce and without the stale-settings fetch checked later.
        prefs.putBoolean("OPENED_SECOND_TIME", true)
        prefs.putLong("LAST_SETTING_API_CALL_TIME", System.currentTimeMillis())
        prefs.saveSettings(settings)
        prefs.saveUser(user)
        // With no user stored, the Firebase session is ended as well, so the stored state and the
        // signed-in state agree.
        if (user == null) signOut()
        return open()
    }

    /**
     * Twenty rounds of 50 ms idling, each followed by a full draw onto a 1080 by 1920 bitmap, give
     * drawer movement and layout passes time to finish.
     */
    private fun ActivityHome.settle() = repeat(20) {
        idle(50)
        window.decorView.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
    }

    private fun ActivityHome.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Idles 100 ms so the list lays out, then reads the tvName text of each attached row in order.
     */
    private fun rows(list: View) = idle(100).let { (list as RecyclerView).run { (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvName).text } } }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun firstLaunchShowsTheIntroOnce() {
        val home = open<ActivityHome>()
        assertEquals(IntroActivity::class.java.name, home.nextScreen())
        assertTrue(home.isFinishing)
        val intro = open<IntroActivity>()
        intro.click(R.id.btnStart)
        // Pressing start on the intro sets the same flag that the home helper presets.
        assertTrue(prefs.getBoolean("OPENED_SECOND_TIME"))
        assertEquals(ActivityHome::class.java.name, intro.nextScreen())
    }

    @Test
    fun headerShowsTheUserUntilLogoutThenLoginNeedsTheNetwork() {
        signIn()
        val home = home(user = ModelUser().apply { name = "Ann"; number = "555"; email = "ann@x.io"; isAdmin = true })
        assertEquals(listOf("Ann", "555", "ann@x.io"), listOf(R.id.tvUsername, R.id.tvLocation, R.id.tvEmail).map { home.text(it) })
        assertEquals(View.GONE, home.binding.header.btnLogin.visibility)
        assertTrue(home.text(R.id.tvVersion).endsWith("-admin"))
        home.click(R.id.tvBtnLogout)
        assertEquals(home.getString(R.string.app_name), home.text(R.id.tvUsername))
        // With no active network, pressing login is expected to show a dialog and start no screen.
        shadowOf(home.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        home.click(R.id.btnLogin)
        assertTrue(dialog()!!.isShowing)
        assertNull(home.next())
    }

    @Test
    fun drawerButtonMenuAndBackPresses() {
        val home = home()
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer)
        // The first press is expected to open the drawer and the second to close it.
        for (open in listOf(true, false)) {
            home.click(R.id.btnDrawer)
            home.settle()
            assertEquals(open, drawer.isDrawerOpen(Gravity.START))
        }
        drawer.openDrawer(Gravity.START, false)
        home.onBackPressed()
        home.settle()
        assertFalse(drawer.isDrawerOpen(Gravity.START))
        home.findViewById<RecyclerView>(R.id.rvDrawerMenu).getChildAt(0).performClick()
        idle()
        assertEquals(2, home.supportFragmentManager.backStackEntryCount)
        home.onBackPressed()
        // The first press shows the exit hint. After 2000 ms that hint has lapsed, so the next
        // press starts over and only the press right after it finishes home.
        assertEquals(home.getString(R.string.press_again_to_exit), toast())
        idle(2000)
        home.onBackPressed()
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun drawerAdsGoByPositionAndHideWhenNone() {
        val home = home(ModelSettings().apply {
            // The three lists are matched by index, giving rows named First and Second.
            ad_url = mutableListOf("https://a.io", "https://a.io")
            ad_image = mutableListOf("i1", "i2")
            ad_name = mutableListOf("First", "Second")
        })
        assertEquals(listOf("First", "Second"), rows(home.binding.rvDrawerAd))
        home.binding.rvDrawerAd.getChildAt(1).performClick()
        assertEquals("https://a.io", home.next().dataString)
        // With links and images but no names, a single row with an empty name is expected.
        assertEquals(listOf(""), rows(home(ModelSettings().apply { ad_url = mutableListOf("u"); ad_image = mutableListOf("i") }).binding.rvDrawerAd))
        val empty = home(ModelSettings())
        // Settings without ads are expected to hide both the drawer ad list and its separator
        // line.
        assertEquals(listOf(View.GONE, View.GONE), listOf(empty.binding.rvDrawerAd.visibility, empty.binding.lineAdDrawer.visibility))
    }

    @Test
    fun topicsAndHomeAds() {
        // Switching kabaddi off is expected to leave it out of the subscribed topics.
        prefs.putBoolean("kabaddi", false)
        AdsCache.clear()
        val home = home(ModelSettings().apply { home_ads = mutableListOf(AdItem(name = "Promo")) })
        assertEquals(setOf("cricket", "update", "football"), FirebaseMessaging.getInstance().topics)
        assertEquals(listOf("Promo"), rows(home.findViewById<android.view.ViewGroup>(R.id.container).getChildAt(0)))
    }

    @Test
    fun staleSettingsAreFetchedAgainAndNewerAdsClearTheCache() {
        // The remote settings carry a newer ads version than the stored ones, and
        // LAST_SETTING_API_CALL_TIME is not set here, so opening home fetches again.
        put("settings/settings", ModelSettings().apply { home_ads_version = 2; home_ads = mutableListOf(AdItem(name = "New")) })
        AdsCache.clear()
        prefs.putBoolean("OPENED_SECOND_TIME", true)
        prefs.saveSettings(ModelSettings().apply { home_ads_version = 1; home_ads = mutableListOf(AdItem(name = "Old")) })
        assertEquals("Old", AdsCache.get()[0].name)
        open<ActivityHome>()
        idle(1000)
        assertEquals("New", AdsCache.get()[0].name)
    }

    @Test
    fun staleUserIsFetchedAgainAndABlockedUserMustLeave() {
        // The server copy of the signed-in user is blocked but the stored copy is not, so the
        // dialog appears only after the refetch.
        put("users/" + signIn("blocked@x.io")!!.uid, ModelUser().apply { isBlocked = true })
        val home = home(user = ModelUser())
        assertNull(dialog())
        idle(1000)
        val dialog = dialog()!!
        // The negative button is expected to open a mail to the support address, and the positive
        // button to finish home.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals("mailto:" + home.getString(R.string.support_email), home.next().dataString)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(home.isFinishing)
    }

    @Test
    fun newerVersionAsksToUpdate() {
        // A version code of 2 is expected to give no prompt, while 3 with defaults set does.
        assertNull(home(ModelSettings().apply { app_version_code = 2 }).updateDialog)
        val home = home(ModelSettings().apply { setDefault(); app_version_code = 3 })
        val dialog = home.updateDialog!!
        dialog.findViewById<View>(R.id.btnUpdate).performClick()
        assertEquals("market://details?id=com.newstar.experts", home.next().dataString)
        dialog.findViewById<View>(R.id.btnLater).performClick()
        assertFalse(dialog.isShowing)
    }
}
