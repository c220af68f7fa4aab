// Stand-in for Compose's compiled Color companion: b(color, alpha) = copy(alpha).
package c0

import androidx.compose.ui.graphics.Color

object t_2 {
    fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
