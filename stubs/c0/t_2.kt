// Stand-in for Compose's compiled Color companion: b = Black, g = Gray, b(color, alpha) = copy(alpha).
package c0

import androidx.compose.ui.graphics.Color

object t_2 {
    val b = Color.Black
    val g = Color.Gray

    fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
