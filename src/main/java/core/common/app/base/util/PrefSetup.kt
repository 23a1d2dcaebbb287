package core.common.app.base.util

/** The app's one preferences store, also reached under this name. */
typealias PrefSetup = com.zentania.dt11.defaultClasses.utils.PrefSetup
