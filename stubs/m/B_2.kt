// Stand-in for Compose's easing constants: c = LinearEasing.
package m

import androidx.compose.animation.core.LinearEasing

object B_2 {
    val c = LinearEasing
}
