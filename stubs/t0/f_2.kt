// Stand-in for Compose's node helpers: i = currentValueOf(local), m = invalidateDraw.
package t0

import androidx.compose.runtime.CompositionLocal
import modifier.Node

object f_2 {
    fun i(node: Node, local: CompositionLocal<*>): Any? = node.locals[local]

    fun m(node: Node) {
        node.drawInvalidations++
    }
}
