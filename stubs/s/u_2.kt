// Stand-in for Compose's BoxWithConstraints scope: a = its density, b = its constraints; Density.j0 = toDp(px).
package s

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

typealias u_2 = BoxWithConstraintsScope

// The real scope keeps its density in a private field.
val BoxWithConstraintsScope.a: Density
    get() = javaClass.getDeclaredField("density").also { it.isAccessible = true }.get(this) as Density
val BoxWithConstraintsScope.b: Constraints get() = constraints

fun Density.j0(px: Int): Float = px.toDp().value
