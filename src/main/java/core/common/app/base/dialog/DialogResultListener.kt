/*
 * A callback that receives the clicked view, which may be null, together with the item it belongs
 * to.
 */
package core.common.app.base.dialog

import android.view.View

interface DialogResultListener<T> {
    fun onResult(v: View?, item: T)
}
