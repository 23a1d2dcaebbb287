/*
 * Fills the details text with every non-empty detail section joined by a blank line. For example,
 * "A", "" and "B" give A, a blank line, then B. With no game bound, the callback is not called.
 */
package com.zentania.dt11.app.loader

import com.zentania.dt11.app.activities.MatchDetailActivity
import core.common.app.base.util.listener.PageLoadCallback

enum class PageType { DETAIL_FULL_PAGE }

class PageLoader {
    fun loadPage(activity: MatchDetailActivity, type: PageType, callback: PageLoadCallback) {
        val game = activity.binding.game ?: return
        activity.binding.tvDetails.text = listOfNotNull(game.details, game.detailsMd11, game.detailsTeams11,
            game.detailsWin11, game.detailsBaaziBro).filter { it.isNotEmpty() }.joinToString("\n\n")
        callback.onPageLoaded()
    }
}
