// Stand-in for Compose runtime's compiled helpers: A = derivedStateOf.
package J

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

object d_2 {
    fun <T> A(calculation: () -> T): State<T> = derivedStateOf(calculation)
}
