// Stand-in for Compose's MutableIntState as compiled code calls it: f = set the value.
package J

import androidx.compose.runtime.mutableIntStateOf

class h0(initial: Int) {
    val state = mutableIntStateOf(initial)

    fun f(value: Int) {
        state.intValue = value
    }
}
