/*
 * Match as stored in the games collection. Setters other than id notify observers so bound views
 * redraw. id comes from the snapshot, date is epoch milliseconds with zero meaning unset, and
 * claps is a running count.
 */
package com.zentania.dt11.app.models

import androidx.databinding.BaseObservable

class ModelGame : BaseObservable() {
    var id: String? = null
    var details: String? = null
        set(value) { field = value; notifyChange() }
    var detailsMd11: String? = null
        set(value) { field = value; notifyChange() }
    var detailsTeams11: String? = null
        set(value) { field = value; notifyChange() }
    var detailsWin11: String? = null
        set(value) { field = value; notifyChange() }
    var detailsBaaziBro: String? = null
        set(value) { field = value; notifyChange() }
    var date = 0L
        set(value) { field = value; notifyChange() }
    var claps = 0L
        set(value) { field = value; notifyChange() }
}
