// Stand-in for Compose's Animatable(Float) factory.
package m

import androidx.compose.animation.core.Animatable

object e_2 {
    fun a(initialValue: Float): d_2 = d_2(Animatable(initialValue))
}
