// Stand-in for the material icons' Outlined.Lock cache (c).
package B1

import androidx.compose.ui.graphics.vector.ImageVector

object LockKt {
    var c: ImageVector? = null
}
