// Stand-in for the material icons' compiled getters and caches: s() = Icons.Outlined.Timer, a_3 = the cached AllInclusive icon.
package android.support.v4.media.session

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmField
    var a_3: ImageVector? = null

    fun s(): ImageVector = Icons.Outlined.Timer
}
