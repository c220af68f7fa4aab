// Stand-in for compiled library getters: v() = Icons.Outlined.LibraryMusic, C = Kotlin's roundToInt.
package f3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LibraryMusic
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.math.roundToInt

object a_2 {
    fun v(): ImageVector = Icons.Outlined.LibraryMusic
    fun C(value: Float): Int = value.roundToInt()
}
