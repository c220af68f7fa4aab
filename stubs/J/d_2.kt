// Stand-in for Compose runtime's compiled helpers: O = Updater.set (writes value to the node when it changed), A = derivedStateOf.
package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf

object d_2 {
    fun <T, V> O(composer: Composer, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)

    fun <T> A(calculation: () -> T): State<T> = derivedStateOf(calculation)
}
