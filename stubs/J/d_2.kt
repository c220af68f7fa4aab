// Stand-in for Compose's Updater: O = set (writes value to the node when it changed).
package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object d_2 {
    fun <T, V> O(composer: Composer, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)
}
