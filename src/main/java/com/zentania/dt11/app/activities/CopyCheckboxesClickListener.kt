/*
 * Copies the game's main details text into each per-app details field whose checkbox is ticked.
 * Fields with unticked boxes keep their old text.
 */
package com.zentania.dt11.app.activities

import android.view.View

class CopyCheckboxesClickListener(private val activity : PostMatchActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            // Requires a bound game whenever any box is checked, because of the non-null
            // assertions.
            if (activity.binding.cbCopyMd11.isChecked) activity.binding.game!!.detailsMd11 = activity.binding.game!!.details
            if (activity.binding.cbCopyTeam11.isChecked) activity.binding.game!!.detailsTeams11 = activity.binding.game!!.details
            if (activity.binding.cbCopyWin11.isChecked) activity.binding.game!!.detailsWin11 = activity.binding.game!!.details
            if (activity.binding.cbCopyBaaziBro.isChecked) activity.binding.game!!.detailsBaaziBro =
                activity.binding.game!!.details
        }
    }
