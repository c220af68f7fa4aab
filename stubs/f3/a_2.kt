// Stand-in for Kotlin's math helpers: C = roundToInt.
package f3

import kotlin.math.roundToInt

object a_2 {
    fun C(value: Float): Int = value.roundToInt()
}
