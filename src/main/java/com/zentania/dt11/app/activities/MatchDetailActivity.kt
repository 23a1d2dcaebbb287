/*
 * Shows one match read from the games collection by the GAME_ID extra. refresh reads the document,
 * and showGame binds the model and then posts a page runnable for the last page stored for that
 * match. The action buttons toggle a panel, reload, or open the edit screen. Claps need a
 * signed-in user; otherwise a login dialog appears.
 */
package com.zentania.dt11.app.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.newstar.experts.R
import com.zentania.dt11.app.data.FirestoreUrls
import com.zentania.dt11.app.loader.PageLoader
import com.zentania.dt11.app.models.ModelGame
import com.zentania.dt11.databinding.ActivityMatchDetailBinding
import com.zentania.dt11.defaultClasses.utils.PrefSetup
import core.common.app.base.ui.BaseActivity

class MatchDetailActivity : BaseActivity() {
    lateinit var binding: ActivityMatchDetailBinding
    lateinit var analytics: FirebaseAnalytics
    var loginDialog: Dialog? = null
    var pageLoader: PageLoader? = null
    /**
     * Computed anew on each access from the intent, so a missing GAME_ID extra throws at the first
     * use.
     */
    private val document get() = FirestoreUrls.get().gamesCollection().document(intent.getStringExtra("GAME_ID")!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_detail)
        analytics = FirebaseAnalytics.getInstance(this)
        binding.clapBtn.setEventListener(ClapButtonListener(this))
        binding.btnActions.setOnClickListener(MatchDetailActionClickListener(this))
        binding.btnRefresh.setOnClickListener(MatchDetailRefreshClickListener(this))
        binding.btnUpdate.setOnClickListener(MatchDetailUpdateClickListener(this))
        refresh()
    }

    fun refresh() {
        showProgress()
        document.get().addOnCompleteListener(DocumentLoadListener(this, ::showGame))
    }

    private fun showGame(snapshot: DocumentSnapshot) {
        // The document id is not one of the mapped fields, so it is copied in here. A snapshot
        // that maps to null leaves the screen unchanged and posts nothing.
        binding.game = snapshot.toObject(ModelGame::class.java)?.apply { id = snapshot.id } ?: return
        // Posted to the main looper, the page step runs after the current callback, once the
        // binding already holds the game.
        Handler(Looper.getMainLooper()).post(MatchPageRunnable(this, PrefSetup.getInstance().getLastPage(snapshot.id)))
    }

    fun showActions() {
        binding.llActions.visibility = if (binding.llActions.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun openUpdate() = startActivity(Intent(this, PostMatchActivity::class.java).putExtra("GAME_ID", document.id))

    fun onClapRequested() {
        if (FirebaseAuth.getInstance().currentUser == null) {
            val listener = LoginPromptListener(this)
            loginDialog = Dialog(this).apply {
                setContentView(R.layout.dialog_login)
                // Both dialog buttons go to the same prompt listener, passing the clicked view and
                // no item.
                for (id in intArrayOf(R.id.btnCancel, R.id.btnLogin)) {
                    findViewById<View>(id).setOnClickListener(FunctionClickListener { listener.onResult(it, null) })
                }
                show()
            }
            return
        }
        analytics.logEvent("clap", null)
        val game = binding.game ?: return
        // The local count rises first, which redraws tvClaps through the model's change notice,
        // and then the same value is written. With 4 claps, the screen and the document both get
        // 5.
        game.claps++
        document.update("claps", game.claps)
    }
}
