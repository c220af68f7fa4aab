// Stand-in for Compose's TextRange equals.
package C0

import androidx.compose.ui.text.TextRange

object K_2 {
    fun a(range: TextRange, other: TextRange): Boolean = range == other
}
