/*
 * Form to create or edit a match. Without a GAME_ID extra it starts from an empty ModelGame, and
 * posting adds a new document. With one, it loads that match into the binding, and posting
 * overwrites the document under that id.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.newstar.experts.R
import com.zentania.dt11.app.data.FirestoreUrls
import com.zentania.dt11.app.models.ModelGame
import com.zentania.dt11.databinding.ActivityPostMatchBinding
import core.common.app.base.ui.BaseActivity
import core.common.app.base.ui.DatePicker

class PostMatchActivity : BaseActivity() {
    lateinit var binding: ActivityPostMatchBinding
    private var gameId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_match)
        // A blank model is bound first so typing has a target even before, or without, a load.
        binding.game = ModelGame()
        findViewById<View>(R.id.btnCopy).setOnClickListener(CopyCheckboxesClickListener(this))
        findViewById<View>(R.id.btnDate)
            .setOnClickListener(FunctionClickListener { DatePicker(this, MatchDateSelectedListener(this)).show() })
        findViewById<View>(R.id.btnPost).setOnClickListener(FunctionClickListener { post() })
        // Returning here leaves gameId null, which is what makes post add rather than set.
        val id = intent.getStringExtra("GAME_ID") ?: return
        gameId = id
        showProgress()
        FirestoreUrls.get().gamesCollection().document(id).get().addOnCompleteListener(DocumentLoadListener(this) {
            it.toObject(ModelGame::class.java)?.let { game -> binding.game = game }
        })
    }

    private fun post() {
        showProgress()
        val games = FirestoreUrls.get().gamesCollection()
        val id = gameId
        if (id == null) {
            games.add(binding.game!!).addOnSuccessListener(PostMatchAddSuccessListener(this))
                .addOnFailureListener(PostMatchAddFailureListener(this))
        } else {
            // set replaces the whole stored document with the model's current fields.
            games.document(id).set(binding.game!!).addOnSuccessListener(PostMatchUpdateSuccessListener(this))
                .addOnFailureListener(PostMatchUpdateFailureListener(this))
        }
    }
}
