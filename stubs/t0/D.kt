// Stand-in for Compose's root LayoutNode: holds each child node with its bounds; w = hitTest, which adds the nodes whose bounds hold the position (a packed Offset).
package t0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import modifier.Node

class D(private val nodes: Map<Node, Rect>) {
    fun w(position: Long, hits: r_2, isTouch: Boolean, isInLayer: Boolean) {
        hits.addAll(nodes.filterValues { it.contains(Offset(b0.c_2.d(position), b0.c_2.e(position))) }.keys)
    }
}
