// Stand-in for Compose's Shadow: a = packed colour, b = packed offset, c = blur radius; d = Shadow.None.
package c0

import androidx.compose.ui.graphics.Color

data class N_2(val a: Long, val b: Long, val c: Float) {
    companion object {
        val d = N_2(Color.Black.value.toLong(), 0L, 0f)
    }
}
