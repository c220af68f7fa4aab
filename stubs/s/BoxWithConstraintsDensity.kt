// Stand-in for Compose's BoxWithConstraints scope: a = its density; Density.j0 = toDp(px).
package s

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Density

// The real scope keeps its density in a private field.
val BoxWithConstraintsScope.a: Density
    get() = javaClass.getDeclaredField("density").also { it.isAccessible = true }.get(this) as Density

fun Density.j0(px: Int): Float = px.toDp().value
