// Stand-in for Compose's PathFillType companion: a = NonZero.
package i0

import androidx.compose.ui.graphics.PathFillType

object z_2 {
    val a = PathFillType.NonZero
}
