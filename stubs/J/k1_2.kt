// Stand-in for Compose's MutableState as compiled code calls it: setValue.
package J

import androidx.compose.runtime.mutableStateOf

class k1_2<T>(initial: T) {
    val state = mutableStateOf(initial)

    fun setValue(value: T) {
        state.value = value
    }
}
