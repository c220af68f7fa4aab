// Stand-in for compiled library helpers: a_3 = the cached AllInclusive icon,
// v = packed Color.modulate(alpha), q / r = Layout's ellipsized left / right padding.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package android.support.v4.media.session

import android.graphics.Paint
import android.text.Layout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.android.style.getEllipsizedLeftPadding
import androidx.compose.ui.text.android.style.getEllipsizedRightPadding

object b_2 {
    @JvmField
    var a_3: ImageVector? = null

    fun v(color: Color, alpha: Float): Long =
        (if (alpha.isNaN() || alpha >= 1f) color else color.copy(alpha = color.alpha * alpha)).value.toLong()

    fun q(layout: Layout, line: Int, paint: Paint): Float = layout.getEllipsizedLeftPadding(line, paint)
    fun r(layout: Layout, line: Int, paint: Paint): Float = layout.getEllipsizedRightPadding(line, paint)
}
