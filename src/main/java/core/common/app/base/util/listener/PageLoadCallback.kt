package core.common.app.base.util.listener

interface PageLoadCallback {
    fun onPageLoaded()
}
