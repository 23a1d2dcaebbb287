/*
 * Form state for plan activation; every setter notifies observers so the bound view redraws.
 */
package com.zentania.dt11.app.models

import androidx.databinding.BaseObservable

class ModelActivation : BaseObservable() {
    var email: String? = null
        set(value) { field = value; notifyChange() }
    var endTimeMilli = 0L
        set(value) { field = value; notifyChange() }
}
