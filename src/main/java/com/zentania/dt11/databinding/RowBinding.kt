/*
 * One binding for both row layouts. The variable id is ignored, and the row text comes from the
 * value's type: a menu title or an ad name. Any other value leaves the text unchanged.
 */
package com.zentania.dt11.databinding

import android.view.View
import android.widget.TextView
import com.newstar.experts.R
import com.zentania.dt11.defaultClasses.fragmentsBase.FragmentNames
import com.zentania.dt11.defaultClasses.models.AdItem

class RowBinding(root: View) : SimpleBinding(root) {
    private val tvName: TextView = view(R.id.tvName)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        tvName.text = when (value) {
            is FragmentNames -> value.title
            is AdItem -> value.name
            else -> return false
        }
        return true
    }
}
