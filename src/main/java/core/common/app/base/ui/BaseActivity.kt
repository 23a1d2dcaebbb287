/*
 * Gives every screen a tag taken from its class name, a toast helper, a single progress dialog and
 * a way to pass failed tasks to the app's error reporting.
 */
package core.common.app.base.ui

import android.app.ProgressDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.Task
import com.zentania.dt11.app.App
import com.zentania.dt11.defaultClasses.utils.MessageToast

open class BaseActivity : AppCompatActivity() {
    val tag: String get() = javaClass.simpleName
    private var progress: ProgressDialog? = null

    fun showMessage(text: String?) = MessageToast(this).show(text)

    fun showProgress(text: String? = null) {
        // Any progress dialog already showing is dismissed first, so at most one is on screen.
        hideProgress()
        progress = ProgressDialog.show(this, null, text)
    }

    fun hideProgress() {
        progress?.dismiss()
        progress = null
    }

    fun setToolbarTitle(text: String?) {
        title = text
    }

    fun handleTaskResult(source: Class<*>, task: Task<*>) {
        if (!task.isSuccessful) App.getInstance().reportError(task.exception, source, true)
    }
}
