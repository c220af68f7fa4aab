// Stand-in for Compose's Arrangement: a = Top.
package s

import androidx.compose.foundation.layout.Arrangement

object m_2 {
    val a = Arrangement.Top
}
