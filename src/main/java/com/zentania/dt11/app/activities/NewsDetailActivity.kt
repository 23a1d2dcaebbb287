/*
 * Shows one news item from the news collection, chosen by the NEWS_ID extra, and lets the user
 * delete it. The text views are filled only when the snapshot maps to a ModelNews.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.newstar.experts.R
import com.zentania.dt11.app.data.FirestoreUrls
import com.zentania.dt11.app.models.ModelNews
import core.common.app.base.ui.BaseActivity

class NewsDetailActivity : BaseActivity() {
    private val document get() = FirestoreUrls.get().newsCollection().document(intent.getStringExtra("NEWS_ID")!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail)
        findViewById<View>(R.id.btnDelete).setOnClickListener(FunctionClickListener {
            // The result of the delete goes to separate success and failure listeners, and no
            // progress is shown while it runs.
            document.delete().addOnSuccessListener(NewsDeleteSuccessListener(this))
                .addOnFailureListener(NewsDeleteFailureListener(this))
        })
        showProgress()
        document.get().addOnCompleteListener(DocumentLoadListener(this) {
            val news = it.toObject(ModelNews::class.java) ?: return@DocumentLoadListener
            findViewById<TextView>(R.id.tvTitle).text = news.title
            findViewById<TextView>(R.id.tvText).text = news.text
        })
    }
}
