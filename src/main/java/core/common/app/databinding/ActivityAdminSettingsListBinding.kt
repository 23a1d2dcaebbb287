/*
 * Looks up the six admin settings buttons from the root view once, when the binding is
 * constructed.
 */
package core.common.app.databinding

import android.view.View
import com.newstar.experts.R
import com.zentania.dt11.databinding.SimpleBinding

class ActivityAdminSettingsListBinding(root: View) : SimpleBinding(root) {
    val btnDefault: View = view(R.id.btnDefault)
    val btnBaaziTeam: View = view(R.id.btnBaaziTeam)
    val btnWin11: View = view(R.id.btnWin11)
    val btnMD11: View = view(R.id.btnMD11)
    val btnGL: View = view(R.id.btnGL)
    val btnExperts: View = view(R.id.btnExperts)
}
