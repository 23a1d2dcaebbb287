/*
 * Replaces the activity's page loader with a new one and loads the full detail page, with a
 * callback that records the page.
 */
package com.zentania.dt11.app.activities

import com.zentania.dt11.app.loader.PageLoader
import com.zentania.dt11.app.loader.PageType

class MatchPageRunnable(val activity: MatchDetailActivity, val page: Int) : Runnable {
    override fun run() {
        activity.pageLoader = PageLoader()
        activity.pageLoader!!.loadPage(activity, PageType.DETAIL_FULL_PAGE, MatchPageLoadCallback(this))
    }
}
