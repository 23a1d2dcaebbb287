package com.zentania.dt11.app.activities

import android.view.View

/**
 * Copies the shared details text into each checked per-app field; unchecked fields keep their
 * values.
 */
class CopyCheckboxesClickListener(private val activity : PostMatchActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            val cb = activity.binding.cbCopyMd11
            // Requires a game on the binding; every copy below throws otherwise.
            if (cb.isChecked) activity.binding.game!!.detailsMd11 = activity.binding!!.game!!.details
            val cb2 = activity.binding.cbCopyTeam11
            if (cb2.isChecked) activity.binding.game!!.detailsTeams11 = activity.binding.game!!.details
            val cb3 = activity.binding.cbCopyWin11
            if (cb3.isChecked) activity.binding.game!!.detailsWin11 = activity.binding.game!!.details
            val cb4 = activity.binding.cbCopyBaaziBro
            if (cb4.isChecked) activity.binding.game!!.detailsBaaziBro =
                activity.binding.game!!.details
        }
    }
