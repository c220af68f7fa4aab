// Stand-in for Compose's ImageVector.Builder of a 24dp material icon: b() = build(); a(builder, nodes, fill) = addPath.
package i0

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import c0.Q_2

class d_2(name: String) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

    fun b(): ImageVector = builder.build()

    companion object {
        fun a(builder: d_2, nodes: List<PathNode>, fill: Q_2) {
            builder.builder.addPath(nodes, fill = SolidColor(fill.a))
        }
    }
}
