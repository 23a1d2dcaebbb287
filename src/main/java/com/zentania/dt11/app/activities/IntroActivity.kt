/*
 * One-screen intro shown before home. Pressing the start button records the OPENED_SECOND_TIME
 * flag in preferences, opens the home activity, and finishes itself so Back does not return here.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.newstar.experts.R
import com.zentania.dt11.defaultClasses.activitiesBase.BaseActivity
import com.zentania.dt11.defaultClasses.utils.PrefSetup

class IntroActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        setClickListener(R.id.btnStart)
    }

    override fun onClick(view: View) {
        PrefSetup.getInstance().putBoolean("OPENED_SECOND_TIME", true)
        val intent = Intent(this, ActivityHome::class.java)
        prepareIntent(intent)
        startActivity(intent)
        finish()
    }
}
