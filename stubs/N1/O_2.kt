// Stand-in for Compose's AndroidPaint on a framework paint: b = that paint, c = shader, d/g/h/i = set blend mode/cap/join/style.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package N1

import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

class O_2(paint: Paint) {
    private val paint = AndroidPaint(paint)
    val b: Any get() = paint.asFrameworkPaint()
    var c: Shader?
        get() = paint.shader
        set(value) { paint.shader = value }

    fun d(blendMode: Int) { paint.blendMode = BlendMode(blendMode) }
    fun g(cap: Int) { paint.strokeCap = StrokeCap(cap) }
    fun h(join: Int) { paint.strokeJoin = StrokeJoin(join) }
    fun i(style: Int) { paint.style = PaintingStyle(style) }
}
