/*
 * Looks up the reset button from the root view when the binding is constructed.
 */
package core.common.app.databinding

import android.view.View
import com.newstar.experts.R
import com.zentania.dt11.databinding.SimpleBinding

class ActivityUpdateSettingsBinding(root: View) : SimpleBinding(root) {
    val btnReset: View = view(R.id.btnReset)
}
