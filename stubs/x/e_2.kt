// Stand-in for Compose's RoundedCornerShape factory (a = RoundedCornerShape(size dp)).
package x

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    fun a(size: Float) = RoundedCornerShape(size.dp)
}
