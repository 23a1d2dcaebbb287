/*
 * View holders for the match screen. Setting game moves the change callback to the new model, so
 * each change to it, such as a clap, rewrites the clap count. The clap count is the only view
 * bound to the model.
 */
package com.zentania.dt11.databinding

import android.view.View
import android.widget.TextView
import com.newstar.experts.R
import com.varunest.sparkbutton.SparkButton
import com.zentania.dt11.app.models.ModelGame

class ActivityMatchDetailBinding(root: View) : SimpleBinding(root) {
    val tvDetails: TextView = view(R.id.tvDetails)
    val tvClaps: TextView = view(R.id.tvClaps)
    val clapBtn: SparkButton = view(R.id.clapBtn)
    val btnActions: View = view(R.id.btnActions)
    val llActions: View = view(R.id.llActions)
    val btnRefresh: View = view(R.id.btnRefresh)
    val btnUpdate: View = view(R.id.btnUpdate)
    var game: ModelGame? = null
        set(value) { field = observe(field, value); executeBindings() }

    override fun executeBindings() {
        tvClaps.text = game?.claps?.toString()
    }
}
