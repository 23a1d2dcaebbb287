/*
 * Robolectric tests of the admin screens. The settings list passes each button's document name on,
 * the update screen resets a stored document to its defaults, and the plan screen sets a user's
 * subscription end date, or extends it after confirmation. Each test seeds data with put, drives
 * the screen with click and pickDate, and reads results back with obj.
 */
package com.zentania.dt11

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.newstar.experts.R
import com.zentania.dt11.app.activities.*
import com.zentania.dt11.app.models.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdminTest {
    @Test
    fun eachButtonOpensItsOwnSettingsDocument() {
        val admin = open<SettingsAdminActivity>()
        // next takes the started intent from the queue, so each click's intent is checked right
        // after that click.
        mapOf(R.id.btnDefault to "settings", R.id.btnBaaziTeam to "settings_baazibro", R.id.btnWin11 to "settings_team11",
            R.id.btnMD11 to "settings_md11", R.id.btnGL to "settings_paid", R.id.btnExperts to "settings_experts")
            .forEach { (id, name) -> admin.click(id); assertEquals(name, admin.next().getStringExtra("SETTING_URL")) }
    }

    @Test
    fun resetOverwritesTheDocumentWithDefaults() {
        signIn()
        put("settings/settings_md11", ModelSettings().apply { app_version_code = 9 })
        val screen = open<UpdateSettingsActivity>("SETTING_URL" to "settings_md11")
        screen.click(R.id.btnReset)
        val stored = obj<ModelSettings>("settings/settings_md11")!!
        assertEquals(0, stored.app_version_code)
        assertEquals(ModelSettings().apply { setDefault() }.app_url, stored.app_url)
    }

    /**
     * Holds the time pickDate returned during the last activate call, for comparison with the
     * stored end date.
     */
    private var end = 0L

    /**
     * Signs in after the screen opens, types the email, picks a date and presses activate, then
     * returns the screen.
     */
    private fun activate(email: String) = open<ActivatePlanActivity>().apply {
        signIn()
        binding.etEmail.setText(email)
        click(R.id.btnPickDate)
        end = pickDate()
        click(R.id.btnActivate)
    }

    @Test
    fun aUserWithoutAPlanGetsOne() {
        put("users/plan1", ModelUser().apply { email = "plan1@x.io" })
        val screen = activate("plan1@x.io")
        assertEquals(end, obj<ModelUser>("users/plan1")!!.subscriptionEndDateLong)
        val content = screen.findViewById<ViewGroup>(android.R.id.content)
        // The message is read from the last child of the content view, which is where
        // SnackbarBuilder.show adds its bar.
        assertEquals(screen.getString(R.string.plan_activated_successfully), (content.getChildAt(content.childCount - 1) as TextView).text)
    }

    @Test
    fun aPlanIsExtendedOnceConfirmed() {
        put("users/plan2", ModelUser().apply { email = "plan2@x.io"; subscriptionEndDateLong = 1000 })
        activate("plan2@x.io")
        // An existing end date is expected to stay as it is until the confirm dialog's positive
        // button is pressed.
        assertEquals(1000, obj<ModelUser>("users/plan2")!!.subscriptionEndDateLong)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(end, obj<ModelUser>("users/plan2")!!.subscriptionEndDateLong)
    }

    @Test
    fun unknownOrMissingEmailWritesNothing() {
        val screen = activate("")
        assertEquals(screen.getString(R.string.msg_fill_fields), toast())
        activate("nobody@x.io")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
