/*
 * Dialog button callback that activates the plan for the user and document key captured when it
 * was built. It ignores which button was pressed.
 */
package com.zentania.dt11.app.activities

import android.content.DialogInterface
import com.zentania.dt11.app.models.ModelUser

class ActivatePlanConfirmListener(
    private val activity : ActivatePlanActivity, private val user: ModelUser, private val key: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        activity.activatePlan(user, key)
    }

}
