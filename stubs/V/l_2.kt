// Stand-in for Compose's Modifier companion: a = Modifier.
package V

import androidx.compose.ui.Modifier

object l_2 {
    val a: Modifier = Modifier
}
