/*
 * Turns a layout id into the binding object for an inflated view, so DataBindingUtil calls for the
 * layouts listed here get one of the SimpleBinding subclasses. Only single-root lookups are
 * answered, and unknown ids yield null.
 */
package androidx.databinding

import android.view.View
import com.newstar.experts.R
import com.zentania.dt11.databinding.*
import core.common.app.databinding.*

/** Written by the data-binding compiler in a Gradle build: the binding of each bound layout. */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.activity_main -> ActivityMainBinding(view)
            R.layout.activity_admin_settings_list -> ActivityAdminSettingsListBinding(view)
            R.layout.activity_update_settings -> ActivityUpdateSettingsBinding(view)
            R.layout.activity_activate_plan -> ActivityActivatePlanBinding(view)
            R.layout.activity_match_detail -> ActivityMatchDetailBinding(view)
            R.layout.activity_post_match -> ActivityPostMatchBinding(view)
            // Both row layouts share one binding, which tells a menu entry from an ad by the type
            // of value it is given.
            R.layout.row_navigation_drawer, R.layout.row_drawer_ad -> RowBinding(view)
            else -> null
        }

    // Bindings over several root views are never built, so every layout gets null here.
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?) = 0

    override fun convertBrIdToString(id: Int): String? = null
}
