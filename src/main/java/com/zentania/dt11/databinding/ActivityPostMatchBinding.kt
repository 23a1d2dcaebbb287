package com.zentania.dt11.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.newstar.experts.R
import com.zentania.dt11.app.models.ModelGame
import java.text.DateFormat

class ActivityPostMatchBinding(root: View) : SimpleBinding(root) {
    val etDetails: EditText = view(R.id.etDetails)
    val etDetailsMd11: EditText = view(R.id.etDetailsMd11)
    val etDetailsTeams11: EditText = view(R.id.etDetailsTeams11)
    val etDetailsWin11: EditText = view(R.id.etDetailsWin11)
    val etDetailsBaaziBro: EditText = view(R.id.etDetailsBaaziBro)
    val cbCopyMd11: CheckBox = view(R.id.cbCopyMd11)
    val cbCopyTeam11: CheckBox = view(R.id.cbCopyTeam11)
    val cbCopyWin11: CheckBox = view(R.id.cbCopyWin11)
    val cbCopyBaaziBro: CheckBox = view(R.id.cbCopyBaaziBro)
    val tvDate: TextView = view(R.id.tvDate)
    val btnCopy: View = view(R.id.btnCopy)
    val btnDate: View = view(R.id.btnDate)
    val btnPost: View = view(R.id.btnPost)
    var game: ModelGame? = null
        set(value) { field = observe(field, value); executeBindings() }

    init {
        etDetails.onText { game?.details = it }
        etDetailsMd11.onText { game?.detailsMd11 = it }
        etDetailsTeams11.onText { game?.detailsTeams11 = it }
        etDetailsWin11.onText { game?.detailsWin11 = it }
        etDetailsBaaziBro.onText { game?.detailsBaaziBro = it }
    }

    override fun executeBindings() {
        val game = game ?: return
        etDetails.show(game.details)
        etDetailsMd11.show(game.detailsMd11)
        etDetailsTeams11.show(game.detailsTeams11)
        etDetailsWin11.show(game.detailsWin11)
        etDetailsBaaziBro.show(game.detailsBaaziBro)
        tvDate.show(if (game.date == 0L) null else DateFormat.getDateInstance().format(game.date))
    }
}
