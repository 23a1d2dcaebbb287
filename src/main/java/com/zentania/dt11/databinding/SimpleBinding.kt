/*
 * Base for the bindings: views by id, a callback that reruns executeBindings on any change of the
 * observed model, text watchers that feed edits back, and helpers to show text. Values are applied
 * at once, so nothing is ever pending.
 */
package com.zentania.dt11.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import java.text.DateFormat

/** What the data-binding compiler shares between the bindings it writes: views by id, values shown at once. */
abstract class SimpleBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    private val rebind = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = executeBindings()
    }

    protected fun <T : View> view(id: Int): T = root.findViewById(id)

    /**
     * Moves the rerun callback from the old model to the new one, so a replaced model no longer
     * redraws this view.
     */
    protected fun <T : BaseObservable> observe(old: T?, new: T?): T? {
        old?.removeOnPropertyChangedCallback(rebind)
        new?.addOnPropertyChangedCallback(rebind)
        return new
    }

    protected fun EditText.onText(write: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) = write(s.toString())
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })

    /**
     * Zero stands for no date and shows as empty.
     */
    protected fun date(millis: Long) = if (millis == 0L) null else DateFormat.getDateInstance().format(millis)

    /**
     * Equal text is not set again. Otherwise writing to an EditText would fire its watcher, write
     * the model, notify, and come back here without end, and the cursor would jump.
     */
    protected fun TextView.show(value: String?) {
        if (text.toString() != (value ?: "")) text = value
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() = executeBindings()
    override fun hasPendingBindings() = false
}
