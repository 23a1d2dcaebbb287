/*
 * Admin screen that lists settings documents. Every button shares one click lambda, which picks a
 * document path from the clicked button's id and opens the settings editor with that path in the
 * SETTING_URL extra. The editor reads that extra as its document path and toolbar title.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.newstar.experts.R
import core.common.app.databinding.ActivityAdminSettingsListBinding
import core.common.app.base.ui.BaseActivity

class SettingsAdminActivity : BaseActivity() {
    lateinit var binding: ActivityAdminSettingsListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin_settings_list)
        // Each button opens the settings screen for its own settings document
        val clickListener = { v: View ->
            val intent = Intent(
                this,
                UpdateSettingsActivity::class.java
            )
            var action = "settings"
            when (v.id) {
                // The mapping is not name for name; for example btnWin11 opens settings_team11 and
                // btnGL opens settings_paid, so change this table rather than relying on button
                // names.
                R.id.btnBaaziTeam -> action = "settings_baazibro"
                R.id.btnWin11 -> action = "settings_team11"
                R.id.btnMD11 -> action = "settings_md11"
                R.id.btnGL -> action = "settings_paid"
                R.id.btnExperts -> action = "settings_experts"
            }
            intent.putExtra("SETTING_URL", action)
            startActivity(intent)
        }
        // Each button gets its own wrapper around the same lambda, so the view id is the only
        // thing that tells the buttons apart.
        binding.btnBaaziTeam.setOnClickListener(FunctionClickListener(clickListener))
        binding.btnExperts.setOnClickListener(FunctionClickListener(clickListener))
        binding.btnGL.setOnClickListener(FunctionClickListener(clickListener))
        binding.btnMD11.setOnClickListener(FunctionClickListener(clickListener))
        binding.btnWin11.setOnClickListener(FunctionClickListener(clickListener))
        // The default button has no branch in the when, so it keeps the initial value and opens
        // the plain settings document.
        binding.btnDefault.setOnClickListener(FunctionClickListener(clickListener))
    }
}
