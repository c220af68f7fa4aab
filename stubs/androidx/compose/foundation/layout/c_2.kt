// Stand-in for Compose's compiled size modifiers: a = fillMaxWidth(), b = fillMaxSize(), b(modifier, h) = height(h).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    val a: Modifier = Modifier.fillMaxWidth()
    val b: Modifier = Modifier.fillMaxSize()

    fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
