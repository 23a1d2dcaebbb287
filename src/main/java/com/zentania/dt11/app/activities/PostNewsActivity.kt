/*
 * Form to write or edit a news item. With a NEWS_ID extra, the item's title and text are loaded
 * into the fields and posting overwrites that document. Without one, posting adds a new document.
 * Results go to separate success and failure listeners.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.newstar.experts.R
import com.zentania.dt11.app.data.FirestoreUrls
import com.zentania.dt11.app.models.ModelNews
import core.common.app.base.ui.BaseActivity

class PostNewsActivity : BaseActivity() {
    private var newsId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_news)
        findViewById<View>(R.id.btnPost).setOnClickListener(FunctionClickListener { post() })
        val id = intent.getStringExtra("NEWS_ID") ?: return
        newsId = id
        showProgress()
        FirestoreUrls.get().newsCollection().document(id).get().addOnCompleteListener(DocumentLoadListener(this) {
            // A snapshot that maps to null leaves the fields empty.
            val news = it.toObject(ModelNews::class.java) ?: return@DocumentLoadListener
            field(R.id.etTitle).setText(news.title)
            field(R.id.etText).setText(news.text)
        })
    }

    private fun field(id: Int) = findViewById<EditText>(id)

    private fun post() {
        // Unlike the match form, the model is built from the field text at the moment of posting
        // rather than kept bound while typing.
        val news = ModelNews(field(R.id.etTitle).text.toString(), field(R.id.etText).text.toString())
        val collection = FirestoreUrls.get().newsCollection()
        val id = newsId
        if (id == null) {
            collection.add(news).addOnSuccessListener(PostNewsAddSuccessListener(this))
                .addOnFailureListener(PostNewsAddFailureListener(this))
        } else {
            collection.document(id).set(news).addOnSuccessListener(PostNewsUpdateSuccessListener(this))
                .addOnFailureListener(PostNewsUpdateFailureListener(this))
        }
    }
}
