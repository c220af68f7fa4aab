// Stand-in for Compose's Canvas.nativeCanvas.
package c0

import androidx.compose.ui.graphics.nativeCanvas

object d_2 {
    fun a(canvas: r_2): android.graphics.Canvas = canvas.a.nativeCanvas
}
