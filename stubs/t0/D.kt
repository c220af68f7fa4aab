// Stand-in for Compose's root LayoutNode: w = hitTest; its child nodes cover it, so every position hits them all.
package t0

import modifier.Node

class D(private val nodes: List<Node>) {
    fun w(position: Long, hits: r_2, isTouch: Boolean, isInLayer: Boolean) {
        hits.addAll(nodes)
    }
}
