// Stand-in for Compose's Composer companion: a = Composer.Empty.
package J

import androidx.compose.runtime.Composer

object l_2 {
    val a: Any = Composer.Empty
}
