/*
 * Once a page loads, stores one past the runnable's page as the game's last page; for example,
 * page 2 stores 3.
 */
package com.zentania.dt11.app.activities

import core.common.app.base.util.PrefSetup
import core.common.app.base.util.listener.PageLoadCallback

class MatchPageLoadCallback(private val parent: MatchPageRunnable) : PageLoadCallback {
    override fun onPageLoaded() {
        PrefSetup.getInstance().setLastPage(parent.activity.binding.game!!.id, parent.page + 1)
    }

}
