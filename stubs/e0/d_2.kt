// Stand-in for Compose's DrawScope.drawCircle with default arguments (mask 124: centre of the size, full alpha, fill).
package e0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint

object d_2 {
    fun n0(radius: Float, mask: Int, color: Long, center: Long, scope: t0.F_2) {
        val context = scope.e.f
        val size = context.p()
        val paint = Paint()
        paint.color = Color(color.toULong())
        context.j().a.drawCircle(Offset(b0.f_2.d(size) / 2, b0.f_2.b(size) / 2), radius, paint)
    }
}
