// Stand-in for Compose's AndroidComposeView: s = the focused rect, t0_3 = end-of-apply listeners.
package u0

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Rect

class s_2(context: Context, private val focusRect: Rect? = null) : FrameLayout(context) {
    val t0_3 = K.a_2()

    fun s(): Rect? = focusRect
}
