/*
 * Admin form that sets a user's subscription end date. The user is found by email with a query on
 * the users collection. The chosen date and email live in a ModelActivation held by the binding,
 * and the end date is written as milliseconds into that user's document. The listener classes
 * wired here, and those passed to the async calls, drive the steps between form, query,
 * confirmation and write.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.newstar.experts.R
import com.zentania.dt11.app.data.FirestoreUrls
import com.zentania.dt11.app.models.ModelActivation
import com.zentania.dt11.app.models.ModelUser
import com.zentania.dt11.databinding.ActivityActivatePlanBinding
import core.common.app.base.ui.BaseActivity
import core.common.app.base.ui.DatePicker
import java.text.DateFormat

class ActivatePlanActivity : BaseActivity() {
    lateinit var binding: ActivityActivatePlanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activate_plan)
        // The model must be set before any listener runs, since the methods below read it with !!.
        binding.activation = ModelActivation()
        binding.btnPickDate.setOnClickListener(ActivatePlanOpenClickListener(this))
        binding.btnActivate.setOnClickListener(ActivatePlanClickListener(this))
    }

    fun openPlanDialog() = DatePicker(this, ActivationEndDateListener(this)).show()

    fun validateForm(): Boolean {
        val activation = binding.activation!!
        // A zero end time means no date has been picked yet, and a blank or missing email fails
        // too.
        if (activation.email.isNullOrBlank() || activation.endTimeMilli == 0L) {
            showMessage(getString(R.string.msg_fill_fields))
            return false
        }
        return true
    }

    fun submitPlan() {
        showProgress()
        FirestoreUrls.get().usersCollection().whereEqualTo("email", binding.activation!!.email).get()
            .addOnCompleteListener(ActivationUserLoadListener(this))
    }

    fun extendPlan(user: ModelUser, key: String) {
        val format = DateFormat.getDateInstance()
        // DateFormat.format accepts a Long and treats it as epoch milliseconds, so both the
        // current and the new end date print as dates.
        AlertDialog.Builder(this).setMessage(getString(R.string.msg_extend_plan,
            format.format(user.subscriptionEndDateLong), format.format(binding.activation!!.endTimeMilli)))
            .setPositiveButton(android.R.string.ok, ActivatePlanConfirmListener(this, user, key))
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    fun activatePlan(user: ModelUser, key: String) {
        showProgress()
        FirestoreUrls.get().usersCollection().document(key)
            .update("subscriptionEndDateLong", binding.activation!!.endTimeMilli)
            .addOnCompleteListener(ActivatePlanCompleteListener(this))
    }
}
