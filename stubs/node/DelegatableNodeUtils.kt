// Stand-in for Compose's node traversal helpers: pop the last pending node, add a node's layout children (last first, so they pop in order).
package node

import modifier.Node
import vector.MutableVector

object DelegatableNodeUtils {
    fun pop(pending: MutableVector<Node>?): Node? =
        if (pending == null || !pending.isNotEmpty()) null else pending.removeAt(pending.size - 1)

    fun addChildren(branches: MutableVector<Node>, node: Node) {
        node.layoutChildren.asReversed().forEach { branches.add(it) }
    }
}
