/*
 * Robolectric tests of the match detail and post-match screens, seeding games in Firestore with
 * put and reading them back with obj. They cover the details text, the per-game last page count,
 * claps from signed-in and signed-out users, the action panel, refresh and update, and posting a
 * match copied to the checked apps, including a write that fails while signed out.
 */
package com.zentania.dt11

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.newstar.experts.R
import com.zentania.dt11.app.activities.*
import com.zentania.dt11.app.models.ModelGame
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchTest {
    private fun match(id: String) = open<MatchDetailActivity>("GAME_ID" to id)

    @Test
    fun matchShowsItsDetailsTakesClapsAndOffersActions() {
        signIn()
        put("games/m1", ModelGame().apply { details = "India v Australia"; detailsMd11 = "MD pick" })
        val screen = match("m1")
        // The main details and the MD11 details are expected to be joined by a blank line.
        assertEquals("India v Australia\n\nMD pick", screen.binding.tvDetails.text.toString())
        // Each opening of the match is expected to raise the stored last page by one.
        assertEquals(1, prefs.getLastPage("m1"))
        match("m1")
        assertEquals(2, prefs.getLastPage("m1"))
        repeat(2) { screen.click(R.id.clapBtn) }
        // Two clicks while signed in are expected to store two claps and show that count.
        assertEquals(2L, obj<ModelGame>("games/m1")!!.claps)
        assertEquals("2", screen.binding.tvClaps.text.toString())
        screen.click(R.id.btnActions)
        assertEquals(View.VISIBLE, screen.binding.llActions.visibility)
        put("games/m1", ModelGame().apply { details = "Changed" })
        screen.click(R.id.btnRefresh)
        assertEquals("Changed", screen.binding.tvDetails.text.toString())
        screen.click(R.id.btnUpdate)
        assertEquals("m1", screen.next().apply { assertEquals(PostMatchActivity::class.java.name, component!!.className) }.getStringExtra("GAME_ID"))
    }

    @Test
    fun signedOutClapAsksToLogIn() {
        put("games/m2", ModelGame())
        signOut()
        val screen = match("m2")
        screen.click(R.id.clapBtn)
        // A signed-out clap opens the login dialog instead of counting; cancel closes it and logs
        // an analytics event.
        screen.loginDialog!!.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(screen.loginDialog!!.isShowing)
        assertEquals("ask_login_cancel", FirebaseAnalytics.getInstance(screen).events.last())
        screen.click(R.id.clapBtn)
        screen.loginDialog!!.findViewById<View>(R.id.btnLogin).performClick()
        // Choosing login starts the login screen and finishes this one, and no clap is written.
        assertEquals(LoginActivityNew::class.java.name, screen.nextScreen())
        assertTrue(screen.isFinishing)
        assertEquals(0L, obj<ModelGame>("games/m2")!!.claps)
    }

    @Test
    fun aNewMatchIsCopiedToTheCheckedAppsAndPosted() {
        signIn()
        val screen = open<PostMatchActivity>()
        screen.binding.run {
            etDetails.setText("Pick: India")
            cbCopyMd11.isChecked = true
            cbCopyWin11.isChecked = true
        }
        // Copy fills each checked app's text from the main details, and only those apps get the
        // text when the match is posted.
        screen.click(R.id.btnCopy)
        assertEquals("Pick: India", screen.binding.etDetailsWin11.text.toString())
        screen.click(R.id.btnDate)
        val date = pickDate()
        screen.click(R.id.btnPost)
        // The post is found by its details, and single requires exactly one document to match.
        val game = find("games", "details", "Pick: India").toObject(ModelGame::class.java)!!
        assertEquals(listOf("Pick: India", null, "Pick: India", null),
            listOf(game.detailsMd11, game.detailsTeams11, game.detailsWin11, game.detailsBaaziBro))
        assertEquals(date, game.date)
        assertEquals(screen.getString(R.string.msg_posted), toast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aGivenMatchIsUpdatedAndAFailedWriteKeepsTheForm() {
        put("games/p2", ModelGame().apply { details = "Old" })
        // While signed out, the write is expected to fail with the generic error text and leave
        // the form open.
        signOut()
        val screen = open<PostMatchActivity>("GAME_ID" to "p2")
        assertEquals("Old", screen.binding.etDetails.text.toString())
        screen.binding.etDetails.setText("New")
        screen.click(R.id.btnPost)
        assertEquals("Unexpected error occurred", toast())
        assertFalse(screen.isFinishing)
        // After signing in, posting again saves the edit and closes the screen.
        signIn()
        screen.click(R.id.btnPost)
        assertEquals("New", obj<ModelGame>("games/p2")!!.details)
        assertTrue(screen.isFinishing)
    }
}
