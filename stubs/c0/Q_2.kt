// Stand-in for Compose's compiled brush classes under their shortened names:
// o_2 = Brush, Q_2 = SolidColor (a = its colour), M_2 = ShaderBrush (b = createShader(size)).
package c0

import android.graphics.Shader
import androidx.compose.ui.graphics.Color

abstract class o_2

data class Q_2(val a: Color) : o_2()

abstract class M_2 : o_2() {
    abstract fun b(size: Long): Shader
}
