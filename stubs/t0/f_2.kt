// Stand-in for Compose's node helpers: i = currentValueOf(local), m = invalidateDraw (these nodes have no owner that redraws them, so it does nothing).
package t0

import androidx.compose.runtime.CompositionLocal
import modifier.Node

object f_2 {
    fun i(node: Node, local: CompositionLocal<*>): Any? = node.locals[local]

    fun m(node: Node) {}
}
