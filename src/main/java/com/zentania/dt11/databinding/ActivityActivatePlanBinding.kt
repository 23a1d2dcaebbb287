/*
 * Binding for the plan activation form. Typed email goes into the bound ModelActivation, and each
 * model change rewrites the email field and the end date text. The end date stays empty while no
 * date is picked.
 */
package com.zentania.dt11.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.newstar.experts.R
import com.zentania.dt11.app.models.ModelActivation

class ActivityActivatePlanBinding(root: View) : SimpleBinding(root) {
    val etEmail: EditText = view(R.id.etEmail)
    val tvEndDate: TextView = view(R.id.tvEndDate)
    val btnPickDate: View = view(R.id.btnPickDate)
    val btnActivate: View = view(R.id.btnActivate)
    var activation: ModelActivation? = null
        set(value) { field = observe(field, value); executeBindings() }

    init {
        etEmail.onText { activation?.email = it }
    }

    override fun executeBindings() {
        val activation = activation ?: return
        etEmail.show(activation.email)
        tvEndDate.show(date(activation.endTimeMilli))
    }
}
