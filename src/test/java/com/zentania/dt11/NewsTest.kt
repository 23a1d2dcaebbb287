/*
 * Robolectric tests of posting, editing, showing and deleting news. The post helper fills the
 * title and text, presses post, and expects the posted toast and a finishing screen.
 */
package com.zentania.dt11

import android.widget.EditText
import android.widget.TextView
import com.newstar.experts.R
import com.zentania.dt11.app.activities.*
import com.zentania.dt11.app.models.ModelNews
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private fun PostNewsActivity.post(title: String, text: String) = apply {
        findViewById<EditText>(R.id.etTitle).setText(title)
        findViewById<EditText>(R.id.etText).setText(text)
        click(R.id.btnPost)
        assertEquals(getString(R.string.msg_news_posted), toast())
        assertTrue(isFinishing)
    }

    @Test
    fun newsIsPostedThenEdited() {
        signIn()
        open<PostNewsActivity>().post("Final tonight", "7 pm")
        // The new item's id is found by its title, so only one post may carry that title.
        val id = find("news", "title", "Final tonight").id
        open<PostNewsActivity>("NEWS_ID" to id).post("Final tonight", "8 pm")
        assertEquals("8 pm", obj<ModelNews>("news/$id")!!.text)
    }

    @Test
    fun detailShowsTheNewsAndDeletesIt() {
        put("news/n1", ModelNews("Title", "Body"))
        // While signed out, deletion is expected to fail with the generic error and keep the
        // screen; once signed in, it removes the document.
        signOut()
        val screen = open<NewsDetailActivity>("NEWS_ID" to "n1")
        assertEquals("Body", screen.findViewById<TextView>(R.id.tvText).text.toString())
        screen.click(R.id.btnDelete)
        assertEquals("Unexpected error occurred", toast())
        assertFalse(screen.isFinishing)
        signIn()
        screen.click(R.id.btnDelete)
        assertEquals(screen.getString(R.string.deleted_successfully), toast())
        assertNull(obj<ModelNews>("news/n1"))
        assertTrue(screen.isFinishing)
    }
}
