// Stand-in for Compose's compiled graphics helpers: o = BlendMode equals, C = Color.toArgb of a packed colour.
package c0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object J_2 {
    fun o(blendMode: Int, other: Int): Boolean = blendMode == other
    fun C(color: Long): Int = Color(color.toULong()).toArgb()
}
