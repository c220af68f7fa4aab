// Stand-in for Compose's graphics helpers: A = Rect.toAndroidRect.
package c0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect

object J_2 {
    fun A(rect: Rect): android.graphics.Rect = rect.toAndroidRect()
}
