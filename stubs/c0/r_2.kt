// Stand-in for Compose's Canvas as compiled code calls it: m = save, g = clipRect (clip op 1 = intersect).
package c0

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp

class r_2(val a: Canvas) {
    fun m() = a.save()

    fun g(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
        a.clipRect(left, top, right, bottom, if (clipOp == 1) ClipOp.Intersect else ClipOp.Difference)
}
