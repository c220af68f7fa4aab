// Stand-in for Compose's Constraints helpers: d = hasBoundedWidth, h = maxWidth.
package O0

import androidx.compose.ui.unit.Constraints

object a_2 {
    fun d(constraints: Constraints): Boolean = constraints.hasBoundedWidth
    fun h(constraints: Constraints): Int = constraints.maxWidth
}
