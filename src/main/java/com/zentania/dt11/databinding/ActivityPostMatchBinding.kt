/*
 * Two-way binding for the match form, with five detail fields paired with ModelGame properties.
 * Typing writes into the current game, and a model change writes each property back to its field
 * and formats the date.
 */
package com.zentania.dt11.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.newstar.experts.R
import com.zentania.dt11.app.models.ModelGame

class ActivityPostMatchBinding(root: View) : SimpleBinding(root) {
    val etDetails: EditText = view(R.id.etDetails)
    val etDetailsWin11: EditText = view(R.id.etDetailsWin11)
    val cbCopyMd11: CheckBox = view(R.id.cbCopyMd11)
    val cbCopyTeam11: CheckBox = view(R.id.cbCopyTeam11)
    val cbCopyWin11: CheckBox = view(R.id.cbCopyWin11)
    val cbCopyBaaziBro: CheckBox = view(R.id.cbCopyBaaziBro)
    private val tvDate: TextView = view(R.id.tvDate)
    /**
     * The pairs are listed after the named fields they reuse, because property initializers run in
     * order.
     */
    private val fields = mapOf(etDetails to ModelGame::details, view<EditText>(R.id.etDetailsMd11) to ModelGame::detailsMd11,
        view<EditText>(R.id.etDetailsTeams11) to ModelGame::detailsTeams11, etDetailsWin11 to ModelGame::detailsWin11,
        view<EditText>(R.id.etDetailsBaaziBro) to ModelGame::detailsBaaziBro)
    var game: ModelGame? = null
        set(value) { field = observe(field, value); executeBindings() }

    init {
        // game is null during construction, so each watcher looks it up at typing time.
        fields.forEach { (text, property) -> text.onText { typed -> game?.let { property.set(it, typed) } } }
    }

    override fun executeBindings() {
        val game = game ?: return
        fields.forEach { (text, property) -> text.show(property.get(game)) }
        tvDate.show(date(game.date))
    }
}
