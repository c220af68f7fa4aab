// Stand-in for Compose's Modifier.Node: chain links, kind bits, attach state, layout children, and the composition locals and draw invalidations that node helpers read and count.
package modifier

open class Node {
    val node: Node get() = this
    var isAttached = true
    var kindSet = 0
    var aggregateChildKindSet = 0
    var child: Node? = null
    val layoutChildren = ArrayList<Node>()
    val locals = HashMap<Any, Any?>()
    var drawInvalidations = 0
}
