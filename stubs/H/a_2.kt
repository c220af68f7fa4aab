// Stand-in for Compose's RippleHostMap: f = node to host view, g = host view to node.
package H

class a_2 {
    val f = LinkedHashMap<Any?, Any?>()
    val g = LinkedHashMap<Any?, Any?>()
}
