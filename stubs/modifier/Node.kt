// Stand-in for Compose's Modifier.Node: chain links, kind bits, attach state, layout children, and the composition locals that node helpers read.
package modifier

open class Node {
    val node: Node get() = this
    var isAttached = true
    var kindSet = 0
    var aggregateChildKindSet = 0
    var child: Node? = null
    val layoutChildren = ArrayList<Node>()
    val locals = HashMap<Any, Any?>()
}
