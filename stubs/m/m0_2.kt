// Stand-in for Compose's TweenSpec<Float> built through its default-argument constructor (mask 2: no delay).
package m

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec

class m0_2(durationMillis: Int, easing: Easing, mask: Int) {
    val a = TweenSpec<Float>(durationMillis, 0, easing)
}
