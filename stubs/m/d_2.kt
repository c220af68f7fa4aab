// Stand-in for Compose's Animatable<Float>: d = value, c = animateTo through its default-argument entry point.
package m

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class d_2(val a: Animatable<Float, AnimationVector1D>) {
    fun d(): Any = a.value

    companion object {
        /**
         * Ignores initialVelocity and mask; Compose animates from a velocity passed in.
         */
        fun c(animatable: d_2, target: Float, spec: m0_2, initialVelocity: Float?, continuation: Continuation<Any?>, mask: Int): Any? {
            val animate: suspend () -> Any? = { animatable.a.animateTo(target, spec.a) }
            return animate.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
