/*
 * Editor screen for one settings document, whose path arrives in the SETTING_URL extra and is also
 * shown as the toolbar title. On creation it loads that document. The reset button overwrites the
 * document with default settings. Each request shows progress until its completion listener hides
 * it and hands the task to the activity's result handler.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.newstar.experts.R
import com.zentania.dt11.app.data.FirestoreUrls
import com.zentania.dt11.app.models.ModelSettings
import core.common.app.databinding.ActivityUpdateSettingsBinding
import core.common.app.base.ui.BaseActivity

class UpdateSettingsActivity : BaseActivity() {
    lateinit var binding: ActivityUpdateSettingsBinding
    private lateinit var settingUrl: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_settings)
        // The extra is required, so starting this screen without it throws here before any layout
        // wiring.
        settingUrl = intent.getStringExtra("SETTING_URL")!!
        setToolbarTitle(settingUrl)
        binding.btnReset.setOnClickListener(UpdateSettingsClickListener(this))
        fetchSettings()
    }

    private fun fetchSettings() {
        showProgress()
        FirestoreUrls.instance
            .document(settingUrl)
            .get()
            .addOnCompleteListener(UpdateSettingsCompleteListener(this))
    }

    /**
     * The document is replaced with a freshly built settings object after setDefault, not merged
     * with its current fields.
     */
    private fun resetSettings() {
        val settings = ModelSettings()
        settings.setDefault()
        showProgress(getString(R.string.resetting))
        FirestoreUrls.instance
            .document(settingUrl)
            .set(settings)
            .addOnCompleteListener(ResetSettingsCompleteListener(this))
    }

    /**
     * The static entry point lets the separate click listener reach the private reset method.
     */
    companion object {
        @JvmStatic
        fun onResetClick(activity: UpdateSettingsActivity) {
            activity.resetSettings()
        }
    }
}
